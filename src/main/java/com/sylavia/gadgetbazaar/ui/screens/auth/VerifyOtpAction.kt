/*
 * Sends the OTP currently held in the shared state to the view model's verifyOtp when invoked.
 */
package com.sylavia.gadgetbazaar.ui.screens.auth

import androidx.compose.runtime.MutableState
import com.sylavia.gadgetbazaar.ui.viewmodel.AuthViewModel

internal class VerifyOtpAction(
    private val viewModel: AuthViewModel,
    private val otpState: MutableState<String>
) : Function0<Unit> {
    override fun invoke() = viewModel.verifyOtp(otpState.value)
}
