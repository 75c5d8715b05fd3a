/*
 * Keeps a signed-in user's favourite products in one observable state for the UI, backed by the
 * user's stored favourite IDs and per-ID product lookups. Each action runs in its own coroutine on
 * viewModelScope and only changes state through update on one MutableStateFlow. loadFavorites
 * rebuilds the whole list, and removeFromFavorites reloads it after a successful removal.
 * removeFavoriteFromList instead edits the list already held in state.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylavia.gadgetbazaar.data.model.Product
import com.sylavia.gadgetbazaar.data.repository.ProductRepository
import com.sylavia.gadgetbazaar.data.repository.UserRepository
import com.sylavia.gadgetbazaar.util.FirebaseManager.INSTANCE as FirebaseManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class FavoritesViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    private val TAG = "FavoritesViewModel"
    
    /**
     * Only this class writes the state; the UI reads it through the read-only uiState.
     */
    private val _uiState = MutableStateFlow(FavoritesUiState())
    val uiState: StateFlow<FavoritesUiState> = _uiState.asStateFlow()
    
    /**
     * Sets isLoading first, so every path below must clear it. Those paths are: no user, no saved
     * IDs, a finished lookup loop, or an exception from the ID fetch.
     */
    fun loadFavorites() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            
            try {
                // Check if user is logged in
                if (FirebaseManager.getCurrentUser() == null) {
                    // Only isLoading and error change here, so any favourites from an earlier load
                    // stay in the state.
                    _uiState.update { 
                        it.copy(
                            isLoading = false, 
                            error = "User not logged in"
                        ) 
                    }
                    return@launch
                }
                
                // Get favorites from user profile
                val favoriteIds = userRepository.getFavorites()
                
                Log.d(TAG, "Retrieved ${favoriteIds.size} favorite IDs from user profile")
                
                // With no saved IDs there is nothing to look up, so the list is cleared and any
                // old error is reset.
                if (favoriteIds.isEmpty()) {
                    _uiState.update { 
                        it.copy(
                            isLoading = false, 
                            favorites = emptyList(),
                            error = null
                        ) 
                    }
                    return@launch
                }
                
                // Load product details for each favorite ID
                val favoriteProducts = mutableListOf<Product>()
                
                // Lookups run one at a time in the order of the saved IDs. Each ID has its own
                // try, so a missing product or a failed lookup only drops that entry. For example,
                // with IDs a, b, c where b is not found, favorites becomes [a, c] and no error is
                // set.
                for (productId in favoriteIds) {
                    try {
                        val product = productRepository.getProductByIdSync(productId)
                        if (product != null) {
                            favoriteProducts.add(product)
                            Log.d(TAG, "Loaded favorite product: ${product.name}")
                        } else {
                            Log.w(TAG, "Product not found for ID: $productId")
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "Error loading product $productId: ${e.message}")
                        // Continue with other products
                    }
                }
                
                _uiState.update { 
                    it.copy(
                        isLoading = false, 
                        favorites = favoriteProducts,
                        error = null
                    ) 
                }
                
                Log.d(TAG, "Successfully loaded ${favoriteProducts.size} favorite products")
                
            } catch (e: Exception) {
                Log.w(TAG, "Error loading favorites: ${e.message}")
                // Reached when the ID fetch throws; the earlier favourites list is kept and only
                // the message is added.
                _uiState.update { 
                    it.copy(
                        isLoading = false, 
                        error = "Failed to load favorites: ${e.message}"
                    ) 
                }
            }
        }
    }
    
    /**
     * Shows loading while removing. On success, loadFavorites starts its own coroutine and this
     * one ends with isLoading still true; the reload clears it once it finishes.
     */
    fun removeFromFavorites(productId: String) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            
            try {
                if (FirebaseManager.getCurrentUser() == null) {
                    _uiState.update { 
                        it.copy(
                            isLoading = false, 
                            error = "User not logged in"
                        ) 
                    }
                    return@launch
                }
                
                val success = userRepository.removeFromFavorites(productId)
                
                if (success) {
                    // Reload favorites to reflect the change
                    loadFavorites()
                } else {
                    _uiState.update { 
                        it.copy(
                            isLoading = false, 
                            error = "Failed to remove from favorites"
                        ) 
                    }
                }
                
            } catch (e: Exception) {
                Log.w(TAG, "Error removing from favorites: ${e.message}")
                _uiState.update { 
                    it.copy(
                        isLoading = false, 
                        error = "Failed to remove from favorites: ${e.message}"
                    ) 
                }
            }
        }
    }
    
    /**
     * Never sets isLoading or error; a missing user, a failed removal or an exception only ends up
     * in the log.
     */
    fun removeFavoriteFromList(product: Product) {
        viewModelScope.launch {
            try {
                if (FirebaseManager.getCurrentUser() == null) {
                    return@launch
                }
                
                // Removes the product from favorites, then from the shown list without a reload
                val success = userRepository.removeFromFavorites(product.id)
                if (success) {
                    // Update the local state immediately
                    val currentFavorites = _uiState.value.favorites.toMutableList()
                    currentFavorites.removeIf { it.id == product.id }
                    
                    _uiState.update { 
                        it.copy(
                            favorites = currentFavorites
                        ) 
                    }
                    Log.d(TAG, "Successfully removed ${product.name} from favorites")
                } else {
                    Log.e(TAG, "Failed to remove ${product.name} from favorites")
                }
                
            } catch (e: Exception) {
                Log.w(TAG, "Error toggling favorite: ${e.message}")
            }
        }
    }
}
