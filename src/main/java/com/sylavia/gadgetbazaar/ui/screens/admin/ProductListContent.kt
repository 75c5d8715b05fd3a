/*
 * Fills a lazy list with one ProductItem per product from the admin UI state given at
 * construction. Each row's edit and delete callbacks go to the view model, and delete also shows a
 * snackbar through the supplied coroutine scope.
 */
package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.SnackbarHostState
import com.sylavia.gadgetbazaar.ui.viewmodel.AdminUiState
import com.sylavia.gadgetbazaar.ui.viewmodel.AdminViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ProductListContent(
    private val uiState: AdminUiState,
    private val viewModel: AdminViewModel,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        val products = uiState.products
        // Delete asks the view model first, then launches the snackbar without waiting for any
        // result; showSnackbar suspends, so it needs the scope because the click handler is not a
        // coroutine.
        lazyColumn.items(items = products) { product ->
            ProductItem(
                product = product,
                onEdit = { viewModel.showEditProductDialog(product) },
                onDelete = {
                    viewModel.deleteProduct(product.id)
                    scope.launch { snackbarHostState.showSnackbar("Product deleted") }
                }
            )
        }
    }
}
