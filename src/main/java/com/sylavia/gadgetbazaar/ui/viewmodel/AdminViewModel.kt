/*
 * Backs an admin product screen. Construction starts an admin-access check that feeds isAdmin and
 * isCheckingAdmin. Product operations share one Compose state, uiState. Each create, update or
 * delete call sets isLoading, calls FirebaseAdmin, and on success calls loadProducts. loadProducts
 * clears isLoading when the repository flow next emits. On failure isLoading is reset right away
 * and errorMessage is set. The dialog methods only toggle showProductDialog and editingProduct,
 * with no remote calls.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sylavia.gadgetbazaar.data.model.Product
import com.sylavia.gadgetbazaar.data.repository.ProductRepository
import com.sylavia.gadgetbazaar.di.AppModule.INSTANCE as AppModule
import com.sylavia.gadgetbazaar.util.AdminGuard
import com.sylavia.gadgetbazaar.util.FirebaseAdmin

import dagger.hilt.android.lifecycle.HiltViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import javax.inject.Inject

@HiltViewModel
class AdminViewModel @Inject constructor() : ViewModel() {
    
    /**
     * Obtained straight from AppModule when the ViewModel is built, so the injected constructor
     * takes no parameters.
     */
    private val productRepository: ProductRepository = AppModule.provideProductRepository()
    
    // UI state
    val uiState = mutableStateOf(AdminUiState())
    
    // Admin state
    private val _isAdmin = MutableStateFlow(false)
    /**
     * Read-only view of _isAdmin. It stays false until the check started in init finishes with a
     * positive result.
     */
    val isAdmin = _isAdmin.asStateFlow()

    /**
     * True only between the start and end of the coroutine in checkAdminAccess, so the UI can tell
     * "not yet checked" apart from "not an admin".
     */
    private val _isCheckingAdmin = MutableStateFlow(false)
    val isCheckingAdmin = _isCheckingAdmin.asStateFlow()
    
    init {
        // Runs the check as soon as the ViewModel is created, so callers never need to start it
        // themselves.
        checkAdminAccess()
    }
    
    /**
     * Runs synchronously and returns AdminGuard's answer. It does not change isAdmin, so a correct
     * passcode does not grant access here by itself.
     */
    fun verifyPasscode(passcode: String): Boolean {
        val result = AdminGuard.verifyPasscode(passcode)
        android.util.Log.d("AdminViewModel", "Passcode verification result: $result")
        return result
    }

    /**
     * Can be called again to re-check. Each call overwrites _isAdmin with the latest result.
     */
    fun checkAdminAccess() {
        viewModelScope.launch {
            android.util.Log.d("AdminViewModel", "Checking admin access...")
            _isCheckingAdmin.value = true
            val hasAdminAccess = AdminGuard.verifyAdminAccess()
            android.util.Log.d("AdminViewModel", "Admin access check result: $hasAdminAccess")
            _isAdmin.value = hasAdminAccess
            _isCheckingAdmin.value = false
        }
    }
    
    /**
     * Clears any earlier error before loading. Collection runs in its own job launched into
     * viewModelScope, so it outlives the outer coroutine and stops when the ViewModel is cleared.
     */
    fun loadProducts() {
        viewModelScope.launch {
            uiState.value = uiState.value.copy(isLoading = true, errorMessage = null)
            
            productRepository.getAllProducts()
                .onEach { products ->
                    uiState.value = uiState.value.copy(
                        products = products,
                        isLoading = false
                    )
                }
                .catch { error ->
                    uiState.value = uiState.value.copy(
                        isLoading = false,
                        errorMessage = error.message ?: "Failed to load products"
                    )
                }
                .launchIn(viewModelScope)
        }
    }
    
    /**
     * Unlike loadProducts, this does not clear an existing errorMessage when it starts.
     */
    fun addProduct(product: Product, mainImageUri: android.net.Uri?, additionalImageUris: List<android.net.Uri>) {
        viewModelScope.launch {
            uiState.value = uiState.value.copy(isLoading = true)
            
            // The check runs after isLoading was set, so this branch must reset it to false.
            if (mainImageUri == null) {
                uiState.value = uiState.value.copy(
                    isLoading = false,
                    errorMessage = "Main image is required"
                )
                return@launch
            }

            // A null result means creation failed. On success isLoading stays true until the
            // refreshed list arrives.
            val result = FirebaseAdmin.createProduct(product, mainImageUri, additionalImageUris)
            if (result != null) {
                loadProducts() // Refresh the list
            } else {
                uiState.value = uiState.value.copy(
                    isLoading = false,
                    errorMessage = "Failed to create product"
                )
            }
        }
    }
    
    fun updateProduct(product: Product, mainImageUri: android.net.Uri?, additionalImageUris: List<android.net.Uri>) {
        viewModelScope.launch {
            uiState.value = uiState.value.copy(isLoading = true)
            
            // Field-by-field map sent to FirebaseAdmin. The stored key "warranty" is filled from
            // warrantyInfo.
            val updates = mutableMapOf<String, Any>(
                "name" to product.name,
                "description" to product.description,
                "price" to product.price,
                "category" to product.category,
                "brand" to product.brand,
                "inStock" to product.inStock,
                "stockCount" to product.stockCount,
                "features" to product.features,
                "specifications" to product.specifications,
                "warranty" to product.warrantyInfo,
                "returnPolicy" to product.returnPolicy,
                "returnConditions" to product.returnConditions
            )
            
            // discountedPrice is added only when non-null, because the map holds non-null values
            // only.
            product.discountedPrice?.let { updates["discountedPrice"] = it }
            // Existing image URLs are written only when no new additional images were picked. With
            // one or more new URIs, the key is left out.
            if (product.additionalImages.isNotEmpty() && additionalImageUris.isEmpty()) {
                updates["additionalImages"] = product.additionalImages
            }
            // Tags are sent only when the list is non-empty.
            if (product.tags.isNotEmpty()) updates["tags"] = product.tags
            
            android.util.Log.d("AdminViewModel", "Updating product with specifications: ${product.specifications}")
            
            val success = FirebaseAdmin.updateProduct(product.id, updates)
            // Images are uploaded only after the field update succeeds and a new main image was
            // given. For example, success with a null mainImageUri skips straight to the refresh.
            if (success && mainImageUri != null) {
                val result = FirebaseAdmin.createProduct(product, mainImageUri, additionalImageUris)
                if (result == null) {
                    uiState.value = uiState.value.copy(
                        isLoading = false,
                        errorMessage = "Failed to update product images"
                    )
                    // Returns early so the list is not refreshed after the image upload fails.
                    return@launch
                }
            }
            
            if (success) {
                loadProducts() // Refresh the list
            } else {
                uiState.value = uiState.value.copy(
                    isLoading = false,
                    errorMessage = "Failed to update product"
                )
            }
        }
    }
    
    fun deleteProduct(productId: String) {
        viewModelScope.launch {
            uiState.value = uiState.value.copy(isLoading = true)
            
            // A false result leaves the list as it is and shows an error.
            val success = FirebaseAdmin.deleteProduct(productId)
            if (success) {
                loadProducts() // Refresh the list
            } else {
                uiState.value = uiState.value.copy(
                    isLoading = false,
                    errorMessage = "Failed to delete product"
                )
            }
        }
    }
    
    /**
     * A null editingProduct tells the dialog it is adding a new product rather than editing one.
     */
    fun showAddProductDialog() {
        uiState.value = uiState.value.copy(
            showProductDialog = true,
            editingProduct = null
        )
    }
    
    fun showEditProductDialog(product: Product) {
        uiState.value = uiState.value.copy(
            showProductDialog = true,
            editingProduct = product
        )
    }
    
    /**
     * Clears editingProduct as well, so the next add starts empty.
     */
    fun hideProductDialog() {
        uiState.value = uiState.value.copy(
            showProductDialog = false,
            editingProduct = null
        )
    }
    
    fun updateAllProductsWithDefaultPolicy() {
        viewModelScope.launch {
            try {
                uiState.value = uiState.value.copy(isLoading = true, errorMessage = null)
                // Any exception thrown here skips the refresh and lands in the catch, which sets
                // errorMessage.
                FirebaseAdmin.updateAllProductsWithDefaultPolicy()
                
                // Refresh the product list
                loadProducts()
                
                // Set right after the refresh is started, not after the reloaded list arrives.
                uiState.value = uiState.value.copy(
                    isLoading = false,
                    successMessage = "Successfully updated all products with default policy"
                )
            } catch (e: Exception) {
                uiState.value = uiState.value.copy(
                    isLoading = false,
                    errorMessage = e.message ?: "Failed to update products"
                )
            }
        }
    }
}
