// Stand-in for UMP's ConsentForm (the consent SDK is not served): showing the form displays nothing and
// reports it dismissed at once, with no error.
package com.google.android.ump

import android.app.Activity

class ConsentForm internal constructor() {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }

    fun show(activity: Activity, onConsentFormDismissedListener: OnConsentFormDismissedListener) {
        onConsentFormDismissedListener.onConsentFormDismissed(null)
    }
}
