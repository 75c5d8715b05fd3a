// Stand-in for Google Mobile Ads' AdView (the ads SDK is not served): a banner view that draws nothing,
// as large as its ad size; loadAd reports a loaded ad to its adListener at once.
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

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = adSize ?: return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val density = resources.displayMetrics.density
        setMeasuredDimension(
            resolveSize((size.width * density).toInt(), widthMeasureSpec),
            resolveSize((size.height * density).toInt(), heightMeasureSpec)
        )
    }

    fun loadAd(adRequest: AdRequest) {
        adListener?.onAdLoaded()
    }
}
