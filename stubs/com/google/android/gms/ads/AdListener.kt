// Stand-in for Google Mobile Ads' AdListener (the ads SDK is not served): a banner's load events, which
// do nothing unless overridden.
package com.google.android.gms.ads

open class AdListener {
    open fun onAdLoaded() {
    }

    open fun onAdFailedToLoad(error: LoadAdError) {
    }
}
