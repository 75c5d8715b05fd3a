/*
 * Builds the filter panel for the all-products screen as a composable column of category
 * checkboxes, four price-range checkboxes and a discount toggle. Each box reads its checked state
 * from the current AllProductsUiState. Each change goes to the view model as a single call, so the
 * panel keeps no state of its own. A box changes its look only after the view model publishes a
 * new state, which recomposition then reads back through uiState.
 */
package com.sylavia.gadgetbazaar.ui.screens.allproducts

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.sylavia.gadgetbazaar.ui.viewmodel.AllProductsViewModel.AllProductsUiState
import com.sylavia.gadgetbazaar.ui.viewmodel.AllProductsViewModel
import com.sylavia.gadgetbazaar.ui.viewmodel.AllProductsViewModel.PriceRange

/**
 * Holds the state holder rather than a copy of its value. Each invoke reads uiState.value during
 * composition, so the panel recomposes when the view model replaces the state.
 */
internal class FilterSectionContent(
    private val uiState: State<AllProductsUiState>,
    private val viewModel: AllProductsViewModel
) {
    @Composable
    operator fun invoke() {
        Column {
            Text(
                text = "Categories",
                modifier = Modifier.padding(vertical = 8.dp),
                fontWeight = FontWeight.Bold
            )

            // One row per category, none if the list is empty. Checking adds the category to the
            // filter and unchecking removes it.
            uiState.value.categories.forEach { category ->
                FilterCheckBox(
                    text = category,
                    checked = uiState.value.selectedCategories.contains(category),
                    onCheckedChange = {
                        if (it) viewModel.addCategoryFilter(category) else viewModel.removeCategoryFilter(category)
                    }
                )
            }

            HorizontalDivider(
                modifier = Modifier.padding(vertical = 8.dp)
            )

            Text(
                text = "Price Range",
                modifier = Modifier.padding(vertical = 8.dp),
                fontWeight = FontWeight.Bold
            )

            // The price boxes act as one choice because the state holds a single priceRange.
            // Checking any box replaces the current range, and unchecking the checked box falls
            // back to ALL. For example, with UNDER_10K set, checking the next box sends
            // BETWEEN_10K_30K, and the first box shows unchecked on the next composition.
            FilterCheckBox(
                text = "Under \u20b910,000",
                checked = uiState.value.priceRange == PriceRange.UNDER_10K,
                onCheckedChange = { checked ->
                    viewModel.setPriceRange(
                        if (checked) PriceRange.UNDER_10K else PriceRange.ALL
                    )
                }
            )

            FilterCheckBox(
                text = "\u20b910,000 - \u20b930,000",
                checked = uiState.value.priceRange == PriceRange.BETWEEN_10K_30K,
                onCheckedChange = { checked ->
                    viewModel.setPriceRange(
                        if (checked) PriceRange.BETWEEN_10K_30K else PriceRange.ALL
                    )
                }
            )

            FilterCheckBox(
                text = "\u20b930,000 - \u20b950,000",
                checked = uiState.value.priceRange == PriceRange.BETWEEN_30K_50K,
                onCheckedChange = { checked ->
                    viewModel.setPriceRange(
                        if (checked) PriceRange.BETWEEN_30K_50K else PriceRange.ALL
                    )
                }
            )

            FilterCheckBox(
                text = "Above \u20b950,000",
                checked = uiState.value.priceRange == PriceRange.ABOVE_50K,
                onCheckedChange = { checked ->
                    viewModel.setPriceRange(
                        if (checked) PriceRange.ABOVE_50K else PriceRange.ALL
                    )
                }
            )

            HorizontalDivider(
                modifier = Modifier.padding(vertical = 8.dp)
            )

            // Works apart from the category and price filters. The checked value is passed
            // straight through, so unchecking sends false.
            FilterCheckBox(
                text = "Show Discounted Items Only",
                checked = uiState.value.onlyDiscounted,
                onCheckedChange = { checked ->
                    viewModel.setDiscountFilter(checked)
                }
            )
        }
    }
}
