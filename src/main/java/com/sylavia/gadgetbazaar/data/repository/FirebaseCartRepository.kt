/*
 * Keeps a user's shopping cart in a StateFlow and mirrors it to a Firestore document in the
 * "carts" collection whose id is the user id. On construction it picks the signed-in uid or
 * "guest", seeds the flow with an empty cart for that id, and for signed-in users attaches a
 * snapshot listener whose updates reach onCartSnapshot and replace the flow's value. Each mutating
 * call reads the current cart, derives a new one through Cart's own methods, publishes it to the
 * flow, then, unless the owner is "guest", overwrites the whole document and suspends until the
 * write completes. Failures are logged and rethrown to the caller.
 */
package com.sylavia.gadgetbazaar.data.repository

import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.FirebaseFirestore
import com.sylavia.gadgetbazaar.data.model.Cart
import com.sylavia.gadgetbazaar.data.model.CartItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.tasks.await

/**
 * Firebase implementation of CartRepository that uses Firestore for persistence
 */
class FirebaseCartRepository : CartRepository {
    private val firestore = FirebaseFirestore.getInstance()
    private val auth = FirebaseAuth.getInstance()
    private val cartsCollection = firestore.collection("carts")
    private val TAG = "FirebaseCartRepository"
    
    // This StateFlow will update in real-time when the cart changes
    private val cartStateFlow = MutableStateFlow(Cart())
    
    /**
     * The user id is read only here, so the cart's owner is fixed for the life of this instance; a
     * guest cart gets no listener and lives only in memory.
     */
    init {
        val userId = getCurrentUserId()
        cartStateFlow.value = Cart(userId)
        if (userId != "guest") {
            setupCartListener(userId)
        }
    }
    
    /**
     * Get the user ID of the currently logged in user or "guest" if no user is logged in
     */
    private fun getCurrentUserId(): String {
        // "guest" is also the value every write path checks before touching Firestore.
        return auth.currentUser?.uid ?: "guest"
    }
    
    /**
     * Set up a real-time listener for cart changes from Firestore
     */
    private fun setupCartListener(userId: String) {
        // The document id is the user id, the same path the write methods set.
        cartsCollection.document(userId)
            .addSnapshotListener(MultiTargetListener(userId, 2, this))
    }

    companion object {
        /**
         * Handles each snapshot of the user's cart document; MultiTargetListener routes it here.
         */
        @JvmStatic
        fun onCartSnapshot(repository: FirebaseCartRepository, userId: String, snapshot: DocumentSnapshot?, e: FirebaseFirestoreException?) {
            // Using with(repository) lets this static function reach the instance's private TAG
            // and cartStateFlow.
            with(repository) {
                // On a listener error the flow keeps its current value.
                if (e != null) {
                    Log.e(TAG, "Error listening to cart changes: ${e.message}")
                    return
                }
                
                // When the document does not exist, such as for a user who has never saved a cart,
                // the flow keeps its seeded empty Cart.
                if (snapshot != null && snapshot.exists()) {
                    try {
                        // Convert Firestore document to Cart
                        val itemsList = snapshot.get("items") as? List<Map<String, Any>> ?: emptyList()
                        // mapNotNull drops only entries that fail to parse. quantity and reviews
                        // must be stored as Long, Firestore's integer type, while price accepts
                        // any Number, so both 5 and 5.0 parse.
                        val cartItems = itemsList.mapNotNull { map ->
                            try {
                                CartItem(
                                    id = map["id"] as String,
                                    productName = map["productName"] as String,
                                    quantity = (map["quantity"] as Long).toInt(),
                                    price = (map["price"] as Number).toDouble(),
                                    imageUrl = map["imageUrl"] as String,
                                    reviews = if (map.containsKey("reviews")) (map["reviews"] as Long).toInt() else 0
                                )
                            } catch (e: Exception) {
                                Log.e(TAG, "Error parsing cart item: ${e.message}")
                                null
                            }
                        }
                        
                        // The total is taken as stored, not recomputed from the parsed items.
                        val totalAmount = snapshot.getDouble("totalAmount") ?: 0.0
                        
                        // The userId is the one captured when the listener was registered.
                        cartStateFlow.value = Cart(userId, cartItems.toMutableList(), totalAmount)
                    } catch (e: Exception) {
                        Log.e(TAG, "Error updating cart from snapshot: ${e.message}")
                    }
                }
            }
        }
    }
    
    override fun getCart(): StateFlow<Cart> {
        // Callers share this one flow, so they see both local edits and remote snapshots.
        return cartStateFlow
    }
    
    override suspend fun addToCart(item: CartItem) {
        try {
            val currentCart = cartStateFlow.value
            val updatedCart = currentCart.addItem(item)
            // The flow already holds updatedCart when the write runs, so if the write throws, the
            // exception propagates with the new value still published.
            cartStateFlow.value = updatedCart
            
            // Only save to Firestore if not a guest
            if (currentCart.userId != "guest") {
                // set without merge replaces the entire document with the cart's map.
                cartsCollection.document(currentCart.userId)
                    .set(updatedCart.toMap())
                    .await()
            }
            
            // This log runs only after any Firestore write has finished.
            Log.d(TAG, "Added item to cart: ${item.productName}. Cart now has ${updatedCart.items.size} items")
        } catch (e: Exception) {
            Log.e(TAG, "Error adding item to cart: ${e.message}")
            // Rethrowing lets callers react to the failure.
            throw e
        }
    }
    
    override suspend fun removeFromCart(itemId: String) {
        try {
            val currentCart = cartStateFlow.value
            val updatedCart = currentCart.removeItem(itemId)
            cartStateFlow.value = updatedCart
            
            // Only save to Firestore if not a guest
            if (currentCart.userId != "guest") {
                cartsCollection.document(currentCart.userId)
                    .set(updatedCart.toMap())
                    .await()
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error removing item from cart: ${e.message}")
            throw e
        }
    }
    
    override suspend fun updateQuantity(itemId: String, quantity: Int) {
        try {
            val currentCart = cartStateFlow.value
            val updatedCart = currentCart.updateQuantity(itemId, quantity)
            cartStateFlow.value = updatedCart
            
            // Only save to Firestore if not a guest
            if (currentCart.userId != "guest") {
                cartsCollection.document(currentCart.userId)
                    .set(updatedCart.toMap())
                    .await()
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error updating item quantity: ${e.message}")
            throw e
        }
    }
    
    // Convenience function to create and add an item in one step
    override suspend fun addToCart(
        id: String,
        productName: String,
        price: Double,
        imageUrl: String,
        quantity: Int,
        reviews: Int
    ) {
        val item = CartItem(
            id = id,
            productName = productName,
            price = price,
            quantity = quantity,
            imageUrl = imageUrl,
            reviews = reviews
        )
        // Delegating keeps the flow update and the persistence in one method.
        addToCart(item)
    }
    
    override suspend fun clearCart() {
        try {
            val currentCart = cartStateFlow.value
            // The emptied cart is written as a document rather than deleted, so the listener still
            // sees an existing document.
            val emptyCart = currentCart.clear()
            cartStateFlow.value = emptyCart
            
            // Only save to Firestore if not a guest
            if (currentCart.userId != "guest") {
                cartsCollection.document(currentCart.userId)
                    .set(emptyCart.toMap())
                    .await()
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error clearing cart: ${e.message}")
            throw e
        }
    }
}
