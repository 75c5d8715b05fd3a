/*
 * Drives a checkout flow through the address, summary, payment, processing and confirmation steps,
 * and keeps all screen data in one CheckoutState flow that the UI observes. loadCartData fills the
 * cart from the cart repository. When that cart is empty and the id passed in does not start with
 * "cart-", it instead loads one product document, priced by an active flash sale or by its
 * discount. loadCartData also starts a profile load that fills in the user name and default
 * address. Moving forward from the payment step starts processOrder, which builds an order from
 * the current state, saves it through the order repository and clears the cart only when an id
 * comes back.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylavia.gadgetbazaar.data.model.Address
import com.sylavia.gadgetbazaar.data.model.CartItem
import com.sylavia.gadgetbazaar.data.model.OrderStatus
import com.sylavia.gadgetbazaar.data.model.ShoppingCart
import com.sylavia.gadgetbazaar.data.repository.CartRepository
import com.sylavia.gadgetbazaar.di.AppModule.INSTANCE as AppModule
import com.sylavia.gadgetbazaar.util.FirebaseManager.INSTANCE as FirebaseManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import java.util.UUID

class CheckoutViewModel : ViewModel() {
    /**
     * Every change below goes through update, which applies the lambda to the latest value with
     * compare-and-set, so coroutines writing different fields at the same time do not overwrite
     * each other.
     */
    private val _uiState = MutableStateFlow(CheckoutState())
    val uiState: StateFlow<CheckoutState> = _uiState.asStateFlow()

    private val orderRepository = AppModule.provideOrderRepository()

    private val TAG = "CheckoutViewModel"

    // Inject cart repository
    private val cartRepository: CartRepository = AppModule.provideCartRepository()

    init {
        // Start with an empty address and cart; filled in from Firebase or user input
        _uiState.update {
            it.copy(
                address = Address("", "", "", "", "India"),
                cart = ShoppingCart(emptyList(), 0.0)
            )
        }
    }

    /**
     * Returns the id from the order repository, or an empty string when there is no signed-in
     * user, the total is not above zero, or the save throws. processOrder treats an empty result
     * as failure.
     */
    private suspend fun saveOrderToFirestore(): String {
        val currentUser = FirebaseManager.getCurrentUser()
        // "guest" marks the missing-user case only inside this method and is rejected just below.
        val userId = currentUser?.uid ?: "guest"
        Log.d(TAG, "Saving order to Firestore for user: $userId")

        if (userId == "guest") {
            Log.e(TAG, "Cannot create order: User not logged in")
            return ""
        }

        // Create order object from current state
        val state = _uiState.value
        Log.d(TAG, "Creating order with ${state.cart.items.size} items, total: ${state.cart.totalAmount}")
        // Nothing to pay for, as with a product whose price could not be read, places no order.
        if (state.cart.totalAmount <= 0.0) {
            Log.e(TAG, "Cannot create order: total is ${state.cart.totalAmount}")
            return ""
        }

        // The order is a snapshot of the current uiState: cart items, total, address and payment
        // method as they stand when this runs. Its status is set to CONFIRMED before the save
        // result is known.
        val order = com.sylavia.gadgetbazaar.data.model.Order(
            "",
            userId = userId,
            items = state.cart.items,
            totalAmount = state.cart.totalAmount,
            address = state.address,
            status = OrderStatus.CONFIRMED,
            paymentMethod = state.paymentMethod,
            createdAt = System.currentTimeMillis()
        )

        // Log the order details for debugging
        Log.d(TAG, "Order details:")
        Log.d(TAG, "- userId: ${order.userId}")
        Log.d(TAG, "- items count: ${order.items.size}")
        order.items.forEachIndexed { index, item ->
            Log.d(TAG, "- item $index: ${item.productName}, ${item.quantity}x ${item.price}")
        }
        Log.d(TAG, "- totalAmount: ${order.totalAmount}")
        Log.d(TAG, "- address: ${order.address.street}, ${order.address.city}, ${order.address.state}")
        Log.d(TAG, "- paymentMethod: ${order.paymentMethod}")

        // Save to Firestore
        return try {
            // Any exception from the repository is caught here, so this method itself returns
            // normally and signals failure only through the empty string.
            val orderId = orderRepository.createOrder(order)
            Log.d(TAG, "Order created successfully with ID: $orderId")
            orderId
        } catch (e: Exception) {
            Log.e(TAG, "Error saving order to Firestore: ${e.message}", e)
            ""
        }
    }

    fun moveToNextStep() {
        // The step order is a fixed chain. Each call moves exactly one step, and CONFIRMATION is
        // terminal for forward moves.
        val nextStep = when (_uiState.value.currentStep) {
            CheckoutStep.ADDRESS -> CheckoutStep.SUMMARY
            CheckoutStep.SUMMARY -> CheckoutStep.PAYMENT
            // processOrder only launches a coroutine, so the step becomes PROCESSING right away.
            // The outcome arrives later through isLoading and orderId. Reaching CONFIRMATION needs
            // one more call to this method.
            CheckoutStep.PAYMENT -> {
                processOrder()
                CheckoutStep.PROCESSING
            }
            CheckoutStep.PROCESSING -> CheckoutStep.CONFIRMATION
            CheckoutStep.CONFIRMATION -> return
        }
        _uiState.update { it.copy(currentStep = nextStep) }
    }

    fun moveToPreviousStep() {
        // Mirror of moveToNextStep, with ADDRESS as the terminal step. Going back from PROCESSING
        // does not cancel an order coroutine that is already running.
        val previousStep = when (_uiState.value.currentStep) {
            CheckoutStep.ADDRESS -> return
            CheckoutStep.SUMMARY -> CheckoutStep.ADDRESS
            CheckoutStep.PAYMENT -> CheckoutStep.SUMMARY
            CheckoutStep.PROCESSING -> CheckoutStep.PAYMENT
            CheckoutStep.CONFIRMATION -> CheckoutStep.PROCESSING
        }
        _uiState.update { it.copy(currentStep = previousStep) }
    }

    /**
     * Called only from loadCartData. It launches its own coroutine, so it runs alongside the cart
     * collection and does not wait for it. Nothing happens when no user is signed in.
     */
    private fun loadUserProfile() {
        // Try to load user's name and default address from profile
        val currentUser = FirebaseManager.getCurrentUser()
        if (currentUser != null) {
            // Use coroutines to load user profile
            viewModelScope.launch {
                try {
                    val userProfileRef = FirebaseManager.getUserProfileRef(currentUser.uid)
                    val snapshot = userProfileRef.get().await()

                    if (snapshot.exists()) {
                        // Get user name
                        val name = snapshot.getString("name") ?: currentUser.displayName ?: ""
                        val phone = snapshot.getString("phone") ?: ""

                        // The name is written before the address is read. If the address parsing
                        // below throws, the name stays set and only the address is skipped.
                        _uiState.update { it.copy(userName = name) }

                        // Get default address if available
                        val addressMap = snapshot.get("address") as? Map<*, *>
                        if (addressMap != null) {
                            // A value that exists but is not a String makes this cast throw, and
                            // the catch below logs it. A missing key or null value becomes an
                            // empty string instead.
                            val street = addressMap["street"] as String? ?: ""
                            val city = addressMap["city"] as String? ?: ""
                            val state = addressMap["state"] as String? ?: ""
                            val zipCode = addressMap["zipCode"] as String? ?: ""
                            // A missing country falls back to "India", the same default used by
                            // init and updateAddress.
                            val country = addressMap["country"] as String? ?: "India"

                            val address = Address(street, city, state, zipCode, country)
                            _uiState.update { it.copy(address = address) }
                        }
                    } else {
                        // If profile doesn't exist, use auth display name
                        val displayName = currentUser.displayName
                        if (!displayName.isNullOrBlank()) {
                            _uiState.update { it.copy(userName = currentUser.displayName ?: "") }
                        }
                    }
                } catch (e: Exception) {
                    // Log error
                    Log.e(TAG, "Error loading user profile: ${e.message}")
                }
            }
        }
    }

    /**
     * Runs the save in viewModelScope with isLoading raised. Both failure paths end in the same
     * state: loading off, orderId empty and status PENDING.
     */
    private fun processOrder() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            try {
                // Generate order ID if not already present
                generateOrderId()

                // Save order to Firestore
                val orderId = saveOrderToFirestore()

                // The cart is cleared only after a non-empty id, so a failed save leaves the cart
                // for another attempt.
                if (orderId.isNotEmpty()) {
                    // Clear cart after successful order
                    cartRepository.clearCart()

                    _uiState.update { it.copy(
                        isLoading = false,
                        orderId = orderId
                    ) }
                } else {
                    // Handle failure to create order
                    Log.e(TAG, "Failed to create order in Firestore")
                    _uiState.update { it.copy(isLoading = false, orderId = "", orderStatus = OrderStatus.PENDING) }
                }
            } catch (e: Exception) {
                // Handle error
                Log.e(TAG, "Error creating order: ${e.message}")
                _uiState.update { it.copy(isLoading = false, orderId = "", orderStatus = OrderStatus.PENDING) }
            }
        }
    }

    /**
     * Builds a one-item cart whose name uses the last four characters of the id, so "abc12345"
     * shows as "Product #2345". The price and total are 0.0, which saveOrderToFirestore refuses to
     * turn into an order.
     */
    private fun showFallbackProduct(productId: String) {
        _uiState.update {
            val productName = "Product #${productId.takeLast(4)}"
            val price = 0.0  // Default price if we can't get it from product

            val cartItems = listOf(
                CartItem(
                    id = productId,
                    productName = productName,
                    price = price,
                    quantity = 1,
                    imageUrl = "https://example.com/product.jpg",
                    isFlashSale = false
                )
            )

            it.copy(
                cart = ShoppingCart(cartItems, price),
                isLoading = false
            )
        }
    }

    /**
     * Does nothing when orderId already holds a non-blank value, so repeated calls keep the first
     * id.
     */
    fun generateOrderId() {
        if (_uiState.value.orderId.isBlank()) {
            // A random UUID string starts with eight hex digits before its first hyphen, so the id
            // is "ORD-" followed by eight uppercase hex characters.
            val orderId = "ORD-" + UUID.randomUUID().toString().take(8).uppercase()
            _uiState.update {
                it.copy(
                    orderId = orderId,
                    orderStatus = OrderStatus.CONFIRMED
                )
            }
        }
    }

    /**
     * cartId is either a cart id, recognised only by the "cart-" prefix, or a product id for a
     * single-item checkout. The prefix check below chooses which path an empty cart takes.
     */
    fun loadCartData(cartId: String) {
        // Use coroutine to load cart data from repository
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }

            // Load user profile data; the cart collect below runs for as long as the view model
            loadUserProfile()
            try {
                // Load cart from repository
                cartRepository.getCart().collect { cart ->
                    Log.d("CheckoutViewModel", "Loaded cart with ${cart.items.size} items. Total: ${cart.totalAmount}")

                    // If cart is valid and has items, update state
                    if (cart.items.isNotEmpty()) {
                        _uiState.update {
                            it.copy(
                                cart = ShoppingCart(cart.items.toList(), cart.totalAmount), // Copy the items list
                                isLoading = false
                            )
                        }
                    } else {
                        // If cart is empty, log a warning
                        Log.w("CheckoutViewModel", "Cart is empty or could not be loaded")

                        // If cartId is provided and is not a cart ID, use it directly as the product ID
                        if (cartId.isNotEmpty() && !cartId.startsWith("cart-")) {
                            Log.d("CheckoutViewModel", "Using cartId as productId for direct checkout: $cartId")

                            // Get product details directly by ID
                            viewModelScope.launch {
                                try {
                                    val productRef = FirebaseManager.getProductsRef().document(cartId)
                                    val productDoc = productRef.get().await()

                                    if (productDoc.exists()) {
                                        val data = productDoc.data
                                        // A document that exists but has no data, a missing
                                        // document and any thrown error all end in
                                        // showFallbackProduct.
                                        if (data == null) {
                                            Log.e("CheckoutViewModel", "Product data is null for ID: $cartId")
                                            showFallbackProduct(cartId)
                                            return@launch
                                        }

                                        val productName = data["name"] as? String ?: "Product #${cartId.takeLast(4)}"
                                        // A missing or non-numeric price becomes 0.0.
                                        // discountPercent is truncated to an Int, so 12.7 counts
                                        // as 12.
                                        val originalPrice = (data["price"] as? Number)?.toDouble() ?: 0.0
                                        val discountPercent = (data["discountPercent"] as? Number)?.toInt() ?: 0

                                        // Check if product is in an active flash sale
                                        var finalPrice = originalPrice
                                        var isFlashSale = false

                                        // Query flash sales for this product
                                        try {
                                            val flashSalesRef = FirebaseManager.getFlashSalesRef()
                                            // Only the first matching flash-sale document is
                                            // checked. If several sales name this product, the
                                            // rest are ignored.
                                            val flashSaleQuery = flashSalesRef.whereEqualTo("productId", cartId).get().await()

                                            if (!flashSaleQuery.isEmpty) {
                                                val flashSaleDoc = flashSaleQuery.documents.first()
                                                val saleData = flashSaleDoc.data

                                                if (saleData != null) {
                                                    val salePrice = (saleData["salePrice"] as? Number)?.toDouble()
                                                    val endTime = saleData["endTime"] as? com.google.firebase.Timestamp

                                                    // If we found a valid active flash sale, use the sale price
                                                    if (salePrice != null && endTime != null) {
                                                        val currentTime = java.util.Date()
                                                        if (endTime.toDate().after(currentTime)) {
                                                            finalPrice = salePrice
                                                            isFlashSale = true
                                                            Log.d("CheckoutViewModel", "Using flash sale price: $finalPrice for product $cartId")
                                                        }
                                                    }
                                                }
                                            }
                                        } catch (e: Exception) {
                                            // A failed flash-sale lookup is logged and otherwise
                                            // ignored, so pricing falls back to the original price
                                            // and the discount.
                                            Log.e("CheckoutViewModel", "Error checking flash sale: ${e.message}", e)
                                        }

                                        // If not a flash sale but there's a regular discount, apply it
                                        if (!isFlashSale && discountPercent > 0) {
                                            // For example, a price of 1000.0 with discountPercent
                                            // 15 gives a multiplier of 0.85 and a final price of
                                            // 850.0. A flash sale always takes priority over this
                                            // discount.
                                            val discountMultiplier = 1 - discountPercent / 100.0
                                            finalPrice = originalPrice * discountMultiplier
                                            Log.d("CheckoutViewModel", "Using discounted price: $finalPrice for product $cartId")
                                        }

                                        val imageUrl = data["imageUrl"] as? String ?: "https://example.com/product.jpg"

                                        // Create a basic cart with just this product
                                        _uiState.update {
                                            val cartItems = listOf(
                                                CartItem(
                                                    id = cartId,
                                                    productName = productName,
                                                    price = finalPrice,
                                                    quantity = 1,
                                                    imageUrl = imageUrl,
                                                    isFlashSale = isFlashSale
                                                )
                                            )

                                            // With a quantity of 1, the cart total equals the
                                            // single item's final price.
                                            it.copy(
                                                cart = ShoppingCart(cartItems, finalPrice),
                                                isLoading = false
                                            )
                                        }
                                    } else {
                                        Log.e("CheckoutViewModel", "Product not found with ID: $cartId")
                                        showFallbackProduct(cartId)
                                    }
                                } catch (e: Exception) {
                                    Log.e("CheckoutViewModel", "Error fetching product: ${e.message}", e)
                                    // Use a fallback product
                                    showFallbackProduct(cartId)
                                }
                            }
                        } else {
                            // An empty cart with a "cart-" id or no id simply stops the spinner
                            // and leaves the current cart in place.
                            _uiState.update { it.copy(isLoading = false) }
                        }
                    }
                }


            } catch (e: Exception) {
                // This catch sees errors raised by the collection itself. Errors from the nested
                // product lookup are handled inside that coroutine.
                Log.e("CheckoutViewModel", "Error loading cart data: ${e.message}", e)
                _uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * Replaces the whole address at once. Fields are not merged with the address loaded from the
     * profile.
     */
    fun updateAddress(street: String, city: String, state: String, zipCode: String, country: String = "India") {
        _uiState.update {
            it.copy(
                address = Address(
                    street = street,
                    city = city,
                    state = state,
                    zipCode = zipCode,
                    country = country
                )
            )
        }
    }

    fun updatePaymentMethod(method: String) {
        _uiState.update { it.copy(paymentMethod = method) }
    }

    fun updateUserName(name: String) {
        _uiState.update { it.copy(userName = name) }
    }
}
