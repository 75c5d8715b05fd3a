/*
 * Callback that overwrites the phone-number MutableState, which SendOtpAction reads when an OTP is
 * requested.
 */
package com.sylavia.gadgetbazaar.ui.screens.auth

import androidx.compose.runtime.MutableState

internal class PhoneNumberChange(
    private val phoneNumberState: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        phoneNumberState.value = value
    }
}
