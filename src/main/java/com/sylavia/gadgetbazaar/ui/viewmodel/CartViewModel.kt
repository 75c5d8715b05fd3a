/*
 * Keeps the cart screen's state as one immutable CartUiState in a StateFlow, where every change
 * copies the current value and replaces only the fields it touches. loadCart collects the
 * repository's cart flow and writes the cart, the loading flags and isCartEmpty; for a non-empty
 * cart it also starts loading recommendations. addToCart, updateQuantity, removeItem and clearCart
 * each set isUpdating, call the repository and reset the flag. Only addToCart then calls loadCart;
 * the other three do not reload. cartJob keeps a single cart collection running at a time.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylavia.gadgetbazaar.data.model.Cart
import com.sylavia.gadgetbazaar.data.model.Product
import com.sylavia.gadgetbazaar.data.repository.CartRepository
import com.sylavia.gadgetbazaar.data.repository.ProductRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CartViewModel @Inject constructor(
    private val cartRepository: CartRepository,
    private val productRepository: ProductRepository
) : ViewModel() {

    /**
     * Writes to .value read, copy and set in separate steps, so two coroutines writing at once can
     * lose one change; applyRewardDiscount uses update instead.
     */
    private val _uiState = MutableStateFlow(CartUiState())
    val uiState: StateFlow<CartUiState> = _uiState
    
    // Flow of cart item count
    val cartItemCount: Flow<Int> = uiState.map { it.cart.items.size }

    private val TAG = "CartViewModel"

    // The running collection of the cart flow, replaced by each loadCart
    private var cartJob: Job? = null

    /**
     * The first load starts as soon as the view model is created, so the screen sees isLoading
     * before any cart arrives.
     */
    init {
        loadCart()
    }
    
    // Load recommended products based on popular products not in cart
    private fun loadRecommendedProducts(cart: Cart) {
        // launchIn starts the collection as its own job in viewModelScope, so this outer coroutine
        // finishes right after setting it up.
        viewModelScope.launch {
            try {
                // Get IDs of products already in cart
                val cartProductIds = cart.items.map { it.id }
                
                // Get popular products from repository
                val popularProductsFlow = productRepository.getPopularProducts(4)
                
                // With four popular products and one of them already in the cart, the filter
                // leaves three; take(4) only caps the list.
                popularProductsFlow
                    .onEach { popularProducts ->
                        // Filter out products already in cart and take only what we need
                        val recommendedProducts = popularProducts
                            .filter { product -> !cartProductIds.contains(product.id) }
                            .take(4)
                        
                        // Each emission of the popular-products flow replaces the whole
                        // recommendation list.
                        _uiState.value = _uiState.value.copy(
                            recommendedProducts = recommendedProducts,
                            isRefreshing = false
                        )
                    }
                    .catch { error ->
                        Log.e(TAG, "Error loading recommended products: ${error.message}", error)
                        // onEach sits upstream of catch, so a failure inside the filtering code
                        // also ends up here and leaves the previous recommendations in place.
                        _uiState.value = _uiState.value.copy(isRefreshing = false)
                    }
                    .launchIn(viewModelScope)
            } catch (e: Exception) {
                // This only covers the getPopularProducts call and the setup, because the
                // collection runs in the job that launchIn started.
                Log.e(TAG, "Exception in loadRecommendedProducts: ${e.message}", e)
                _uiState.value = _uiState.value.copy(isRefreshing = false)
            }
        }
    }

    // Load cart data
    fun loadCart() {
        viewModelScope.launch {
            // Clearing errorMessage here stops a message from an earlier failed load from showing
            // after a reload.
            _uiState.value = _uiState.value.copy(isLoading = true, errorMessage = null)
            
            try {
                // collect suspends for as long as the cart flow keeps emitting, so this coroutine
                // stays alive and each emitted cart updates the state.
                cartRepository.getCart()
                    .catch { error ->
                        Log.e(TAG, "Error loading cart: ${error.message}", error)
                        // catch swallows the error and completes the flow, so the previously shown
                        // cart stays while the error message is set.
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            errorMessage = error.message ?: "Unknown error"
                        )
                    }
                    .collect { cart ->
                        Log.d(TAG, "Cart loaded with ${cart.items.size} items. Total: ${cart.totalAmount}")
                        // An empty cart does not reload recommendations, so any list from an
                        // earlier load stays in the state.
                        if (cart.items.isNotEmpty()) {
                            cart.items.forEach { item ->
                                Log.d(TAG, "Cart item: ${item.productName}, quantity: ${item.quantity}")
                            }
                            
                            // Load recommended products based on cart items
                            loadRecommendedProducts(cart)
                        }
                        // isCartEmpty comes from the emitted cart: zero items gives true.
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            cart = cart,
                            isCartEmpty = cart.items.isEmpty()
                        )
                    }
            } catch (e: Exception) {
                // A load that a later one replaced ends here quietly, leaving the cart it showed.
                if (e is CancellationException) throw e
                // This is reached when getCart itself throws or the collect block throws, since
                // the catch operator only sees errors from upstream.
                Log.e(TAG, "Exception in loadCart: ${e.message}", e)
                // Unlike the catch operator, this path replaces the cart with an empty guest cart.
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    cart = Cart("guest"), // Provide an empty cart instead of null
                    errorMessage = e.message ?: "Unknown error"
                )
            }
        }
            // The collector of the previous load stops, so repeated loads do not pile up.
            .also { cartJob?.cancel(); cartJob = it }
    }
    
    // Add product to cart
    fun addToCart(product: Product) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isUpdating = true)
            
            try {
                // With price 100, discountedPrice 80 and hasDiscount true, the item is stored at
                // 80. The quantity is always 1.
                cartRepository.addToCart(
                    product.id,
                    product.name,
                    if (product.hasDiscount) product.discountedPrice else product.price, // Discounted price when available
                    product.imageUrl,
                    1, // Default quantity
                    product.reviewCount
                )
                // The flag is cleared before the reload, so isUpdating and isLoading do not
                // overlap.
                _uiState.value = _uiState.value.copy(isUpdating = false)
                // Reload cart to show updated contents
                loadCart()
            } catch (e: Exception) {
                // A failed add does not reload, and the cart shown before the add remains.
                Log.e(TAG, "Error adding to cart: ${e.message}", e)
                _uiState.value = _uiState.value.copy(
                    isUpdating = false,
                    errorMessage = e.message ?: "Unknown error"
                )
            }
        }
    }

    // Update quantity of product in cart
    fun updateQuantity(productId: String, quantity: Int) {
        // Zero or negative quantities are ignored with no state change, so removing an item goes
        // through removeItem.
        if (quantity < 1) return
        
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isUpdating = true)
            
            try {
                // No reload follows here; the shown cart changes only through the running cart
                // collection.
                cartRepository.updateQuantity(productId, quantity)
                _uiState.value = _uiState.value.copy(isUpdating = false)
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(
                    isUpdating = false,
                    errorMessage = e.message ?: "Unknown error"
                )
            }
        }
    }

    // Remove item from cart
    fun removeItem(productId: String) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isUpdating = true)
            
            try {
                cartRepository.removeFromCart(productId)
                _uiState.value = _uiState.value.copy(isUpdating = false)
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(
                    isUpdating = false,
                    errorMessage = e.message ?: "Unknown error"
                )
            }
        }
    }

    // Clear cart
    fun clearCart() {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isUpdating = true)
            
            try {
                cartRepository.clearCart()
                _uiState.value = _uiState.value.copy(isUpdating = false)
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(
                    isUpdating = false,
                    errorMessage = e.message ?: "Unknown error"
                )
            }
        }
    }

    // Reload cart data
    fun reloadCart() {
        // Same as loadCart, so it also cancels the collection already running.
        loadCart()
    }
    
    // Apply reward discount
    fun applyRewardDiscount() {
        // update retries its lambda until the compare-and-set succeeds, so this flag is not lost
        // to another write. Only the flag changes here; no amount is recalculated.
        _uiState.update { currentState ->
            currentState.copy(
                rewardApplied = true
            )
        }
    }
}
