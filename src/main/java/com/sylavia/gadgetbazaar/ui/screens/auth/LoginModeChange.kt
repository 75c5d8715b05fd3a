/*
 * Callback that stores the chosen login-mode flag in a MutableState, overwriting the previous
 * value on every call.
 */
package com.sylavia.gadgetbazaar.ui.screens.auth

import androidx.compose.runtime.MutableState

internal class LoginModeChange(
    private val isLoginModeState: MutableState<Boolean>
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        isLoginModeState.value = value
    }
}
