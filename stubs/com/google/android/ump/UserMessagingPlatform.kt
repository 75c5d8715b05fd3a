// Stand-in for UMP's UserMessagingPlatform (the consent SDK is not served): hands out the stand-in's
// ConsentInformation, and loads a consent form at once.
package com.google.android.ump

import android.content.Context

object UserMessagingPlatform {
    fun interface OnConsentFormLoadSuccessListener {
        fun onConsentFormLoadSuccess(consentForm: ConsentForm)
    }

    fun interface OnConsentFormLoadFailureListener {
        fun onConsentFormLoadFailure(formError: FormError)
    }

    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = ConsentInformation()

    @JvmStatic
    fun loadConsentForm(
        context: Context,
        onConsentFormLoadSuccessListener: OnConsentFormLoadSuccessListener,
        onConsentFormLoadFailureListener: OnConsentFormLoadFailureListener
    ) {
        onConsentFormLoadSuccessListener.onConsentFormLoadSuccess(ConsentForm())
    }
}
