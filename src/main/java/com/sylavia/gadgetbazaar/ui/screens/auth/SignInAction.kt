/*
 * Submits email sign-in with the email and password states as they stand when clicked, so edits
 * made after construction are included.
 */
package com.sylavia.gadgetbazaar.ui.screens.auth

import androidx.compose.runtime.MutableState
import com.sylavia.gadgetbazaar.ui.viewmodel.AuthViewModel

internal class SignInAction(
    private val viewModel: AuthViewModel,
    private val emailState: MutableState<String>,
    private val passwordState: MutableState<String>
) : Function0<Unit> {
    override fun invoke() = viewModel.signInWithEmail(emailState.value, passwordState.value)
}
