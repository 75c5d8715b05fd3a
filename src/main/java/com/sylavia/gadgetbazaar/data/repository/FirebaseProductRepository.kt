/*
 * Reads product documents from a Firestore collection and converts each into a Product, serving
 * them as Flows and suspend functions that override ProductRepository. Each Flow does one one-shot
 * get() per collection, emits a single list or item and completes, so later changes in the store
 * are not seen. Every method repeats the same field-by-field mapping, with type-checked casts and
 * defaults, so a change to stored keys must be made in each copy. Failures are handled per method:
 * an empty list or null, a tiered fallback, or the exception reaching the collector. The only
 * shared state is TAG and the demo-data flag.
 */
package com.sylavia.gadgetbazaar.data.repository

import android.util.Log
import com.sylavia.gadgetbazaar.data.model.Product
import com.sylavia.gadgetbazaar.util.FirebaseManager.INSTANCE as FirebaseManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await

/**
 * Singleton created through an injected no-argument constructor; it caches nothing, so every call
 * goes back to the products collection reference that FirebaseManager supplies.
 */
@Singleton
class FirebaseProductRepository @Inject constructor() : ProductRepository() {

    /**
     * Log tag used by every log call in this class, so filtering logcat by it shows all read
     * failures and fallback decisions together.
     */
    internal val TAG = "FirebaseProductRepository"

    // Feature flag to control demo data fallback - set to false to disable demo products
    internal var USE_DEMO_DATA_FALLBACK = false // DISABLED: Don't create fake products

    /**
     * Emits the whole collection once for each collection of the flow. The catch operator handles
     * only exceptions from upstream, which means the query and the mapping, and replaces them with
     * one empty list; an exception thrown by the collector itself is not caught here and passes
     * through.
     */
    override fun getAllProducts(): Flow<List<Product>> = flow {
        // get() performs a single read rather than attaching a listener; await suspends until the
        // task finishes and rethrows its failure, which the catch below turns into an empty list.
        val snapshot = FirebaseManager.productsRef.get().await()
        // A document whose data is null is dropped by mapNotNull rather than becoming a Product
        // made entirely of defaults.
        val products = snapshot.documents.mapNotNull { doc ->
            val data = doc.data ?: return@mapNotNull null
            // Each stored value is read with a safe cast and a fallback, so a wrong type never
            // throws: a missing or non-String name becomes "", and price accepts any Number, so a
            // stored Long 1200 becomes 1200.0 while the string "1200" fails the cast and gives
            // 0.0. Some stored keys differ from the property names: reviewCount reads "reviews",
            // warrantyInfo reads "warranty" and colorImageMap reads "colorImages". Lists keep only
            // their String elements, so ["a", 3] becomes ["a"].
            Product(
                id = doc.id,
                name = data["name"] as? String ?: "",
                description = data["description"] as? String ?: "",
                price = (data["price"] as? Number)?.toDouble() ?: 0.0,
                imageUrl = data["imageUrl"] as? String ?: "",
                category = data["category"] as? String ?: "",
                brand = data["brand"] as? String ?: "",
                rating = (data["rating"] as? Number)?.toFloat() ?: 0f,
                reviewCount = (data["reviews"] as? Number)?.toInt() ?: 0,
                inStock = data["inStock"] as? Boolean ?: true,
                isFeatured = data["isFeatured"] as? Boolean ?: false,
                discountPercent = (data["discountPercent"] as? Number)?.toInt() ?: 0,
                additionalImages = (data["additionalImages"] as? List<*>)?.filterIsInstance<String>() ?: emptyList(),
                stockCount = (data["stockCount"] as? Number)?.toInt() ?: 0,
                features = (data["features"] as? List<*>)?.filterIsInstance<String>() ?: emptyList(),
                specifications = (data["specifications"] as? Map<*, *>)?.entries?.associate { entry ->
                    val key = entry.key as? String ?: ""
                    // A non-String value becomes "" instead of being dropped, so {"RAM": 8} maps
                    // to {"RAM": ""}.
                    val value = entry.value as? String ?: ""
                    // associate keeps the last pair for a repeated key, so two non-String keys
                    // both become "" and only the later one survives: {1: "a", 2: "b"} ends as
                    // {"": "b"}.
                    key to value
                } ?: emptyMap(),
                tags = (data["tags"] as? List<*>)?.filterIsInstance<String>() ?: emptyList(),
                warrantyInfo = data["warranty"] as? String ?: "1 Year Manufacturer Warranty",
                returnPolicy = data["returnPolicy"] as? String ?: "7 Days Easy Return & Replacement",
                returnConditions = (data["returnConditions"] as? List<*>)?.filterIsInstance<String>() ?: listOf(
                    "Products must be unused and in original packaging",
                    "All accessories must be present",
                    "No physical damage"
                ),
                isCODAvailable = data["isCODAvailable"] as? Boolean ?: true,
                stockStatus = data["stockStatus"] as? String ?: "In Stock",
                isPreOrderAvailable = data["isPreOrderAvailable"] as? Boolean ?: false,
                availableColors = (data["availableColors"] as? List<*>)?.filterIsInstance<String>() ?: emptyList(),
                colorImageMap = (data["colorImages"] as? Map<*, *>)?.entries?.associate { entry ->
                    val key = entry.key as? String ?: ""
                    // Colour names map to image strings under the same rules as specifications, so
                    // a non-String value is kept as "" rather than skipped.
                    val value = entry.value as? String ?: ""
                    key to value
                } ?: emptyMap(),
                // A document without createdAt gets the time it was read, as in Product.
                createdAt = (data["createdAt"] as? Number)?.toLong() ?: System.currentTimeMillis()
            )
        }
        // A snapshot with no documents emits an empty list, the same value the catch emits, so a
        // collector cannot tell an empty collection from a failed read.
        emit(products)
    }.catch { e ->
        Log.w(TAG, "Error getting products: ${e.message}")
        // This emit takes the place of the exception and the flow then completes normally, so the
        // collector sees completion, not the error.
        emit(emptyList())
    }

