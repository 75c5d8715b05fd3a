/*
 * Collects a passcode in a masked single-line field and passes it on unchecked. Verify does not
 * close the dialog, so both checking the passcode and dismissing afterwards are up to onVerify.
 */
package com.sylavia.gadgetbazaar.ui.components

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation

/** Asks for the admin passcode; Verify hands what was typed to onVerify, Cancel dismisses. */
@Composable
fun AdminPasscodeDialog(onDismiss: () -> Unit, onVerify: (String) -> Unit) {
    // remember keeps the typed text across recompositions, but it restarts empty each time the
    // dialog enters composition. It is not saved across configuration changes.
    var passcode by remember { mutableStateOf("") }
    // Pressing back or tapping outside calls onDismiss, just as Cancel does.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = AdminPasscodeDialogSingletons.adminAccessTitle,
        text = {
            OutlinedTextField(
                value = passcode,
                onValueChange = { passcode = it },
                label = AdminPasscodeDialogSingletons.passcodeLabel,
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password)
            )
        },
        confirmButton = { TextButton(onClick = { onVerify(passcode) }, content = AdminPasscodeDialogSingletons.verifyLabel) },
        dismissButton = { TextButton(onClick = onDismiss, content = AdminPasscodeDialogSingletons.cancelLabel) }
    )
}
