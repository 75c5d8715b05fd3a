/*
 * Builds a column of five rows. Each row pairs a label with a selected flag and a click action. A
 * row's flag is true when the observed state's sortOption equals that row's constant. Every action
 * gets the same view model and the sorting dialog's flag.
 */
package com.sylavia.gadgetbazaar.ui.screens.allproducts

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.sylavia.gadgetbazaar.ui.viewmodel.AllProductsViewModel.AllProductsUiState
import com.sylavia.gadgetbazaar.ui.viewmodel.AllProductsViewModel

// Body of the sorting dialog: one selectable row per sort option.
internal class SortingOptionsContent(
    private val uiState: State<AllProductsUiState>,
    private val viewModel: AllProductsViewModel,
    private val showSortingDialog: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // Reading uiState.value here subscribes this composable to the state, so a new sort option
        // recomposes the rows and moves the selected flag.
        Column {
            SortingOption("Name (A to Z)", uiState.value.sortOption == AllProductsViewModel.SortOption.NAME_ASC, SortByNameAction(viewModel, showSortingDialog))
            SortingOption("Name (Z to A)", uiState.value.sortOption == AllProductsViewModel.SortOption.NAME_DESC, SortNameDescAction(viewModel, showSortingDialog))
            SortingOption("Price (Low to High)", uiState.value.sortOption == AllProductsViewModel.SortOption.PRICE_ASC, SortPriceAscAction(viewModel, showSortingDialog))
            SortingOption("Price (High to Low)", uiState.value.sortOption == AllProductsViewModel.SortOption.PRICE_DESC, SortPriceDescAction(viewModel, showSortingDialog))
            SortingOption("Newest First", uiState.value.sortOption == AllProductsViewModel.SortOption.NEWEST, SortNewestAction(viewModel, showSortingDialog))
        }
    }
}
