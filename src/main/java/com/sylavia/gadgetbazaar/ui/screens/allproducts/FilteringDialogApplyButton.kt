/*
 * Renders a text button labelled "Apply Filters". Its click runs ApplyFiltersAction with the same
 * view model and dialog flag that this class holds.
 */
package com.sylavia.gadgetbazaar.ui.screens.allproducts

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.sylavia.gadgetbazaar.ui.viewmodel.AllProductsViewModel

// Confirm button of the filtering dialog.
internal class FilteringDialogApplyButton(
    private val viewModel: AllProductsViewModel,
    private val showFilteringDialog: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // A new action is built on each recomposition, but it holds only these two references, so
        // every instance does the same work.
        TextButton(onClick = ApplyFiltersAction(viewModel, showFilteringDialog)) {
            Text("Apply Filters")
        }
    }
}
