/*
 * Submits email sign-up with all four field states read at click time, sharing the email and
 * password states that SignInAction also reads.
 */
package com.sylavia.gadgetbazaar.ui.screens.auth

import androidx.compose.runtime.MutableState
import com.sylavia.gadgetbazaar.ui.viewmodel.AuthViewModel

internal class SignUpAction(
    private val viewModel: AuthViewModel,
    private val emailState: MutableState<String>,
    private val passwordState: MutableState<String>,
    private val fullNameState: MutableState<String>,
    private val referralCodeState: MutableState<String>
) : Function0<Unit> {
    /**
     * The values go in the order email, password, full name, referral code, and because all four
     * are Strings a swap would still compile.
     */
    override fun invoke() =
        viewModel.signUpWithEmail(
            emailState.value,
            passwordState.value,
            fullNameState.value,
            referralCodeState.value
        )
}
