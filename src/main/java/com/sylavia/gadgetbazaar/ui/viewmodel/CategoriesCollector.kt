/*
 * Puts repository categories into the home UI state, filling each blank image URL with the view
 * model's default for that category's name, and marks categories as loaded.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel

import com.sylavia.gadgetbazaar.data.model.Category

/**
 * Collects categories and updates the UI state.
 */
internal class CategoriesCollector(
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke(categories: List<Category>) {
        println("DEBUG: Received ${categories.size} categories from repository")
        // An empty list is ignored, so earlier categories stay and categoriesLoaded is left as it
        // was.
        if (categories.isNotEmpty()) {
            // Ensure each category has an image URL
            val updatedCategories = categories.map { category ->
                if (category.imageUrl.isBlank()) {
                    // isBlank is also true for whitespace-only URLs such as "  ", so these get the
                    // default as well.
                    category.copy(imageUrl = viewModel.getDefaultImageForCategory(category.name))
                } else {
                    category
                }
            }
            
            viewModel._uiState.value = viewModel._uiState.value.copy(
                categories = updatedCategories,
                categoriesLoaded = true
            )
            println("DEBUG: Updated UI state with ${viewModel._uiState.value.categories.size} categories from repository")
        }
    }
}
