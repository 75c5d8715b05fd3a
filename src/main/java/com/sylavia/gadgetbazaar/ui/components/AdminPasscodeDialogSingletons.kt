package com.sylavia.gadgetbazaar.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.sylavia.gadgetbazaar.ui.theme.primaryColor

/**
 * Each getter hands back the same stored lambda, so a slot given one of these keeps the same
 * reference on every recomposition. Only Verify takes primaryColor.
 */
object AdminPasscodeDialogSingletons {
    // <editor-fold defaultstate="collapsed" desc="Compose Lambdas">
    private val verifyLabel: @Composable (RowScope.() -> Unit) = { Text("Verify", color = primaryColor) }
    private val cancelLabel: @Composable (RowScope.() -> Unit) = { Text("Cancel") }
    private val adminAccessTitle: @Composable (() -> Unit) = { Text("Admin Access") }
    private val passcodeLabel: @Composable (() -> Unit) = {
        Text("Passcode")
    }

    internal val `lambda-1` get() = verifyLabel
    internal val `lambda-2` get() = cancelLabel
    internal val `lambda-3` get() = adminAccessTitle
    internal val `lambda-4` get() = passcodeLabel
    // </editor-fold>
}
