/*
 * Stores the result of an interstitial ad load in the shared AdManager.interstitialAd slot, which
 * the show callbacks later read and clear.
 */
package com.sylavia.gadgetbazaar.util

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Listener for interstitial ad loading
 */
class InterstitialAdLoadListener : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        Log.d("AdManager", "Interstitial ad loaded successfully")
        AdManager.interstitialAd = ad
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.e("AdManager", "Interstitial ad failed to load: ${error.message}")
        // A failed load also drops any ad held from an earlier load.
        AdManager.interstitialAd = null
    }
}
