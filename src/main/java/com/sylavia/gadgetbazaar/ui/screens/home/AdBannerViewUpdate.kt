/*
 * Update step for a banner AdView that leaves the view untouched.
 */
package com.sylavia.gadgetbazaar.ui.screens.home

import com.google.android.gms.ads.AdView

internal object AdBannerViewUpdate : Function1<AdView, Unit> {
    override fun invoke(adView: AdView) { }
}
