package com.sylavia.gadgetbazaar.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.sylavia.gadgetbazaar.ui.theme.primaryColor

/**
 * Each member is one stored lambda, so a slot given one of these keeps the same
 * reference on every recomposition. Only Verify takes primaryColor.
 */
object AdminPasscodeDialogSingletons {
    // <editor-fold defaultstate="collapsed" desc="Compose Lambdas">
    internal val verifyLabel: @Composable (RowScope.() -> Unit) = { Text("Verify", color = primaryColor) }
    internal val cancelLabel: @Composable (RowScope.() -> Unit) = { Text("Cancel") }
    internal val adminAccessTitle: @Composable (() -> Unit) = { Text("Admin Access") }
    internal val passcodeLabel: @Composable (() -> Unit) = {
        Text("Passcode")
    }

    // </editor-fold>
}
