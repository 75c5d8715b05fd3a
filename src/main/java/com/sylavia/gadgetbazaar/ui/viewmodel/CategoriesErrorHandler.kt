/*
 * On a failed categories flow, this logs the error and its stack trace. Only when no categories
 * are shown yet does it fall back to the view model's default categories.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles errors related to categories.
 */
internal class CategoriesErrorHandler(private val viewModel: HomeViewModel) {
    suspend operator fun invoke(collector: FlowCollector<*>, e: Throwable) {
        println("DEBUG: Error loading categories in flow: ${e.message}")
        e.printStackTrace()
        // Keep any existing categories
        if (viewModel._uiState.value.categories.isEmpty()) {
            // Last resort - use default categories
            val defaultCategories = viewModel.getDefaultCategories()
            println("DEBUG: Using ${defaultCategories.size} default categories as last resort")
            // categoriesLoaded becomes true here as well, so it ends up set after either the data
            // path or the fallback path.
            viewModel._uiState.value = viewModel._uiState.value.copy(
                categories = defaultCategories,
                categoriesLoaded = true
            )
        }
    }
}
