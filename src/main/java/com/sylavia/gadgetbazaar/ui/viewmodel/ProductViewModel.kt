/*
 * Backs a product detail screen. It loads one product, works out whether an unexpired flash sale
 * sets its price, tracks favorite status and the chosen quantity, adds items to the cart and
 * streams related products. All results go into one ProductUiState held in a StateFlow, and each
 * step replaces it with a copy, so fields a step does not touch keep their values. loadProduct has
 * to set the product before addToCart or loadRelatedProducts can do anything, because both return
 * early when the product is null.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylavia.gadgetbazaar.data.model.CartItem
import com.sylavia.gadgetbazaar.data.model.Product
import com.sylavia.gadgetbazaar.data.repository.CartRepository
import com.sylavia.gadgetbazaar.data.repository.FlashSaleRepository
import com.sylavia.gadgetbazaar.data.repository.ProductRepository
import com.sylavia.gadgetbazaar.data.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ProductViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val cartRepository: CartRepository,
    private val userRepository: UserRepository,
    private val flashSaleRepository: FlashSaleRepository
) : ViewModel() {

    /**
     * The single mutable state. Every method updates it with copy and never builds a new
     * ProductUiState, so progress, error and favorite flags set by other coroutines are kept.
     */
    private val _uiState = MutableStateFlow(ProductUiState())
    val uiState: StateFlow<ProductUiState> = _uiState

    fun loadProduct(productId: String) {
        viewModelScope.launch {
            // Clears any earlier error so a reload does not show an old message while loading.
            _uiState.value = _uiState.value.copy(isLoading = true, error = null)
            
            try {
                // A null result means the product was not found and gets its own message.
                // Exceptions are handled by the outer catch instead.
                val product = productRepository.getProductByIdSync(productId)
                if (product == null) {
                    Log.e("ProductViewModel", "Product not found: $productId")
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        error = "Product not found"
                    )
                    // This exits only this coroutine, so neither the favorite check nor the
                    // background refresh runs for a missing product.
                    return@launch
                }
                
                Log.d("ProductViewModel", "Product loaded successfully: ${product.name}, category: '${product.category}'")
                
                // Check if product is in a flash sale
                val flashSale = flashSaleRepository.getFlashSaleForProduct(productId)
                // The sale price is used only when a sale exists, has an endTime, and that time is
                // still in the future. A sale ending in an hour gives salePrice. One that ended
                // yesterday, or has no endTime, gives null, so isFlashSale is false.
                val flashSalePrice = if (flashSale?.endTime != null) {
                    if (flashSale.endTime.toDate().after(Date())) {
                        Log.d("ProductViewModel", "Product is in active flash sale with price: ${flashSale.salePrice}")
                        flashSale.salePrice
                    } else {
                        Log.d("ProductViewModel", "Product has an expired flash sale")
                        null
                    }
                } else {
                    null
                }
                
                // Update UI state with product info
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    product = product,
                    flashSalePrice = flashSalePrice,
                    isFlashSale = flashSalePrice != null
                )
                
                // Check if product is in favorites
                checkIfFavorite(productId)
                
                // Refresh product info in a separate coroutine
                viewModelScope.launch {
                    // Fetches the same product a second time and swaps it in only when it is
                    // non-null. Failures are ignored so the product already shown stays. The flash
                    // sale price is not recomputed here.
                    try {
                        val freshProduct = productRepository.getProductByIdSync(productId)
                        if (freshProduct != null) {
                            _uiState.value = _uiState.value.copy(
                                product = freshProduct
                            )
                        }
                    } catch (e: Exception) {
                        // Continue with what we have
                    }
                }
                
            } catch (e: Exception) {
                // Catches failures from both the product fetch and the flash sale lookup. When the
                // exception has no message, the error shown falls back to "Unknown error".
                Log.e("ProductViewModel", "Error loading product: ${e.message}")
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = e.message ?: "Unknown error"
                )
            }
        }
    }
    
    /**
     * Runs in its own coroutine, so loadProduct does not wait for it. If it fails, isFavorite
     * keeps whatever value it had before.
     */
    private fun checkIfFavorite(productId: String) {
        viewModelScope.launch {
            try {
                val isFavorite = userRepository.isProductInFavorites(productId)
                Log.d("ProductViewModel", "Checking if product is in favorites: $productId, result: $isFavorite")
                _uiState.value = _uiState.value.copy(isFavorite = isFavorite)
            } catch (e: Exception) {
                Log.e("ProductViewModel", "Error checking favorites: ${e.message}")
            }
        }
    }
    
    fun toggleFavorite(productId: String) {
        viewModelScope.launch {
            try {
                // The current state is read from the UI state, not the repository. Before
                // checkIfFavorite finishes, this is the default value from ProductUiState.
                val wasFavorite = _uiState.value.isFavorite
                Log.d("ProductViewModel", "Toggling favorite for product: $productId, current state: $wasFavorite")
                
                // Perform the repository operation
                val success = if (wasFavorite) {
                    userRepository.removeFromFavorites(productId)
                } else {
                    userRepository.addToFavorites(productId)
                }
                
                // The flag flips only after the repository reports success. A false result leaves
                // the state unchanged.
                if (success) {
                    _uiState.value = _uiState.value.copy(isFavorite = !wasFavorite)
                    Log.d("ProductViewModel", "Successfully toggled favorite state to: ${!wasFavorite}")
                } else {
                    // If the operation failed, keep the original state
                    Log.e("ProductViewModel", "Failed to toggle favorite state")
                }
            } catch (e: Exception) {
                Log.e("ProductViewModel", "Error toggling favorite: ${e.message}")
            }
        }
    }
    
    fun updateQuantity(quantity: Int) {
        // Values below 1, such as 0 or -1, are ignored and the previous quantity stays. There is
        // no upper limit here.
        if (quantity < 1) return
        _uiState.value = _uiState.value.copy(quantity = quantity)
    }
    
    fun addToCart() {
        // The snapshot is taken before launching, so the price and quantity are the ones in state
        // when the call is made. Nothing happens if no product is loaded.
        val currentState = _uiState.value
        val product = currentState.product ?: return
        val quantity = currentState.quantity
        
        // Use flash sale price if available
        val flashSalePrice = currentState.flashSalePrice
        // Without a sale this charges discountedPrice, the same as addProductToCart (the list
        // price when there is no discount).
        val itemPrice = flashSalePrice ?: product.discountedPrice
        // loadProduct sets this together with flashSalePrice, so it is true exactly when a sale
        // price is present.
        val isFlashSale = currentState.isFlashSale
        
        viewModelScope.launch {
            // isAddingToCart marks the add as in progress. Both the success path and the failure
            // path clear it.
            _uiState.value = _uiState.value.copy(isAddingToCart = true)
            
            try {
                val cartItem = CartItem(
                    id = product.id,
                    productName = product.name,
                    price = itemPrice,
                    quantity = quantity,
                    imageUrl = product.imageUrl,
                    reviews = product.reviewCount,
                    isFlashSale = isFlashSale
                )
                
                Log.d("ProductViewModel", "Adding to cart with price: $itemPrice (Flash sale: ${flashSalePrice != null})")
                cartRepository.addToCart(cartItem)
                
                // isAddedToCart stays true until resetAddToCartState is called.
                _uiState.value = _uiState.value.copy(
                    isAddingToCart = false,
                    isAddedToCart = true
                )
                
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(
                    isAddingToCart = false,
                    error = e.message ?: "Unknown error"
                )
            }
        }
    }
    
    /**
     * Works from the Product passed in, not from the UI state, and looks up the flash sale itself
     * using the same expiry rule as loadProduct. onComplete runs only after a successful add.
     * Errors are only logged, and the UI state is never changed.
     */
    fun addProductToCart(product: Product, quantity: Int = 1, onComplete: (() -> Unit)? = null) {
        viewModelScope.launch {
            try {
                // Check if product is in a flash sale
                val flashSale = flashSaleRepository.getFlashSaleForProduct(product.id)
                val isFlashSale = flashSale != null && flashSale.endTime != null && flashSale.endTime.toDate().after(Date())
                
                // Use flash sale price if available
                val price = if (isFlashSale) flashSale!!.salePrice else product.discountedPrice
                
                val cartItem = CartItem(
                    id = product.id,
                    productName = product.name,
                    price = price,
                    quantity = quantity,
                    imageUrl = product.imageUrl,
                    reviews = product.reviewCount,
                    isFlashSale = isFlashSale
                )
                
                Log.d("ProductViewModel", "Adding to cart: ${product.name}, quantity: $quantity, price: $price")
                cartRepository.addToCart(cartItem)
                Log.d("ProductViewModel", "Successfully added to cart")
                
                // Skipped when addToCart throws, because control jumps straight to the catch
                // block.
                onComplete?.invoke()
            } catch (e: Exception) {
                Log.e("ProductViewModel", "Error adding product to cart: ${e.message}", e)
            }
        }
    }
    
    /**
     * Clears the added flag so a later observer no longer sees the last add as just finished.
     */
    fun resetAddToCartState() {
        _uiState.value = _uiState.value.copy(isAddedToCart = false)
    }
    
    fun loadRelatedProducts(productId: String) {
        viewModelScope.launch {
            // Needs a product already in state. If it is called before loadProduct sets one, it
            // returns silently and does not try again.
            val currentProduct = _uiState.value.product ?: return@launch
            
            Log.d("ProductViewModel", "Loading related products for product: ${currentProduct.name}")
            Log.d("ProductViewModel", "Category: '${currentProduct.category}', product id: $productId")
            
            try {
                Log.d("ProductViewModel", "Loading related products for category: ${currentProduct.category}, product: $productId")
                
                // Asks for at most 5 products in the current product's category, leaving out the
                // current id. collect keeps running for as long as the flow emits, and each
                // emission replaces the whole relatedProducts list.
                productRepository.getRelatedProductsByCategory(
                    category = currentProduct.category,
                    currentProductId = productId,
                    limit = 5
                ).collect { relatedProducts ->
                    Log.d("ProductViewModel", "Received ${relatedProducts.size} related products")
                    relatedProducts.forEachIndexed { index, product ->
                        Log.d("ProductViewModel", "Related product $index: ${product.name}, category: ${product.category}")
                    }
                    
                    _uiState.value = _uiState.value.copy(
                        relatedProducts = relatedProducts
                    )
                    
                    Log.d("ProductViewModel", "Updated UI state with related products: ${_uiState.value.relatedProducts.size}")
                }
            } catch (e: Exception) {
                // Failures while collecting are only logged, and the last related list received
                // stays in state.
                Log.e("ProductViewModel", "Error loading related products: ${e.message}")
            }
        }
    }
}
