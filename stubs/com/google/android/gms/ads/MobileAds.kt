// Stand-in for Google Mobile Ads' MobileAds (the ads SDK is not served): initializing does nothing, as
// no ad network is reached.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    @JvmStatic
    fun initialize(context: Context) {
    }
}
