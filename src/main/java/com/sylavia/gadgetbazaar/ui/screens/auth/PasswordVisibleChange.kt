/*
 * Callback that stores the visibility flag in a MutableState, and it can serve as the listener for
 * PasswordVisibilityToggle.
 */
package com.sylavia.gadgetbazaar.ui.screens.auth

import androidx.compose.runtime.MutableState

internal class PasswordVisibleChange(
    private val passwordVisibleState: MutableState<Boolean>
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        passwordVisibleState.value = value
    }
}
