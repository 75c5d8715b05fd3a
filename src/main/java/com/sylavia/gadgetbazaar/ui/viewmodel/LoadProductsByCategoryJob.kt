package com.sylavia.gadgetbazaar.ui.viewmodel

import com.sylavia.gadgetbazaar.data.repository.FirebaseProductRepository
import com.sylavia.gadgetbazaar.data.repository.GetProductsByCategory
import com.sylavia.gadgetbazaar.util.FirebaseManager.INSTANCE as FirebaseManager
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.tasks.await
import androidx.lifecycle.viewModelScope

/**
 * Class that encapsulates the job of the loadProductsByCategory method
 */
class LoadProductsByCategoryJob(private val viewModel: HomeViewModel, private val category: String) {
    
    /**
     * Returns once the flow is launched in viewModelScope; results arrive later through the
     * collector or error handler, which clear isLoading.
     */
    suspend fun run() {
        try {
            // Add debug log to track which category we're loading
            println("DEBUG: Requesting products for category: '$category'")
            
            // Set loading state and track the requested category ID
            viewModel._uiState.value = viewModel._uiState.value.copy(isLoading = true, error = null, selectedCategory = category)
            
            // Special handling for "all" category
            if (category.equals("all", ignoreCase = true)) {
                // "all" skips the document lookup, and GetProductsByCategory lists every product
                // for it.
                println("DEBUG: 'all' category selected, loading all products")
            } else {
                // Look up the category document to log its name
                try {
                    // Get a document from the categories collection with the same ID
                    val categoryDoc = FirebaseManager.getCategoriesRef().document(category).get().await()
                    if (categoryDoc.exists()) {
                        // The name only feeds the log; a missing document or null name does not
                        // affect loading.
                        val foundCategoryName = categoryDoc.getString("name") ?: ""
                        println("DEBUG: Found category name '$foundCategoryName' for ID '$category'")
                    }
                } catch (e: Exception) {
                    // A failed lookup is logged and ignored so products are still requested.
                    println("DEBUG: Error getting category name: ${e.message}")
                }
            }
            
            // Use the repository to get products for the category and collect flow values
            GetProductsByCategory(viewModel.productRepository as FirebaseProductRepository, category)()
                .onEach { products -> LoadProductsByCategoryCollector(viewModel, category).emit(products) }
                .catch { e -> LoadProductsByCategoryErrorHandler(viewModel).handle(this, e) }
                .launchIn(viewModel.viewModelScope)
                .also { viewModel.productsJob?.cancel(); viewModel.productsJob = it }

        } catch (e: Exception) {
            // Reached only by failures before launchIn returns; errors raised inside the flow go
            // to the catch operator instead.
            println("DEBUG: Exception in loadProductsByCategory: ${e.message}")
            // Show error in UI
            viewModel._uiState.value = viewModel._uiState.value.copy(
                isLoading = false,
                products = emptyList(),
                error = e.message ?: "Unknown error"
            )
        }
    }
}
