/*
 * Holds the admin product screen's state: loading flag, product list, dialog visibility, the
 * product being edited, and messages.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel

import com.sylavia.gadgetbazaar.data.model.Product

data class AdminUiState(
    val isLoading: Boolean = false,
    val products: List<Product> = emptyList(),
    val errorMessage: String? = null,
    val showProductDialog: Boolean = false,
    val editingProduct: Product? = null,
    val successMessage: String? = null
)
