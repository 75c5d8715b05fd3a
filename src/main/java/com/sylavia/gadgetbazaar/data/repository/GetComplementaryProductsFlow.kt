package com.sylavia.gadgetbazaar.data.repository

import android.util.Log
import com.google.firebase.firestore.Query
import com.sylavia.gadgetbazaar.data.model.Product
import com.sylavia.gadgetbazaar.util.FirebaseManager.INSTANCE as FirebaseManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await

/**
 * Gets products that complement the given categories.
 * Featured products from those categories are preferred, with top-rated products as a fallback.
 *
 * @param categories Categories to look up featured products in
 * @param limit Maximum number of products to query
 * @param excludeProductIds Products to exclude from the result
 * @return Flow of complementary products
 */
internal fun FirebaseProductRepository.getComplementaryProducts(
    categories: List<String>,
    limit: Int,
    excludeProductIds: List<String>
): Flow<List<Product>> = flow<List<Product>> {
    // With no categories there is nothing to match, so an empty list is emitted and no query runs.
    if (categories.isEmpty()) {
        emit(emptyList<Product>())
        return@flow
    }
    
    // A failure in either query or the mapping lands in the catch below, so the flow always emits
    // exactly one list and does not rethrow.
    // True while emit runs: a failure then is the collector's own, and it goes back to the
    // collector, because emitting again from the catch would break the flow.
    var emitting = false
    try {
        // Only the first ten categories are matched; any beyond that are ignored. The limit
        // applies before exclusion, so fewer than limit products can come back.
        val featuredProducts = FirebaseManager.getProductsRef()
            .whereIn("category", categories.take(10))
            .whereEqualTo("isFeatured", true)
            .limit(limit.toLong())
            .get()
            .await()
            .documents
            .mapNotNull { doc ->
                val productData = doc.data
                // Documents with no data or an excluded id are dropped here, after the query,
                // rather than filtered on the server.
                if (productData == null || doc.id in excludeProductIds) return@mapNotNull null
                
                // Missing or mistyped fields take defaults, so one malformed document does not
                // drop the whole batch. A stored rating of 4 becomes 4.0f through Number.
                Product(
                    id = doc.id,
                    name = productData["name"] as? String ?: "",
                    description = productData["description"] as? String ?: "",
                    price = (productData["price"] as? Number)?.toDouble() ?: 0.0,
                    imageUrl = productData["imageUrl"] as? String ?: "",
                    category = productData["category"] as? String ?: "",
                    brand = productData["brand"] as? String ?: "",
                    rating = (productData["rating"] as? Number)?.toFloat() ?: 0f,
                    reviewCount = (productData["reviews"] as? Number)?.toInt() ?: 0,
                    inStock = productData["inStock"] as? Boolean ?: true,
                    isFeatured = productData["isFeatured"] as? Boolean ?: false,
                    discountPercent = (productData["discountPercent"] as? Number)?.toInt() ?: 0,
                    additionalImages = (productData["additionalImages"] as? List<*>)?.mapNotNull { it as? String } ?: emptyList<String>(),
                    stockCount = (productData["stockCount"] as? Number)?.toInt() ?: 0,
                    features = (productData["features"] as? List<*>)?.mapNotNull { it as? String } ?: emptyList<String>(),
                    specifications = (productData["specifications"] as? Map<*, *>)?.entries
                        ?.associate { entry -> (entry.key as? String ?: "") to (entry.value as? String ?: "") } ?: emptyMap(),
                    tags = (productData["tags"] as? List<*>)?.mapNotNull { it as? String } ?: emptyList<String>()
                )
            }
        
        // An empty list here, including one emptied by exclusion, sends the flow to the top-rated
        // query instead.
        if (featuredProducts.isNotEmpty()) {
            emitting = true
            emit(featuredProducts)
        } else {
            // Fallback to high rated products if no featured products in complementary categories
            val fallbackProducts = FirebaseManager.getProductsRef()
                .orderBy("rating", Query.Direction.DESCENDING)
                .limit(limit.toLong())
                .get()
                .await()
                .documents
                .mapNotNull { doc ->
                    val productData = doc.data
                    if (productData == null || doc.id in excludeProductIds) return@mapNotNull null
                    
                    Product(
                        id = doc.id,
                        name = productData["name"] as? String ?: "",
                        description = productData["description"] as? String ?: "",
                        price = (productData["price"] as? Number)?.toDouble() ?: 0.0,
                        imageUrl = productData["imageUrl"] as? String ?: "",
                        category = productData["category"] as? String ?: "",
                        brand = productData["brand"] as? String ?: "",
                        rating = (productData["rating"] as? Number)?.toFloat() ?: 0f,
                        reviewCount = (productData["reviews"] as? Number)?.toInt() ?: 0,
                        inStock = productData["inStock"] as? Boolean ?: true,
                        isFeatured = productData["isFeatured"] as? Boolean ?: false,
                        discountPercent = (productData["discountPercent"] as? Number)?.toInt() ?: 0,
                        additionalImages = (productData["additionalImages"] as? List<*>)?.mapNotNull { it as? String } ?: emptyList<String>(),
                        stockCount = (productData["stockCount"] as? Number)?.toInt() ?: 0,
                        features = (productData["features"] as? List<*>)?.mapNotNull { it as? String } ?: emptyList<String>(),
                        specifications = (productData["specifications"] as? Map<*, *>)?.entries
                            ?.associate { entry -> (entry.key as? String ?: "") to (entry.value as? String ?: "") } ?: emptyMap(),
                        tags = (productData["tags"] as? List<*>)?.mapNotNull { it as? String } ?: emptyList<String>()
                    )
                }
            
            // If no products from Firebase, use demo data as fallback if enabled
            if (fallbackProducts.isEmpty() && USE_DEMO_DATA_FALLBACK) {
                logDemoDataFallback("getComplementaryProducts", "No fallback products found")
                // Demo products ignore categories, limit and excludeProductIds.
                val demoProducts = createDemoProducts()
                emitting = true
                emit(demoProducts)
            } else {
                emitting = true
                emit(fallbackProducts)
            }
        }
    } catch (e: Exception) {
        if (emitting) throw e
        // The error is only logged; callers see a list, never the exception.
        Log.w(TAG, "Error getting complementary products: ${e.message}")
        
        // Fall back to demo data if enabled
        if (USE_DEMO_DATA_FALLBACK) {
            logDemoDataFallback("getComplementaryProducts", "Exception: ${e.message}")
            val fallbackProducts = createDemoProducts()
            emit(fallbackProducts)
        } else {
            // With the demo fallback off, a failure looks the same to callers as a query with no
            // matches.
            Log.w(TAG, "Error occurred and demo fallback disabled. Returning empty list.")
            emit(emptyList<Product>())
        }
    }
}
