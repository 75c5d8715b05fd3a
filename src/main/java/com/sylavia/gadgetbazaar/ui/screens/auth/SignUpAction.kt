package com.sylavia.gadgetbazaar.ui.screens.auth

import androidx.compose.runtime.MutableState
import com.sylavia.gadgetbazaar.ui.viewmodel.AuthViewModel

internal class SignUpAction(
    private val viewModel: AuthViewModel,
    private val emailDelegate: MutableState<String>,
    private val passwordDelegate: MutableState<String>,
    private val nameDelegate: MutableState<String>,
    private val referralCodeDelegate: MutableState<String>
) : Function0<Unit> {
    /**
     * Values are read at click time. All four are strings, so a swapped order still compiles yet
     * sends the wrong fields.
     */
    override fun invoke() =
        viewModel.signUpWithEmail(
            emailDelegate.value,
            passwordDelegate.value,
            nameDelegate.value,
            referralCodeDelegate.value
        )
}
