/*
 * Runs when the search dialog is confirmed. A non-empty query starts a product search in the view
 * model, and the dialog is closed in either case.
 */
package com.sylavia.gadgetbazaar.ui.screens.home

import androidx.compose.runtime.MutableState
import com.sylavia.gadgetbazaar.ui.viewmodel.HomeViewModel

internal class SearchDialogConfirmAction(
    private val viewModel: HomeViewModel,
    private val searchQuery: MutableState<String>,
    private val showSearchDialog: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        if (searchQuery.value.length > 0) viewModel.searchProducts(searchQuery.value)
        showSearchDialog.value = false
    }
}