    /**
     * Takes the first count documents in the query's default order; nothing here ranks by rating,
     * reviews or featured status.
     */
    override fun getPopularProducts(count: Int): Flow<List<Product>> = flow {
        // Every failure in this block, including the limit check, is turned into an empty list
        // rather than passed to the collector.
        // True while emit runs: a failure then is the collector's own, and it goes back to the
        // collector, because emitting again from the catch would break the flow.
        var emitting = false
        // The try wraps the query, the mapping and the emit, so its catch sees store failures and
        // exceptions coming back from emit alike; the emitting flag tells these apart.
        try {
            // count is widened to Long for limit; with count 5 at most 5 documents are read, and
            // fewer when the collection is smaller.
            val snapshot = FirebaseManager.productsRef
                .limit(count.toLong())
                .get()
                .await()
            val products = snapshot.documents.mapNotNull { doc ->
                val data = doc.data ?: return@mapNotNull null
                // createdAt is not passed here, so it takes Product's parameter default instead of
                // the stored value, unlike in getAllProducts.
                Product(
                    id = doc.id,
                    name = data["name"] as? String ?: "",
                    description = data["description"] as? String ?: "",
                    price = (data["price"] as? Number)?.toDouble() ?: 0.0,
                    imageUrl = data["imageUrl"] as? String ?: "",
                    category = data["category"] as? String ?: "",
                    brand = data["brand"] as? String ?: "",
                    rating = (data["rating"] as? Number)?.toFloat() ?: 0f,
                    reviewCount = (data["reviews"] as? Number)?.toInt() ?: 0,
                    inStock = data["inStock"] as? Boolean ?: true,
                    isFeatured = data["isFeatured"] as? Boolean ?: false,
                    discountPercent = (data["discountPercent"] as? Number)?.toInt() ?: 0,
                    additionalImages = (data["additionalImages"] as? List<*>)?.filterIsInstance<String>() ?: emptyList(),
                    stockCount = (data["stockCount"] as? Number)?.toInt() ?: 0,
                    features = (data["features"] as? List<*>)?.filterIsInstance<String>() ?: emptyList(),
                    specifications = (data["specifications"] as? Map<*, *>)?.entries?.associate { entry ->
                        val key = entry.key as? String ?: ""
                        val value = entry.value as? String ?: ""
                        key to value
                    } ?: emptyMap(),
                    tags = (data["tags"] as? List<*>)?.filterIsInstance<String>() ?: emptyList(),
                    warrantyInfo = data["warranty"] as? String ?: "1 Year Manufacturer Warranty",
                    returnPolicy = data["returnPolicy"] as? String ?: "7 Days Easy Return & Replacement",
                    returnConditions = (data["returnConditions"] as? List<*>)?.filterIsInstance<String>() ?: listOf(
                        "Products must be unused and in original packaging",
                        "All accessories must be present",
                        "No physical damage"
                    ),
                    isCODAvailable = data["isCODAvailable"] as? Boolean ?: true,
                    stockStatus = data["stockStatus"] as? String ?: "In Stock",
                    isPreOrderAvailable = data["isPreOrderAvailable"] as? Boolean ?: false,
                    availableColors = (data["availableColors"] as? List<*>)?.filterIsInstance<String>() ?: emptyList(),
                    colorImageMap = (data["colorImages"] as? Map<*, *>)?.entries?.associate { entry ->
                        val key = entry.key as? String ?: ""
                        val value = entry.value as? String ?: ""
                        key to value
                    } ?: emptyMap()
                )
            }
            emitting = true
            emit(products)
        } catch (e: Exception) {
            if (emitting) throw e
            Log.w(TAG, "Error getting products: ${e.message}")
            // Only failures before the emit reach this line, so the collector receives exactly one
            // list either way.
            emit(emptyList())
        }
    }

