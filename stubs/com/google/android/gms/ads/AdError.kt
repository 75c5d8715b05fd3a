// Stand-in for Google Mobile Ads' AdError (the ads SDK is not served): why an ad failed, as a message.
package com.google.android.gms.ads

open class AdError(val message: String)
