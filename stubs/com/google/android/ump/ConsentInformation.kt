// Stand-in for UMP's ConsentInformation (the consent SDK is not served): a consent update succeeds at
// once; no consent form is required or available, and ads may be requested.
package com.google.android.ump

import android.app.Activity

class ConsentInformation internal constructor() {
    object ConsentStatus {
        const val NOT_REQUIRED = 1
        const val REQUIRED = 2
    }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(formError: FormError)
    }

    val consentStatus: Int = ConsentStatus.NOT_REQUIRED
    val isConsentFormAvailable: Boolean = false

    fun canRequestAds(): Boolean = true

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onConsentInfoUpdateSuccessListener: OnConsentInfoUpdateSuccessListener,
        onConsentInfoUpdateFailureListener: OnConsentInfoUpdateFailureListener
    ) {
        onConsentInfoUpdateSuccessListener.onConsentInfoUpdateSuccess()
    }
}
