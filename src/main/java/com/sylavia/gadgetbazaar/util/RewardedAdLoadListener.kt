/*
 * Stores the result of a rewarded ad load in the shared AdManager.rewardedAd slot, holding the ad
 * on success and emptying it on failure.
 */
package com.sylavia.gadgetbazaar.util

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * Listener for rewarded ad loading
 */
class RewardedAdLoadListener : RewardedAdLoadCallback() {
    override fun onAdLoaded(ad: RewardedAd) {
        Log.d("AdManager", "Rewarded ad loaded successfully")
        AdManager.rewardedAd = ad
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.e("AdManager", "Rewarded ad failed to load: ${error.message}")
        // A failed load also discards any ad kept from an earlier load.
        AdManager.rewardedAd = null
    }
}
