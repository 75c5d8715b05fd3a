/*
 * Callback that overwrites the OTP MutableState, which VerifyOtpAction reads when verification is
 * triggered.
 */
package com.sylavia.gadgetbazaar.ui.screens.auth

import androidx.compose.runtime.MutableState

internal class OtpChange(
    private val otpState: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        otpState.value = value
    }
}
