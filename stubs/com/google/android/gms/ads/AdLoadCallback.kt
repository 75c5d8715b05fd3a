// Stand-in for Google Mobile Ads' AdLoadCallback (the ads SDK is not served): a full-screen ad's load
// result, ignored unless overridden.
package com.google.android.gms.ads

open class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {
    }

    open fun onAdFailedToLoad(error: LoadAdError) {
    }
}