    /**
     * Looks up a single document by ID. A missing document has null data and emits null; a failed
     * read is also turned into null by the catch, so null alone does not say which happened.
     */
    override fun getProductByIdFlow(productId: String): Flow<Product?> = flow {
        // document(productId) only builds a reference; the read happens in get(), and await
        // rethrows its failure into the catch.
        val doc = FirebaseManager.productsRef.document(productId).get().await()
        val data = doc.data
        emit(
            if (data != null) {
                // Same mapping as the list methods, applied to one document; createdAt is left out
                // and takes Product's default.
                Product(
                    id = doc.id,
                    name = data["name"] as? String ?: "",
                    description = data["description"] as? String ?: "",
                    price = (data["price"] as? Number)?.toDouble() ?: 0.0,
                    imageUrl = data["imageUrl"] as? String ?: "",
                    category = data["category"] as? String ?: "",
                    brand = data["brand"] as? String ?: "",
                    rating = (data["rating"] as? Number)?.toFloat() ?: 0f,
                    reviewCount = (data["reviews"] as? Number)?.toInt() ?: 0,
                    inStock = data["inStock"] as? Boolean ?: true,
                    isFeatured = data["isFeatured"] as? Boolean ?: false,
                    discountPercent = (data["discountPercent"] as? Number)?.toInt() ?: 0,
                    additionalImages = (data["additionalImages"] as? List<*>)?.filterIsInstance<String>() ?: emptyList(),
                    stockCount = (data["stockCount"] as? Number)?.toInt() ?: 0,
                    features = (data["features"] as? List<*>)?.filterIsInstance<String>() ?: emptyList(),
                    specifications = (data["specifications"] as? Map<*, *>)?.entries?.associate { entry ->
                        val key = entry.key as? String ?: ""
                        val value = entry.value as? String ?: ""
                        key to value
                    } ?: emptyMap(),
                    tags = (data["tags"] as? List<*>)?.filterIsInstance<String>() ?: emptyList(),
                    warrantyInfo = data["warranty"] as? String ?: "1 Year Manufacturer Warranty",
                    returnPolicy = data["returnPolicy"] as? String ?: "7 Days Easy Return & Replacement",
                    returnConditions = (data["returnConditions"] as? List<*>)?.filterIsInstance<String>() ?: listOf(
                        "Products must be unused and in original packaging",
                        "All accessories must be present",
                        "No physical damage"
                    ),
                    isCODAvailable = data["isCODAvailable"] as? Boolean ?: true,
                    stockStatus = data["stockStatus"] as? String ?: "In Stock",
                    isPreOrderAvailable = data["isPreOrderAvailable"] as? Boolean ?: false,
                    availableColors = (data["availableColors"] as? List<*>)?.filterIsInstance<String>() ?: emptyList(),
                    colorImageMap = (data["colorImages"] as? Map<*, *>)?.entries?.associate { entry ->
                        val key = entry.key as? String ?: ""
                        val value = entry.value as? String ?: ""
                        key to value
                    } ?: emptyMap()
                )
            } else null
        )
    }.catch { e ->
        Log.w(TAG, "Error getting product: ${e.message}")
        // Emitted in place of the exception, after which the flow completes.
        emit(null)
    }

