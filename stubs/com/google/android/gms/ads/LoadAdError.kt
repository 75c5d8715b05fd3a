// Stand-in for Google Mobile Ads' LoadAdError (the ads SDK is not served): why an ad failed to load.
package com.google.android.gms.ads

class LoadAdError(message: String) : AdError(message)
