/*
 * Follows a rewarded ad's full-screen lifecycle. The shared AdManager.rewardedAd slot is emptied
 * once the ad shows, and onAdDismissed runs after a dismissal or a show failure so the caller can
 * move on.
 */
package com.sylavia.gadgetbazaar.util

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Listener for rewarded ad show events
 */
class RewardedShowCallback(
    private val activity: Activity,
    private val onAdDismissed: () -> Unit
) : FullScreenContentCallback() {

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Log.e("AdManager", "Rewarded ad failed to show: ${adError.message}")
        // A show failure still calls back, but unlike dismissal it does not request another ad.
        onAdDismissed()
    }

    override fun onAdDismissedFullScreenContent() {
        Log.d("AdManager", "Rewarded ad dismissed")
        // Pre-load next ad
        AdManager.loadRewardedAd(activity)
        onAdDismissed()
    }

    override fun onAdShowedFullScreenContent() {
        Log.d("AdManager", "Rewarded ad showed fullscreen content")
        // Clear reference when ad shows
        AdManager.rewardedAd = null
    }
}
