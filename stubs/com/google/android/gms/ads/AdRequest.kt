// Stand-in for Google Mobile Ads' AdRequest (the ads SDK is not served): an empty request, built by
// its Builder.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}
