/*
 * Creates a banner-size AdView for a Context, wires in a BannerAdListener and requests an ad as
 * soon as the view is built.
 */
package com.sylavia.gadgetbazaar.ui.screens.home

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.sylavia.gadgetbazaar.util.BannerAdListener

internal object AdBannerViewFactory : Function1<Context, AdView> {
    override fun invoke(ctx: Context): AdView {

        return AdView(ctx).apply {
            setAdSize(AdSize.BANNER)
            adUnitId = "YOUR_AD_UNIT_ID"
            adListener = BannerAdListener()
            // The ad is requested only here, at creation; AdBannerViewUpdate does nothing
            // afterwards.
            loadAd(AdRequest.Builder().build())
        }
    }
}
