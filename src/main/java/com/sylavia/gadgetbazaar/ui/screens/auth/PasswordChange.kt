/*
 * Callback that overwrites the password MutableState, read later by both SignInAction and
 * SignUpAction on submit.
 */
package com.sylavia.gadgetbazaar.ui.screens.auth

import androidx.compose.runtime.MutableState

internal class PasswordChange(
    private val passwordState: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        passwordState.value = value
    }
}
