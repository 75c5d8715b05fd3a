// Stand-in for Google Mobile Ads' AdView (the ads SDK is not served): a banner view that draws nothing;
// loadAd reports a loaded ad to its adListener at once.
package com.google.android.gms.ads

import android.content.Context
import android.view.View

class AdView(context: Context) : View(context) {
    var adSize: AdSize? = null
        private set
    var adUnitId: String? = null
    var adListener: AdListener? = null

    fun setAdSize(adSize: AdSize) {
        this.adSize = adSize
    }

    fun loadAd(adRequest: AdRequest) {
        adListener?.onAdLoaded()
    }
}
