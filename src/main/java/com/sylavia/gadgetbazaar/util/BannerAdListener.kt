package com.sylavia.gadgetbazaar.util

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * Banner ad listener to provide feedback on ad loading status
 */
class BannerAdListener : AdListener() {
    /**
     * Load results are only logged under the shared AdManager tag, and nothing retries from here.
     */
    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.e("AdManager", "Banner ad failed to load: ${error.message}")
    }

    override fun onAdLoaded() {
        Log.d("AdManager", "Banner ad loaded successfully")
    }
}
