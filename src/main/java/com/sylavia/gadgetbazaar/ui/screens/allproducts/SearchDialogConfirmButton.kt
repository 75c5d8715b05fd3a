/*
 * Draws the search dialog's Search text button. A tap first calls searchProducts and then
 * hideSearchDialog, in that order, so the search is requested before the dialog is dismissed.
 */
package com.sylavia.gadgetbazaar.ui.screens.allproducts

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.sylavia.gadgetbazaar.ui.viewmodel.AllProductsViewModel

internal class SearchDialogConfirmButton(
    private val viewModel: AllProductsViewModel
) {
    @Composable
    operator fun invoke() {
        TextButton(
            onClick = {
                viewModel.searchProducts()
                viewModel.hideSearchDialog()
            },
            content = { Text("Search") }
        )
    }
}
