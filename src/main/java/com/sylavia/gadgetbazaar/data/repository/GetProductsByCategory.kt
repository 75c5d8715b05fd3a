/*
 * Builds a cold Flow that emits one list of products for a category. For "all" in any letter case
 * it hands over the repository's full list. Otherwise it reads the whole Firestore products
 * collection and filters it on the client, matching each product by category ID or by that
 * category's stored name. Matches are mapped to Product and sorted by rating, highest first. A
 * failure before emitting becomes a single empty list, while a failure thrown back from the
 * collector is rethrown.
 */
package com.sylavia.gadgetbazaar.data.repository

import android.util.Log
import com.sylavia.gadgetbazaar.data.model.Product
import com.sylavia.gadgetbazaar.util.FirebaseManager.INSTANCE as FirebaseManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await

class GetProductsByCategory(
    private val repository: FirebaseProductRepository,
    private val category: String
) {
    /**
     * The body runs only when the flow is collected, and it runs again on each collection.
     */
    suspend operator fun invoke(): Flow<List<Product>> = flow {
        // True while emit runs: a failure then is the collector's own, and it goes back to the
        // collector, because emitting again from the catch would break the flow.
        var emitting = false
        try {
            if (category.equals("all", ignoreCase = true)) {
                Log.d(repository.TAG, "Category is 'all', fetching all products")
                val allProducts = repository.getAllProductsSync()
                emitting = true
                emit(allProducts)
            } else {
                Log.d(repository.TAG, "Querying products by category ID/name: '$category'")

                // Get all products and filter manually
                val querySnapshot = FirebaseManager.productsRef.get().await()
                Log.d(repository.TAG, "Total products found in Firestore: ${querySnapshot.documents.size}")

                val products = mutableListOf<Product>()
                querySnapshot.documents.forEach { doc ->
                    val data = doc.data
                    if (data != null) {
                        // Only the stored value is trimmed, so a product stored as "Phones "
                        // matches the category "phones", but a category argument with spaces
                        // around it never matches.
                        val productCategory = (data["category"] as? String ?: "").trim()
                        val productName = data["name"] as? String ?: ""

                        Log.d(repository.TAG, "Product ${doc.id} - name: $productName, category: '$productCategory'")

                        // Get category name for this category ID
                        var categoryName = ""
                        // The same category document is fetched again for every product in the
                        // loop. If the fetch fails or the document is missing, categoryName stays
                        // empty and only the ID comparison can match.
                        try {
                            FirebaseManager.categoriesRef.document(category)
                                .get()
                                .await()
                                .let { categoryDoc ->
                                    if (categoryDoc.exists()) {
                                        // With category "c1" whose document has name "Phones", a
                                        // product stored with category "phones" matches through
                                        // this name.
                                        categoryName = categoryDoc.getString("name") ?: ""
                                        Log.d(repository.TAG, "Found category name '$categoryName' for ID '$category'")
                                    }
                                }
                        } catch (e: Exception) {
                            Log.e(repository.TAG, "Error getting category name: ${e.message}")
                        }

                        // Match by category ID OR category name
                        val isMatch = productCategory.equals(category, ignoreCase = true) ||
                                (categoryName.isNotEmpty() && productCategory.equals(categoryName, ignoreCase = true)) ||
                                category.equals(productCategory, ignoreCase = true)

                        // The third clause is the first with its sides swapped, so a match comes
                        // only from equality with the ID or with the looked-up name, both ignoring
                        // case.
                        if (isMatch) {
                            Log.d(repository.TAG, "✅ MATCH FOUND for product: $productName with category: $productCategory")
                            // Missing or mistyped fields fall back to defaults, except that
                            // inStock defaults to true. The review count is read from the
                            // "reviews" field. Any Number is narrowed, so a price stored as the
                            // Long 1999 becomes 1999.0. List fields keep only their String
                            // elements.
                            val product = Product(
                                id = doc.id,
                                name = productName,
                                description = data["description"] as? String ?: "",
                                price = (data["price"] as? Number)?.toDouble() ?: 0.0,
                                imageUrl = data["imageUrl"] as? String ?: "",
                                category = productCategory, // Store the actual category from product
                                brand = data["brand"] as? String ?: "",
                                rating = (data["rating"] as? Number)?.toFloat() ?: 0f,
                                reviewCount = (data["reviews"] as? Number)?.toInt() ?: 0,
                                inStock = data["inStock"] as? Boolean ?: true,
                                isFeatured = data["isFeatured"] as? Boolean ?: false,
                                discountPercent = (data["discountPercent"] as? Number)?.toInt() ?: 0,
                                additionalImages = (data["additionalImages"] as? List<*>)?.filterIsInstance<String>() ?: emptyList(),
                                stockCount = (data["stockCount"] as? Number)?.toInt() ?: 0,
                                features = (data["features"] as? List<*>)?.filterIsInstance<String>() ?: emptyList(),
                                specifications = (data["specifications"] as? Map<*, *>)?.entries?.associate { (k, v) ->
                                    (k as? String ?: "") to (v as? String ?: "")
                                } ?: emptyMap(),
                                tags = (data["tags"] as? List<*>)?.filterIsInstance<String>() ?: emptyList()
                            )
                            products.add(product)
                        }
                    }
                }
                Log.d(repository.TAG, "Found ${products.size} products for category ID/name: '$category'")

                // Sort by rating
                val sortedProducts = products.sortedByDescending { it.rating }
                // The sort is stable, so products with equal ratings keep their Firestore document
                // order.
                emitting = true
                emit(sortedProducts)
            }
        } catch (e: Exception) {
            if (emitting) throw e
            Log.e(repository.TAG, "Error getting products by category: ${e.message}")
            // Collectors get the same empty list for an error as for a category with no products.
            emit(emptyList())
        }
    }
}
