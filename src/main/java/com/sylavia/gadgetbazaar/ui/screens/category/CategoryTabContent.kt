/*
 * Renders one lazy-list item as a CategoryTab: the Category at the given index is shown, marked
 * selected when its name equals selectedCategory, and a click reports that name back through
 * onCategorySelected.
 */
package com.sylavia.gadgetbazaar.ui.screens.category

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.sylavia.gadgetbazaar.data.model.Category
import com.sylavia.gadgetbazaar.ui.viewmodel.HomeViewModel

class CategoryTabContent(
    private val items: List<Category>,
    private val selectedCategory: String,
    private val onCategorySelected: (String) -> Unit,
    private val homeViewModel: HomeViewModel
) {
    @Composable
    public operator fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        val category = items[index]
        // Matching is by exact, case-sensitive name.
        val isSelected = selectedCategory == category.name
        CategoryTab(
            category = category,
            isSelected = isSelected,
            onClick = {
                onCategorySelected(category.name)
            },
            homeViewModel = homeViewModel
        )
    }
}