    /**
     * Tries up to three tiers and emits the first non-empty one: same category, then featured
     * products, then any products, each excluding currentProductId, shuffled and cut to limit. If
     * all three are empty, the demo flag chooses between demo products and an empty list. Products
     * built here pass fields only up to tags, so warranty, return, colour and createdAt fields
     * take Product's defaults.
     */
    override fun getRelatedProductsByCategory(category: String, currentProductId: String, limit: Int): Flow<List<Product>> = flow {
        // True while emit runs: a failure then is the collector's own, and it goes back to the
        // collector, because emitting again from the catch would break the flow.
        var emitting = false
        try {
            Log.d(TAG, "Getting related products for category: '$category', excluding product: $currentProductId")

            // First check what categories actually exist in the database
            val allProductsSnapshot = FirebaseManager.productsRef.limit(100).get().await()
            // This read of up to 100 documents only feeds the log line below and plays no part in
            // choosing products, but if it fails the whole method goes to the catch before any
            // tier runs.
            val availableCategories = allProductsSnapshot.documents.mapNotNull { doc ->
                val category = doc.data?.get("category") as? String
                // Inside this lambda, category is the document's own value and shadows the
                // parameter; the parameter is back in scope from the next statement on. Empty
                // strings are skipped and distinct removes repeats, so ["Audio", "", "Audio"] logs
                // as ["Audio"].
                category?.takeIf { it.isNotEmpty() }
            }.distinct()
            Log.d(TAG, "Available categories in database: $availableCategories")

            // Try to get products from the same category first (if category is not empty)
            val sameCategoryProducts = if (category.isNotEmpty()) {
                // Twice limit is fetched so that dropping the current product still leaves enough:
                // with limit 4, 8 documents are read; if one is currentProductId, 7 remain and 4
                // of them are picked at random. The match is exact, so a category differing only
                // in case finds nothing. A limit of 0 or less gives a non-positive query limit,
                // which the query rejects, sending control to the catch.
                val snapshot = FirebaseManager.productsRef
                    .whereEqualTo("category", category)
                    .limit(limit * 2L) // Get more to filter out current product
                    .get()
                    .await()

                Log.d(TAG, "Received ${snapshot.documents.size} documents from Firestore for category: '$category'")

                // shuffled makes the pick differ between collections, so two collections of the
                // same flow can show different related products.
                val products = snapshot.documents.mapNotNull { doc ->
                    val data = doc.data ?: return@mapNotNull null
                    // The current product is skipped by ID, so it never appears in its own related
                    // list, in this tier or the two below.
                    if (doc.id == currentProductId) {
                        return@mapNotNull null // Skip current product
                    }
                    val productCategory = data["category"] as? String ?: ""
                    Log.d(TAG, "Found related product by category: ${data["name"]}, category: '$productCategory'")
                    Product(
                        id = doc.id,
                        name = data["name"] as? String ?: "",
                        description = data["description"] as? String ?: "",
                        price = (data["price"] as? Number)?.toDouble() ?: 0.0,
                        imageUrl = data["imageUrl"] as? String ?: "",
                        category = productCategory,
                        brand = data["brand"] as? String ?: "",
                        rating = (data["rating"] as? Number)?.toFloat() ?: 0f,
                        reviewCount = (data["reviews"] as? Number)?.toInt() ?: 0,
                        inStock = data["inStock"] as? Boolean ?: true,
                        isFeatured = data["isFeatured"] as? Boolean ?: false,
                        discountPercent = (data["discountPercent"] as? Number)?.toInt() ?: 0,
                        additionalImages = (data["additionalImages"] as? List<*>)?.filterIsInstance<String>() ?: emptyList(),
                        stockCount = (data["stockCount"] as? Number)?.toInt() ?: 0,
                        features = (data["features"] as? List<*>)?.filterIsInstance<String>() ?: emptyList(),
                        specifications = (data["specifications"] as? Map<*, *>)?.entries?.associate { entry ->
                            val key = entry.key as? String ?: ""
                            val value = entry.value as? String ?: ""
                            key to value
                        } ?: emptyMap(),
                        tags = (data["tags"] as? List<*>)?.filterIsInstance<String>() ?: emptyList()
                    )
                }.shuffled().take(limit)

                Log.d(TAG, "Filtered to ${products.size} related products by category")
                products
            } else {
                // An empty category skips the query entirely and falls through to the featured
                // tier.
                emptyList()
            }

            // Only a non-empty result stops here; an empty same-category result is not emitted, so
            // the collector sees just one list, from whichever tier succeeds.
            if (sameCategoryProducts.isNotEmpty()) {
                emitting = true
                emit(sameCategoryProducts)
                // Returning from the flow block skips the later tiers; without it the featured
                // tier would also run and emit a second list.
                return@flow
            }

            // If no products from same category, get featured products instead of all products
            Log.d(TAG, "No related products found by category, getting featured products")
            // This tier filters on the stored field "isFeatured", the key every mapping reads.
            val featuredSnapshot = FirebaseManager.productsRef
                .whereEqualTo("isFeatured", true)
                .limit(limit * 2L)
                .get()
                .await()

            Log.d(TAG, "Retrieved ${featuredSnapshot.documents.size} featured products")

            // Same shape as the first tier: limit * 2 featured documents read, the current product
            // dropped, the rest shuffled and cut to limit. A product can appear here whatever its
            // category.
            val featuredProducts = featuredSnapshot.documents.mapNotNull { doc ->
                val data = doc.data ?: return@mapNotNull null
                if (doc.id == currentProductId) {
                    return@mapNotNull null // Skip current product
                }
                val productCategory = data["category"] as? String ?: ""
                Log.d(TAG, "Found featured product: ${data["name"]}, category: '$productCategory'")
                Product(
                    id = doc.id,
                    name = data["name"] as? String ?: "",
                    description = data["description"] as? String ?: "",
                    price = (data["price"] as? Number)?.toDouble() ?: 0.0,
                    imageUrl = data["imageUrl"] as? String ?: "",
                    category = productCategory,
                    brand = data["brand"] as? String ?: "",
                    rating = (data["rating"] as? Number)?.toFloat() ?: 0f,
                    reviewCount = (data["reviews"] as? Number)?.toInt() ?: 0,
                    inStock = data["inStock"] as? Boolean ?: true,
                    isFeatured = data["isFeatured"] as? Boolean ?: false,
                    discountPercent = (data["discountPercent"] as? Number)?.toInt() ?: 0,
                    additionalImages = (data["additionalImages"] as? List<*>)?.filterIsInstance<String>() ?: emptyList(),
                    stockCount = (data["stockCount"] as? Number)?.toInt() ?: 0,
                    features = (data["features"] as? List<*>)?.filterIsInstance<String>() ?: emptyList(),
                    specifications = (data["specifications"] as? Map<*, *>)?.entries?.associate { entry ->
                        val key = entry.key as? String ?: ""
                        val value = entry.value as? String ?: ""
                        key to value
                    } ?: emptyMap(),
                    tags = (data["tags"] as? List<*>)?.filterIsInstance<String>() ?: emptyList()
                )
            }.shuffled().take(limit)

            // Each tier tests only for non-emptiness, so a single featured product is enough to
            // stop here even when limit asks for more.
            if (featuredProducts.isNotEmpty()) {
                Log.d(TAG, "Found ${featuredProducts.size} featured products to show")
                emitting = true
                emit(featuredProducts)
                return@flow
            }

            // If no featured products either, get any available products
            Log.d(TAG, "No featured products found, getting any available products")
            // A fixed cap of 50 documents whatever limit is, so with limit 60 at most 50 products
            // come back, or 49 if the current one is among them.
            val anyProductsSnapshot = FirebaseManager.productsRef
                .limit(50) // Get more products to ensure we have some to show
                .get()
                .await()

            Log.d(TAG, "Retrieved ${anyProductsSnapshot.documents.size} total products")

            // Any document qualifies here, featured or not; the category is read only for the log
            // line and the Product.
            val anyFilteredProducts = anyProductsSnapshot.documents.mapNotNull { doc ->
                val data = doc.data ?: return@mapNotNull null
                if (doc.id == currentProductId) {
                    return@mapNotNull null // Skip current product
                }
                val productCategory = data["category"] as? String ?: ""
                Log.d(TAG, "Found random product: ${data["name"]}, category: '$productCategory'")
                Product(
                    id = doc.id,
                    name = data["name"] as? String ?: "",
                    description = data["description"] as? String ?: "",
                    price = (data["price"] as? Number)?.toDouble() ?: 0.0,
                    imageUrl = data["imageUrl"] as? String ?: "",
                    category = productCategory,
                    brand = data["brand"] as? String ?: "",
                    rating = (data["rating"] as? Number)?.toFloat() ?: 0f,
                    reviewCount = (data["reviews"] as? Number)?.toInt() ?: 0,
                    inStock = data["inStock"] as? Boolean ?: true,
                    isFeatured = data["isFeatured"] as? Boolean ?: false,
                    discountPercent = (data["discountPercent"] as? Number)?.toInt() ?: 0,
                    additionalImages = (data["additionalImages"] as? List<*>)?.filterIsInstance<String>() ?: emptyList(),
                    stockCount = (data["stockCount"] as? Number)?.toInt() ?: 0,
                    features = (data["features"] as? List<*>)?.filterIsInstance<String>() ?: emptyList(),
                    specifications = (data["specifications"] as? Map<*, *>)?.entries?.associate { entry ->
                        val key = entry.key as? String ?: ""
                        val value = entry.value as? String ?: ""
                        key to value
                    } ?: emptyMap(),
                    tags = (data["tags"] as? List<*>)?.filterIsInstance<String>() ?: emptyList()
                )
            }.shuffled().take(limit)

            Log.d(TAG, "Found ${anyFilteredProducts.size} random products from all products")

            // This list is empty only when the 50-document read found nothing but the current
            // product or documents without data.
            if (anyFilteredProducts.isNotEmpty()) {
                emitting = true
                emit(anyFilteredProducts)
            } else {
                // Final fallback - only create demo products if feature flag is enabled
                if (USE_DEMO_DATA_FALLBACK) {
                    // The flag is read when the flow runs, not when it is created, so changing
                    // USE_DEMO_DATA_FALLBACK affects later collections.
                    logDemoDataFallback("getRelatedProductsByCategory", "No products found, using demo products as fallback")
                    emitting = true
                    emit(createDemoProducts())
                } else {
                    Log.w(TAG, "No products found and demo fallback disabled. Returning empty list.")
                    emitting = true
                    emit(emptyList())
                }
            }
        } catch (e: Exception) {
            // Reached for a failure in any query or mapping above, at any tier, as long as nothing
            // has been emitted yet.
            if (emitting) throw e
            Log.w(TAG, "Error getting related products by category: ${e.message}")
            // Final fallback - only create demo products if feature flag is enabled
            if (USE_DEMO_DATA_FALLBACK) {
                logDemoDataFallback("getRelatedProductsByCategory", "Exception: ${e.message}")
                // emitting is false on this path, so if this emit throws, no handler remains and
                // the exception goes to the collector.
                emit(createDemoProducts())
            } else {
                Log.w(TAG, "Error occurred and demo fallback disabled. Returning empty list.")
                emit(emptyList())
            }
        }
    }

