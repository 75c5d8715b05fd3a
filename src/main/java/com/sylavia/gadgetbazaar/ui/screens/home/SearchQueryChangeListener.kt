/*
 * Handles each search-field edit. It stores the text in the shared query state, then calls
 * searchProducts for non-empty text or loadProducts once the field is cleared.
 */
package com.sylavia.gadgetbazaar.ui.screens.home

import androidx.compose.runtime.MutableState
import com.sylavia.gadgetbazaar.ui.viewmodel.HomeViewModel

internal class SearchQueryChangeListener(
    private val viewModel: HomeViewModel,
    private val searchQuery: MutableState<String>,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        searchQuery.value = it
        if (it.length > 0) viewModel.searchProducts(it) else viewModel.loadProducts()
    }
}
