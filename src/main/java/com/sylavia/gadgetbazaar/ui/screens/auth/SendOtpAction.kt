/*
 * Requests an OTP for whatever phone number the MutableState holds at click time, not at
 * construction time.
 */
package com.sylavia.gadgetbazaar.ui.screens.auth

import androidx.compose.runtime.MutableState
import com.sylavia.gadgetbazaar.ui.viewmodel.AuthViewModel

internal class SendOtpAction(
    private val viewModel: AuthViewModel,
    private val phoneNumberState: MutableState<String>
) : Function0<Unit> {
    override fun invoke() = viewModel.sendOtp(phoneNumberState.value)
}
