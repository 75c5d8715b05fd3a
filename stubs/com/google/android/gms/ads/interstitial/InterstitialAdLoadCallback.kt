// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (the ads SDK is not served): an
// interstitial's load result.
package com.google.android.gms.ads.interstitial

import com.google.android.gms.ads.AdLoadCallback

open class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()
