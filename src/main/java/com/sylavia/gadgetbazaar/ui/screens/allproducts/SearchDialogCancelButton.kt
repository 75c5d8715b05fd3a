/*
 * Draws the search dialog's Cancel text button. A tap calls only hideSearchDialog, so no search is
 * started.
 */
package com.sylavia.gadgetbazaar.ui.screens.allproducts

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.sylavia.gadgetbazaar.ui.viewmodel.AllProductsViewModel

internal class SearchDialogCancelButton(
    private val viewModel: AllProductsViewModel
) {
    @Composable
    operator fun invoke() {
        TextButton(
            onClick = { viewModel.hideSearchDialog() },
            content = { Text("Cancel") }
        )
    }
}
