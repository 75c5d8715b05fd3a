/*
 * Follows an interstitial ad's full-screen lifecycle. Once the ad shows, the shared
 * AdManager.interstitialAd slot is emptied so that ad object is no longer held. After a dismissal
 * or a show failure, the caller's onAdDismissed runs so its flow can continue.
 */
package com.sylavia.gadgetbazaar.util

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Listener for interstitial ad show events
 */
class InterstitialShowCallback(
    private val activity: Activity,
    private val onAdDismissed: () -> Unit
) : FullScreenContentCallback() {

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Log.e("AdManager", "Interstitial ad failed to show: ${adError.message}")
        // A show failure still releases the caller, but unlike dismissal it does not request
        // another ad.
        onAdDismissed()
    }

    override fun onAdDismissedFullScreenContent() {
        Log.d("AdManager", "Interstitial ad dismissed")
        // Pre-load next ad
        AdManager.loadInterstitialAd(activity)
        onAdDismissed()
    }

    override fun onAdShowedFullScreenContent() {
        Log.d("AdManager", "Interstitial ad showed fullscreen content")
        // Clear reference when ad shows
        AdManager.interstitialAd = null
    }
}
