/*
 * Draws the back-arrow icon with the content description "Back" and the textPrimary tint, as a
 * parameterless composable object.
 */
package com.sylavia.gadgetbazaar.ui.screens.cart

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.sylavia.gadgetbazaar.ui.theme.textPrimary

internal object BackIconContent : @Composable () -> Unit {
    /**
     * Stateless singleton, so CartScreenSingletons can share one instance.
     */
    @Composable
    override fun invoke(
    ) {
        // The AutoMirrored variant flips the arrow in right-to-left layouts.
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            "Back",
            tint = textPrimary,
        )
    }
}
