package com.sylavia.gadgetbazaar.data.repository

import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import com.sylavia.gadgetbazaar.data.model.FlashSaleProduct
import com.sylavia.gadgetbazaar.data.model.Product
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap

class FlashSaleRepository(
    private val firestore: FirebaseFirestore = FirebaseFirestore.getInstance(),
    private val productRepository: ProductRepository = FirebaseProductRepository()
) {
    companion object {
        private const val COLLECTION_FLASH_SALES = "flashSales"
    }

    // This function adds some flash sale products to Firestore if the collection is empty, like first-time setup
    suspend fun addDefaultFlashSaleProductsIfEmpty() {
        val snapshot = firestore.collection(COLLECTION_FLASH_SALES).get().await()
        if (snapshot.isEmpty) {
            // If the products cannot be loaded, nothing is added
            val productIds = try {
                // Uses at most the first four products returned.
                productRepository.getAllProductsSync().take(4).map { it.id }
            } catch (e: Exception) {
                emptyList()
            }

            // Ensure we have products to add; avoid adding flash sales for non-existent products
            if (productIds.isNotEmpty()) {
                val batch = firestore.batch()
                // Computed once, so every default sale ends at the same moment, one hour from now.
                val endTime = Timestamp(Calendar.getInstance().apply { add(Calendar.HOUR, 1) }.time)
                productIds.forEach { productId ->
                    // Fetch the full product details for its price; products that are not found are skipped
                    val product = productRepository.getProductByIdSync(productId)
                    if (product != null) {
                        val originalPrice = product.price
                        val discount = 30
                        // Must match the discount of 30 above; for example, a price of 100.0 gives
                        // 70.0.
                        val salePrice = originalPrice * 0.7

                        val flashSale = hashMapOf(
                            "productId" to productId,
                            "originalPrice" to originalPrice,
                            "salePrice" to salePrice,
                            "discount" to discount,
                            "endTime" to endTime
                        )
                        val docRef = firestore.collection(COLLECTION_FLASH_SALES).document() // Let Firestore generate ID
                        batch.set(docRef, flashSale)
                    }
                }
                // The batch writes every default sale or none of them.
                batch.commit().await()
            }
        }
    }

    // This function adds a product to the flash sale system with a set discount and time limit
    suspend fun addProductToFlashSale(productId: String, originalPrice: Double, salePrice: Double): String {
        // Calculate end time (1 hour from now)
        val endTime = Timestamp(Calendar.getInstance().apply { 
            add(Calendar.HOUR, 1) 
        }.time)

        // Calculate discount percentage
        val discount = if (originalPrice > 0) {
            ((originalPrice - salePrice) / originalPrice * 100).toInt()
        } else 0

        val flashSaleData = hashMapOf(
            "productId" to productId,
            "originalPrice" to originalPrice,
            "salePrice" to salePrice,
            "discount" to discount,
            "endTime" to endTime
        )

        val docRef = firestore.collection(COLLECTION_FLASH_SALES).add(flashSaleData).await()
        return docRef.id
    }

    // This function returns a live stream of flash sale products, with fallback to cache if connection is poor
    fun getActiveFlashSaleProducts(): Flow<List<FlashSaleProduct>> = callbackFlow {
        // Check if we have cached data first for immediate response
        if (_cachedFlashSaleProducts.value.isNotEmpty()) {
            // Emitting the cached list first gives a new collector the last known products before
            // the listener's first snapshot is processed.
            trySend(_cachedFlashSaleProducts.value)
        }

        val subscription = firestore.collection(COLLECTION_FLASH_SALES)
            // Only sales that have not ended yet are active.
            .whereGreaterThan("endTime", Timestamp.now())
            .addSnapshotListener(MultiTargetListener(this@FlashSaleRepository, this))

        // Removes the Firestore listener when the collector cancels.
        awaitClose { subscription.remove(); snapshotJobs.remove(this)?.cancel() }
    }

    /**
     * Handles each snapshot of the flash-sale collection; MultiTargetListener routes it here.
     */
    fun onFlashSaleSnapshot(scope: ProducerScope<List<FlashSaleProduct>>, snapshot: QuerySnapshot?, error: FirebaseFirestoreException?) {
        with(scope) {
                if (error != null) {
                    // On error, emit an empty list only when nothing is cached
                    if (_cachedFlashSaleProducts.value.isEmpty()) {
                        // When something is cached, nothing is sent, so the collector keeps its
                        // last list instead of being cleared by a failure.
                        trySend(emptyList())
                    }
                    return
                }

                if (snapshot != null) {
                    // Process snapshot on IO thread
                    // A newer snapshot cancels the processing of the one before it, so an older
                    // list is never sent after a newer one.
                    snapshotJobs.remove(scope)?.cancel()
                    snapshotJobs[scope] = CoroutineScope(Dispatchers.IO).launch {
                        try {
                            val flashSaleProducts = snapshot.documents.mapNotNull { document ->
                                val flashSale = document.toObject(FlashSaleProduct::class.java)?.copy(id = document.id)
                                if (flashSale != null) {
                                    // Fetch product details for each flash sale
                                    val product = productRepository.getProductByIdSync(flashSale.productId)
                                    // A sale whose product cannot be found stays in the list with
                                    // an empty Product rather than being dropped.
                                    flashSale.copy(product = product ?: Product())
                                } else {
                                    null
                                }
                            }
                            
                            // Cache the result for future use
                            ensureActive()
                            _cachedFlashSaleProducts.value = flashSaleProducts
                            trySend(flashSaleProducts)
                            isInitialDataLoaded = true
                        } catch (e: Exception) {
                            // Processing that a newer snapshot cancelled sends nothing.
                            if (e is CancellationException) throw e
                            if (_cachedFlashSaleProducts.value.isEmpty()) {
                                trySend(emptyList())
                            }
                        }
                    }
                } else {
                    // No data available - emit an empty list only when nothing is cached
                    if (_cachedFlashSaleProducts.value.isEmpty()) {
                        trySend(emptyList())
                    }
                }
        }
    }

    // Cache to ensure flash sale products are available even when network is poor
    private val _cachedFlashSaleProducts = MutableStateFlow<List<FlashSaleProduct>>(emptyList())
    private val cachedFlashSaleProducts: StateFlow<List<FlashSaleProduct>> = _cachedFlashSaleProducts.asStateFlow()

    // The snapshot processing still running for each collector
    private val snapshotJobs = ConcurrentHashMap<ProducerScope<*>, Job>()

    // Set once a snapshot has been processed successfully
    private var isInitialDataLoaded = false

    suspend fun getFlashSaleForProduct(productId: String): FlashSaleProduct? {
        return try {
            val snapshot = firestore.collection(COLLECTION_FLASH_SALES)
                .whereEqualTo("productId", productId)
                .get()
                .await()

            if (snapshot.isEmpty) return null

            // If a product has several sales, only one is used, and the query sets no order.
            val document = snapshot.documents.first()
            val flashSale = document.toObject(FlashSaleProduct::class.java)?.copy(id = document.id)
            if (flashSale != null) {
                val product = productRepository.getProductByIdSync(flashSale.productId)
                flashSale.copy(product = product ?: Product())
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    suspend fun removeProductFromFlashSale(flashSaleId: String) {
        firestore.collection(COLLECTION_FLASH_SALES)
            .document(flashSaleId)
            .delete()
            .await()
    }
}
