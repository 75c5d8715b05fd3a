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
    private val role1: @Composable (RowScope.() -> Unit) = { Text("Verify", color = primaryColor) }
    private val role2: @Composable (RowScope.() -> Unit) = { Text("Cancel") }
    private val role3: @Composable (() -> Unit) = { Text("Admin Access") }
    private val role4: @Composable (() -> Unit) = {
        Text("Passcode")
    }

    internal val `lambda-1` get() = role1
    internal val `lambda-2` get() = role2
    internal val `lambda-3` get() = role3
    internal val `lambda-4` get() = role4
    // </editor-fold>
}
