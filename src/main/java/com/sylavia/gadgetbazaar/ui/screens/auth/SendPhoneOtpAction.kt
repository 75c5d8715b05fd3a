/*
 * Requests an OTP using the phone number in the current AuthState value, which is read at each
 * click rather than taken from local field state.
 */
package com.sylavia.gadgetbazaar.ui.screens.auth

import androidx.compose.runtime.State
import com.sylavia.gadgetbazaar.ui.viewmodel.AuthState
import com.sylavia.gadgetbazaar.ui.viewmodel.AuthViewModel

internal class SendPhoneOtpAction(
    private val viewModel: AuthViewModel,
    private val uiState: State<AuthState>
) : Function0<Unit> {
    override fun invoke() = viewModel.sendOtp(uiState.value.phoneNumber)
}
