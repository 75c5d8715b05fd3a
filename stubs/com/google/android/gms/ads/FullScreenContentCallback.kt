// Stand-in for Google Mobile Ads' FullScreenContentCallback (the ads SDK is not served): a full-screen
// ad's show events, which do nothing unless overridden.
package com.google.android.gms.ads

open class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {
    }

    open fun onAdDismissedFullScreenContent() {
    }

    open fun onAdFailedToShowFullScreenContent(adError: AdError) {
    }
}
