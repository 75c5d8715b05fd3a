/*
 * Draws the search dialog's "Cancel" button. Its click hands the shared visibility state to a
 * DismissSearchDialogAction, and the button has no view model, so it starts no search.
 */
package com.sylavia.gadgetbazaar.ui.screens.home

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class SearchDialogDismissButton(
    private val showSearchDialog: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        TextButton(
            DismissSearchDialogAction(showSearchDialog),
        ) {
            Text("Cancel")
        }
    }
}
