/*
 * Renders the single-line search box as a controlled field. The text shown is read from
 * uiState.value.searchQuery, and each edit is handed to updateSearchQuery.
 */
package com.sylavia.gadgetbazaar.ui.screens.allproducts

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.sylavia.gadgetbazaar.ui.viewmodel.AllProductsViewModel.AllProductsUiState
import com.sylavia.gadgetbazaar.ui.viewmodel.AllProductsViewModel

internal class SearchFieldContent(
    private val uiState: State<AllProductsUiState>,
    private val viewModel: AllProductsViewModel
) {
    @Composable
    operator fun invoke() {
        val searchQuery = uiState.value.searchQuery
        val modifier = Modifier.fillMaxWidth()
        // The lambda's searchQuery is the new text and shadows the val above. The field shows that
        // text only after the view model puts it into the state and this composable recomposes.
        OutlinedTextField(
            value = searchQuery,
            onValueChange = { searchQuery ->
                viewModel.updateSearchQuery(searchQuery)
            },
            modifier = modifier,
            label = { Text("Search products") },
            singleLine = true
        )
    }
}
