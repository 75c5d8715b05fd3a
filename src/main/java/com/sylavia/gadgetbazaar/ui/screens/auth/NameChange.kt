/*
 * Callback that overwrites the full-name MutableState, which SignUpAction reads when sign-up is
 * triggered.
 */
package com.sylavia.gadgetbazaar.ui.screens.auth

import androidx.compose.runtime.MutableState

internal class NameChange(
    private val fullNameState: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        fullNameState.value = value
    }
}
