/*
 * Renders the category at a given position as a CategoryTab, marks it selected when its name
 * equals selectedCategory, and passes that name to onCategorySelected on click.
 */
package com.sylavia.gadgetbazaar.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.sylavia.gadgetbazaar.data.model.Category
import com.sylavia.gadgetbazaar.ui.viewmodel.HomeViewModel

internal class HorizontalCategoryItem(
    private val categories: List<Category>, 
    private val index: Int,
    private val selectedCategory: String, 
    private val onCategorySelected: (String) -> Unit,
    private val viewModel: HomeViewModel
) {
    /**
     * index must lie in 0 until categories.size, or categories[index] throws
     * IndexOutOfBoundsException.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Debug category rendering
        val category = categories[index]
        println("DEBUG: Rendering category at index $index: ${category.name}")
        
        // Selection is matched by name, so categories sharing a name would all appear selected.
        CategoryTab(
            category = category,
            isSelected = selectedCategory == category.name,
            onClick = {
                println("DEBUG: Category clicked: ${category.name}")
                onCategorySelected(category.name)
            },
            viewModel = viewModel
        )
    }
}