    /**
     * Reads the whole collection and matches on the client, so cost grows with collection size
     * rather than with the number of hits. Only name is compared, as a case-insensitive substring:
     * query "lap" matches "Premium Laptop" but not a product whose description alone mentions
     * laptops. An empty query matches every name, since every string contains the empty string.
     */
    override fun searchProducts(query: String): Flow<List<Product>> = flow {
        val snapshot = FirebaseManager.productsRef
            .get()
            .await()
        val products = snapshot.documents.mapNotNull { doc ->
            val data = doc.data ?: return@mapNotNull null
            Product(
                id = doc.id,
                name = data["name"] as? String ?: "",
                description = data["description"] as? String ?: "",
                price = (data["price"] as? Number)?.toDouble() ?: 0.0,
                imageUrl = data["imageUrl"] as? String ?: "",
                category = data["category"] as? String ?: "",
                brand = data["brand"] as? String ?: "",
                rating = (data["rating"] as? Number)?.toFloat() ?: 0f,
                reviewCount = (data["reviews"] as? Number)?.toInt() ?: 0,
                inStock = data["inStock"] as? Boolean ?: true,
                isFeatured = data["isFeatured"] as? Boolean ?: false,
                discountPercent = (data["discountPercent"] as? Number)?.toInt() ?: 0,
                additionalImages = (data["additionalImages"] as? List<*>)?.filterIsInstance<String>() ?: emptyList(),
                stockCount = (data["stockCount"] as? Number)?.toInt() ?: 0,
                features = (data["features"] as? List<*>)?.filterIsInstance<String>() ?: emptyList(),
                specifications = (data["specifications"] as? Map<*, *>)?.entries?.associate { entry ->
                    val key = entry.key as? String ?: ""
                    val value = entry.value as? String ?: ""
                    key to value
                } ?: emptyMap(),
                tags = (data["tags"] as? List<*>)?.filterIsInstance<String>() ?: emptyList(),
                warrantyInfo = data["warranty"] as? String ?: "1 Year Manufacturer Warranty",
                returnPolicy = data["returnPolicy"] as? String ?: "7 Days Easy Return & Replacement",
                returnConditions = (data["returnConditions"] as? List<*>)?.filterIsInstance<String>() ?: listOf(
                    "Products must be unused and in original packaging",
                    "All accessories must be present",
                    "No physical damage"
                ),
                isCODAvailable = data["isCODAvailable"] as? Boolean ?: true,
                stockStatus = data["stockStatus"] as? String ?: "In Stock",
                isPreOrderAvailable = data["isPreOrderAvailable"] as? Boolean ?: false,
                availableColors = (data["availableColors"] as? List<*>)?.filterIsInstance<String>() ?: emptyList(),
                colorImageMap = (data["colorImages"] as? Map<*, *>)?.entries?.associate { entry ->
                    val key = entry.key as? String ?: ""
                    val value = entry.value as? String ?: ""
                    key to value
                } ?: emptyMap()
            )
        }.filter {
            it.name.contains(query, ignoreCase = true)
        }
        emit(products)
    }.catch { e ->
        Log.w(TAG, "Error searching products: ${e.message}")
        // A failed read or mapping yields an empty list, the same value as a search with no
        // matches.
        emit(emptyList())
    }

