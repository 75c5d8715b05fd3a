// Stand-in for UMP's ConsentRequestParameters (the consent SDK is not served): the request's settings,
// which the stand-in's consent answer does not depend on.
package com.google.android.ump

class ConsentRequestParameters private constructor() {
    class Builder {
        fun setTagForUnderAgeOfConsent(tagForUnderAgeOfConsent: Boolean): Builder = this

        fun setConsentDebugSettings(consentDebugSettings: ConsentDebugSettings): Builder = this

        fun build(): ConsentRequestParameters = ConsentRequestParameters()
    }
}
