package com.sylavia.gadgetbazaar.data.repository

import android.util.Log
import com.google.firebase.firestore.DocumentSnapshot
import com.sylavia.gadgetbazaar.data.model.Product
import com.sylavia.gadgetbazaar.util.FirebaseManager.INSTANCE as FirebaseManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await

/** Extension to parse a Firestore document snapshot into a [Product], or null if the document is invalid. */
private fun DocumentSnapshot.toProductOrNull(): Product? {
    // A missing document has null data and maps to null. Absent or mistyped fields fall back to
    // defaults, and inStock defaults to true. The flag is read from the "isFeatured" key.
    val data = this.data ?: return null
    return Product(
        id = this.id,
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
        discountPercent = (data["discountPercent"] as? Number)?.toInt() ?: 0
    )
}

/**
 * Abstract base for product repository implementations.
 */
abstract class ProductRepository {
    private val TAG = "ProductRepository"

    /** Fetch a single product by its ID. Null if not found or on error. */
    open suspend fun getProductById(id: String): Product? = getProductByIdSync(id)

    /** Stream a single product by ID — emits null if not found or on error. */
    open fun getProductByIdFlow(productId: String): Flow<Product?> = flow {
        // This is a one-shot read, not a listener, so the flow emits once and completes.
        val snapshot = FirebaseManager.getProductsRef().document(productId).get().await()
        emit(snapshot.toProductOrNull())
    }.catch { e ->
        Log.w(TAG, "Error getting product: ${e.message}")
        // Any failure in the read or parse turns into a single null emission, so collectors never
        // see the exception.
        emit(null)
    }

    /** Stream all products. */
    open fun getAllProducts(): Flow<List<Product>> = flow {
        val products = FirebaseManager.getProductsRef().get().await()
            .documents.mapNotNull { it.toProductOrNull() }
        emit(products)
    }.catch { e ->
        Log.w(TAG, "Error getting products: ${e.message}")
        emit(emptyList())
    }

    /** Stream complementary products for the given categories, excluding specific product IDs. */
    open fun getComplementaryProducts(categories: List<String>, excludeProductIds: List<String>, limit: Int = 4): Flow<List<Product>> = flow {
        val allProducts = FirebaseManager.getProductsRef().get().await()
            .documents.mapNotNull { it.toProductOrNull() }
        val complementaryProducts = mutableListOf<Product>()
        // Categories are scanned in the order given, so earlier categories fill the result first.
        for (category in categories) {
            val categoryProducts = allProducts.filter { it.category.equals(category, ignoreCase = true) }
            // An empty exclusion list skips the second filter pass.
            val filtered = if (excludeProductIds.isEmpty()) categoryProducts
            else categoryProducts.filter { it.id !in excludeProductIds }
            complementaryProducts.addAll(filtered)
            // This can overshoot. With limit 4, if one category adds 3 and the next adds 5, there
            // are 8 items, the loop stops, and take trims to 4.
            if (complementaryProducts.size >= limit) break
        }
        emit(complementaryProducts.take(limit))
    }.catch { e ->
        Log.w(TAG, "Error getting complementary products: ${e.message}")
        emit(emptyList())
    }

    /** Stream popular (featured or highly-rated) products. */
    open fun getPopularProducts(limit: Int = 10): Flow<List<Product>> = flow {
        // Every featured product qualifies whatever its rating. Sorting by rating alone places
        // low-rated featured items last, where take(limit) may drop them.
        val products = FirebaseManager.getProductsRef().get().await()
            .documents.mapNotNull { it.toProductOrNull() }
            .filter { it.isFeatured || it.rating >= 4.5f }
            .sortedByDescending { it.rating }
            .take(limit)
        emit(products)
    }.catch { e ->
        Log.w(TAG, "Error getting popular products: ${e.message}")
        emit(emptyList())
    }

    /** Stream related products from the same category, excluding the current product. */
    open fun getRelatedProductsByCategory(category: String, currentProductId: String, limit: Int = 6): Flow<List<Product>> = flow {
        // Filtering happens before take, so the limit counts only matching products.
        val relatedProducts = FirebaseManager.getProductsRef().get().await()
            .documents.mapNotNull { it.toProductOrNull() }
            .filter { it.category.equals(category, ignoreCase = true) && it.id != currentProductId }
            .take(limit)
        emit(relatedProducts)
    }.catch { e ->
        Log.w(TAG, "Error getting related products by category: ${e.message}")
        emit(emptyList())
    }

    /** Stream products filtered by brand (case-insensitive, client-side). */
    open fun getProductsByBrand(brand: String): Flow<List<Product>> = flow {
        val products = FirebaseManager.getProductsRef().get().await()
            .documents.mapNotNull { it.toProductOrNull() }
            .filter { product ->
                product.brand.equals(brand, ignoreCase = true)
            }
        emit(products)
    }.catch { e ->
        Log.w(TAG, "Error getting products by brand: ${e.message}")
        emit(emptyList())
    }

    /** Stream products filtered by category (case-insensitive, client-side). */
    open fun getProductsByCategory(category: String): Flow<List<Product>> = flow {
        // getAllProductsSync already turns fetch errors into an empty list. A failed fetch emits
        // empty here without this catch logging.
        val products = getAllProductsSync().filter { product ->
            product.category.equals(category, ignoreCase = true)
        }
        emit(products)
    }.catch { e ->
        Log.w(TAG, "Error getting products by category: ${e.message}")
        emit(emptyList())
    }

    /** Stream products whose name, category, or brand contains the given query (case-insensitive). */
    open fun searchProducts(query: String): Flow<List<Product>> = flow {
        // An empty query matches every product, since contains("") is always true.
        val products = FirebaseManager.getProductsRef().get().await()
            .documents.mapNotNull { it.toProductOrNull() }
            .filter { product ->
                product.name.contains(query, ignoreCase = true) ||
                product.category.contains(query, ignoreCase = true) ||
                product.brand.contains(query, ignoreCase = true)
            }
        emit(products)
    }.catch { e ->
        Log.w(TAG, "Error searching products: ${e.message}")
        emit(emptyList())
    }

    /** Fetch all products synchronously from Firestore. */
    open suspend fun getAllProductsSync(): List<Product> {
        return try {
            // The whole collection is downloaded on each call, and all filtering runs on the
            // client.
            val snapshot = FirebaseManager.getProductsRef().get().await()
            snapshot.documents.mapNotNull { it.toProductOrNull() }
        } catch (e: Exception) {
            Log.w(TAG, "Error getting products synchronously: ${e.message}")
            emptyList()
        }
    }

    /** Fetch a single product by ID synchronously. Must be implemented by subclasses. */
    abstract suspend fun getProductByIdSync(productId: String): Product?
}