    /**
     * Exact-match filter on the stored category, done by the query itself. This method has no
     * catch, so a failed read ends collection with the exception in the collector. A category no
     * document has emits an empty list.
     */
    override fun getProductsByCategory(category: String): Flow<List<Product>> = flow {
        val snapshot = FirebaseManager.productsRef
            .whereEqualTo("category", category)
            .get()
            .await()
        // Unlike the related-products tiers, this passes every field except createdAt, so
        // warranty, return and colour values come from the store.
        val products = snapshot.documents.mapNotNull { doc ->
            val data = doc.data ?: return@mapNotNull null
            Product(
                id = doc.id,
                name = data["name"] as? String ?: "",
                description = data["description"] as? String ?: "",
                price = (data["price"] as? Number)?.toDouble() ?: 0.0,
                imageUrl = data["imageUrl"] as? String ?: "",
                category = data["category"] as? String ?: "",
                brand = data["brand"] as? String ?: "",
                rating = (data["rating"] as? Number)?.toFloat() ?: 0f,
                reviewCount = (data["reviews"] as? Number)?.toInt() ?: 0,
                inStock = data["inStock"] as? Boolean ?: true,
                isFeatured = data["isFeatured"] as? Boolean ?: false,
                discountPercent = (data["discountPercent"] as? Number)?.toInt() ?: 0,
                additionalImages = (data["additionalImages"] as? List<*>)?.filterIsInstance<String>() ?: emptyList(),
                stockCount = (data["stockCount"] as? Number)?.toInt() ?: 0,
                features = (data["features"] as? List<*>)?.filterIsInstance<String>() ?: emptyList(),
                specifications = (data["specifications"] as? Map<*, *>)?.entries?.associate { entry ->
                    val key = entry.key as? String ?: ""
                    val value = entry.value as? String ?: ""
                    key to value
                } ?: emptyMap(),
                tags = (data["tags"] as? List<*>)?.filterIsInstance<String>() ?: emptyList(),
                warrantyInfo = data["warranty"] as? String ?: "1 Year Manufacturer Warranty",
                returnPolicy = data["returnPolicy"] as? String ?: "7 Days Easy Return & Replacement",
                returnConditions = (data["returnConditions"] as? List<*>)?.filterIsInstance<String>() ?: listOf(
                    "Products must be unused and in original packaging",
                    "All accessories must be present",
                    "No physical damage"
                ),
                isCODAvailable = data["isCODAvailable"] as? Boolean ?: true,
                stockStatus = data["stockStatus"] as? String ?: "In Stock",
                isPreOrderAvailable = data["isPreOrderAvailable"] as? Boolean ?: false,
                availableColors = (data["availableColors"] as? List<*>)?.filterIsInstance<String>() ?: emptyList(),
                colorImageMap = (data["colorImages"] as? Map<*, *>)?.entries?.associate { entry ->
                    val key = entry.key as? String ?: ""
                    val value = entry.value as? String ?: ""
                    key to value
                } ?: emptyMap()
            )
        }
        emit(products)
    }

