/*
 * Callback that writes each new email text into the shared MutableState, which SignInAction and
 * SignUpAction read on submit.
 */
package com.sylavia.gadgetbazaar.ui.screens.auth

import androidx.compose.runtime.MutableState

internal class EmailChange(
    private val emailState: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        emailState.value = value
    }
}
