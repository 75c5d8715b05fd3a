// Stand-in for UMP's FormError (the consent SDK is not served): why a consent step failed, as a message.
package com.google.android.ump

class FormError(val message: String)