    /**
     * The query matches the categories before its limit, and the exclusion check comes after it, so
     * the result can hold fewer than limit items. With limit 10, if 3 of the 10 fetched documents
     * are excluded, 7 are returned. Errors are not caught and reach the
     * collector.
     */
    override fun getComplementaryProducts(
        categories: List<String>,
        excludeProductIds: List<String>,
        limit: Int
    ): Flow<List<Product>> = flow {
        // An "in" query needs at least one value; no categories match nothing.
        if (categories.isEmpty()) return@flow emit(emptyList())
        // whereIn matches documents whose category equals any listed value: with ["Audio",
        // "Laptops"] and limit 10, up to 10 documents from either category are read, with no set
        // share for each.
        val snapshot = FirebaseManager.productsRef
            .whereIn("category", categories)
            .limit(limit.toLong())
            .get()
            .await()
        val products = snapshot.documents.mapNotNull { doc ->
            if (doc.id in excludeProductIds) return@mapNotNull null
            val data = doc.data
            // The stored category is checked again against the list; a document whose category is
            // missing or not one of the strings maps to null and is dropped, like an excluded ID.
            if (data != null && data["category"] in categories) {
                Product(
                    id = doc.id,
                    name = data["name"] as? String ?: "",
                    description = data["description"] as? String ?: "",
                    price = (data["price"] as? Number)?.toDouble() ?: 0.0,
                    imageUrl = data["imageUrl"] as? String ?: "",
                    category = data["category"] as? String ?: "",
                    brand = data["brand"] as? String ?: "",
                    rating = (data["rating"] as? Number)?.toFloat() ?: 0f,
                    reviewCount = (data["reviews"] as? Number)?.toInt() ?: 0,
                    inStock = data["inStock"] as? Boolean ?: true,
                    isFeatured = data["isFeatured"] as? Boolean ?: false,
                    discountPercent = (data["discountPercent"] as? Number)?.toInt() ?: 0,
                    additionalImages = (data["additionalImages"] as? List<*>)?.filterIsInstance<String>() ?: emptyList(),
                    stockCount = (data["stockCount"] as? Number)?.toInt() ?: 0,
                    features = (data["features"] as? List<*>)?.filterIsInstance<String>() ?: emptyList(),
                    specifications = (data["specifications"] as? Map<*, *>)?.entries?.associate { entry ->
                        val key = entry.key as? String ?: ""
                        val value = entry.value as? String ?: ""
                        key to value
                    } ?: emptyMap(),
                    tags = (data["tags"] as? List<*>)?.filterIsInstance<String>() ?: emptyList(),
                    warrantyInfo = data["warranty"] as? String ?: "1 Year Manufacturer Warranty",
                    returnPolicy = data["returnPolicy"] as? String ?: "7 Days Easy Return & Replacement",
                    returnConditions = (data["returnConditions"] as? List<*>)?.filterIsInstance<String>() ?: listOf(
                        "Products must be unused and in original packaging",
                        "All accessories must be present",
                        "No physical damage"
                    ),
                    isCODAvailable = data["isCODAvailable"] as? Boolean ?: true,
                    stockStatus = data["stockStatus"] as? String ?: "In Stock",
                    isPreOrderAvailable = data["isPreOrderAvailable"] as? Boolean ?: false,
                    availableColors = (data["availableColors"] as? List<*>)?.filterIsInstance<String>() ?: emptyList(),
                    colorImageMap = (data["colorImages"] as? Map<*, *>)?.entries?.associate { entry ->
                        val key = entry.key as? String ?: ""
                        val value = entry.value as? String ?: ""
                        key to value
                    } ?: emptyMap()
                )
            } else null
        }
        // The emitted list can be shorter than limit, or empty when every fetched document is
        // excluded.
        emit(products)
    }

    /**
     * Defers entirely to the base class's implementation; nothing in this class changes how it
     * gets its result.
     */
    override suspend fun getAllProductsSync(): List<Product> {
        return super.getAllProductsSync()
    }

