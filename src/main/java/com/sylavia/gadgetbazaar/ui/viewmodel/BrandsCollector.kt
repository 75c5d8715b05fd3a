/*
 * Replaces the brands in the home UI state with each list the flow emits, logging counts before
 * and after the update.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel

import com.sylavia.gadgetbazaar.data.model.Brand

/**
 * Collects popular brands and updates the UI state.
 */
internal class BrandsCollector(
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke(brands: List<Brand>) {
        println("DEBUG: Received ${brands.size} brands in HomeViewModel")
        // Unlike categories, an empty list is applied too, clearing any brands already shown.
        viewModel._uiState.value = viewModel._uiState.value.copy(
            brands = brands
        )
        println("DEBUG: Updated UI state with ${viewModel._uiState.value.brands.size} brands")
    }
}
