/*
 * Composable object that draws the visibility icon for a flag fixed at construction, so a changed
 * flag needs a new instance.
 */
package com.sylavia.gadgetbazaar.ui.screens.auth

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal class PasswordVisibilityIcon(
    private val passwordVisible: Boolean
) : @Composable () -> Unit {
    /**
     * The icon and its description name what a tap will do: a visible password shows VisibilityOff
     * with "Hide password".
     */
    @Composable
    override fun invoke() = Icon(
        imageVector = if (passwordVisible) {
            Icons.Filled.VisibilityOff
        } else {
            Icons.Filled.Visibility
        },
        contentDescription = if (passwordVisible) "Hide password" else "Show password"
    )
}