    /**
     * Gives the same result as getProductByIdSync, including null for both a missing document and
     * a failed read.
     */
    override suspend fun getProductById(productId: String): Product? {
        return getProductByIdSync(productId)
    }

    /**
     * One-shot suspend counterpart of getProductByIdFlow with the same field mapping; it returns
     * null from its own catch where the flow emits null.
     */
    override suspend fun getProductByIdSync(productId: String): Product? {
        return try {
            val doc = FirebaseManager.productsRef.document(productId).get().await()
            // For a document that does not exist, return null leaves the function at once and
            // skips the mapping.
            val data = doc.data ?: return null
            Product(
                id = doc.id,
                name = data["name"] as? String ?: "",
                description = data["description"] as? String ?: "",
                price = (data["price"] as? Number)?.toDouble() ?: 0.0,
                imageUrl = data["imageUrl"] as? String ?: "",
                category = data["category"] as? String ?: "",
                brand = data["brand"] as? String ?: "",
                rating = (data["rating"] as? Number)?.toFloat() ?: 0f,
                reviewCount = (data["reviews"] as? Number)?.toInt() ?: 0,
                inStock = data["inStock"] as? Boolean ?: true,
                isFeatured = data["isFeatured"] as? Boolean ?: false,
                discountPercent = (data["discountPercent"] as? Number)?.toInt() ?: 0,
                additionalImages = (data["additionalImages"] as? List<*>)?.filterIsInstance<String>() ?: emptyList(),
                stockCount = (data["stockCount"] as? Number)?.toInt() ?: 0,
                features = (data["features"] as? List<*>)?.filterIsInstance<String>() ?: emptyList(),
                specifications = (data["specifications"] as? Map<*, *>)?.entries?.associate { entry ->
                    val key = entry.key as? String ?: ""
                    val value = entry.value as? String ?: ""
                    key to value
                } ?: emptyMap(),
                tags = (data["tags"] as? List<*>)?.filterIsInstance<String>() ?: emptyList(),
                warrantyInfo = data["warranty"] as? String ?: "1 Year Manufacturer Warranty",
                returnPolicy = data["returnPolicy"] as? String ?: "7 Days Easy Return & Replacement",
                returnConditions = (data["returnConditions"] as? List<*>)?.filterIsInstance<String>() ?: listOf(
                    "Products must be unused and in original packaging",
                    "All accessories must be present",
                    "No physical damage"
                ),
                isCODAvailable = data["isCODAvailable"] as? Boolean ?: true,
                stockStatus = data["stockStatus"] as? String ?: "In Stock",
                isPreOrderAvailable = data["isPreOrderAvailable"] as? Boolean ?: false,
                availableColors = (data["availableColors"] as? List<*>)?.filterIsInstance<String>() ?: emptyList(),
                colorImageMap = (data["colorImages"] as? Map<*, *>)?.entries?.associate { entry ->
                    val key = entry.key as? String ?: ""
                    val value = entry.value as? String ?: ""
                    key to value
                } ?: emptyMap()
            )
        } catch (e: Exception) {
            Log.w(TAG, "Error getting product: ${e.message}")
            // Every exception from the lookup or mapping ends as null after a warning, so callers
            // see the same value as for an absent product.
            null
        }
    }

    /**
     * Builds two fixed products with IDs demo1 and demo2; in this class it is called only from the
     * related-products fallbacks, and only while USE_DEMO_DATA_FALLBACK is true. Fields not passed
     * take Product's defaults.
     */
    internal fun createDemoProducts(): List<Product> {
        // Logged at warning level on every call, in addition to the error line that
        // logDemoDataFallback writes at each call site.
        Log.w(TAG, "Creating demo products - THIS SHOULD NOT HAPPEN IN PRODUCTION!")
        // Return sample products if no real data exists
        return listOf(
            Product(
                id = "demo1",
                name = "Premium Laptop",
                description = "High performance laptop for professionals",
                price = 999.99,
                imageUrl = "https://images.unsplash.com/photo-1496181133206-80ce9b88a853",
                category = "Laptops",
                brand = "TechBrand",
                rating = 4.5f,
                reviewCount = 120,
                inStock = true,
                isFeatured = true,
                discountPercent = 10
            ),
            Product(
                id = "demo2",
                name = "Wireless Earbuds",
                description = "Noise cancelling wireless earbuds",
                price = 149.99,
                imageUrl = "https://images.unsplash.com/photo-1572569511254-d8f925fe2cbb",
                category = "Audio",
                brand = "SoundMax",
                rating = 4.7f,
                reviewCount = 85,
                inStock = true,
                isFeatured = true,
                discountPercent = 15
            )
        )
    }

    /**
     * Logs when demo data is being used as a fallback
     */
    internal fun logDemoDataFallback(method: String, reason: String) {
        // Error level sets these lines apart from the warning level used for ordinary read
        // failures; the method name and the reason go into one message.
        Log.e(TAG, "FALLING BACK TO DEMO DATA in $method due to: $reason")
    }
}
