/*
 * Cancel button for the sort dialog; clicking it only closes the dialog and leaves the sort option
 * as it is.
 */
package com.sylavia.gadgetbazaar.ui.screens.allproducts

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class SortingDialogCancelButton(
    private val showSortingDialog: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // Keying remember on the state keeps the same dismiss handler across recompositions and
        // builds a new one only when a different MutableState is passed in.
        TextButton(
            onClick = remember(showSortingDialog) { SortingDialogDismiss(showSortingDialog = showSortingDialog) }
        ) {
            Text("Cancel")
        }
    }
}
