// Stand-in for UMP's ConsentDebugSettings (the consent SDK is not served): debug settings (geography,
// test devices), which the stand-in's consent answer does not depend on.
package com.google.android.ump

import android.content.Context

class ConsentDebugSettings private constructor() {
    object DebugGeography {
        const val DEBUG_GEOGRAPHY_EEA = 1
    }

    class Builder(context: Context) {
        fun setDebugGeography(debugGeography: Int): Builder = this

        fun addTestDeviceHashedId(hashedDeviceId: String): Builder = this

        fun build(): ConsentDebugSettings = ConsentDebugSettings()
    }
}
