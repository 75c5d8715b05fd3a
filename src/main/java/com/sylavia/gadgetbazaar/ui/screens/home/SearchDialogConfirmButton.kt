/*
 * Draws the search dialog's "Search" button. Its click runs a SearchDialogConfirmAction built over
 * the same view model and the shared query and visibility states, so confirming can search and
 * closes the dialog.
 */
package com.sylavia.gadgetbazaar.ui.screens.home

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.sylavia.gadgetbazaar.ui.viewmodel.HomeViewModel

internal class SearchDialogConfirmButton(
    private val viewModel: HomeViewModel,
    private val searchQuery: MutableState<String>,
    private val showSearchDialog: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        TextButton(
            SearchDialogConfirmAction(viewModel, searchQuery, showSearchDialog),
        ) {
            Text("Search")
        }
    }
}
