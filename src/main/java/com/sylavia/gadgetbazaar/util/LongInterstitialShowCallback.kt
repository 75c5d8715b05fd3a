package com.sylavia.gadgetbazaar.util

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Listener for long interstitial ad show events
 */
class LongInterstitialShowCallback(
    private val startTime: Long,
    private val durationMillis: Long,
    private val activity: Activity,
    private val onAdDismissed: () -> Unit
) : FullScreenContentCallback() {

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Log.e("AdManager", "Long interstitial ad failed to show: ${adError.message}")

        // Honor the duration requirement even if ad fails to show
        Handler(Looper.getMainLooper()).postDelayed({
            // After a failed show the full durationMillis is waited from this moment, not counted
            // from startTime.
            onAdDismissed()
        }, durationMillis)
    }

    override fun onAdDismissedFullScreenContent() {
        Log.d("AdManager", "Long interstitial ad dismissed")

        // Calculate remaining time to honor the minimum duration
        val elapsedTime = System.currentTimeMillis() - startTime
        // For example, a duration of 5000 ms with 3200 ms elapsed leaves 1800 ms more to wait.
        // Zero or less continues at once.
        val remainingTimeToWait = durationMillis - elapsedTime

        if (remainingTimeToWait > 0) {
            // Need to wait for the remaining time
            Log.d("AdManager", "Ad dismissed early, waiting additional ${remainingTimeToWait}ms")

            // Use a delayed handler to honor the full duration
            Handler(Looper.getMainLooper()).postDelayed({
                // Both the preload and the callback are delayed, so the next load starts only
                // after the minimum duration.
                AdManager.loadInterstitialAd(activity)
                onAdDismissed()
            }, remainingTimeToWait)
        } else {
            // Full duration has elapsed
            AdManager.loadInterstitialAd(activity)
            onAdDismissed()
        }
    }

    override fun onAdShowedFullScreenContent() {
        Log.d("AdManager", "Long interstitial ad showed fullscreen content")
        // The reference is dropped because a shown interstitial cannot be shown again.
        AdManager.interstitialAd = null
    }
}
