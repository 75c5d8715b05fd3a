/*
 * Loads product categories from Firestore and exposes them as cold Kotlin flows, so each
 * collection runs a fresh fetch. getAllCategories wraps the outcome in Resource states: Loading
 * first, then Success with the mapped list, or Error on failure. getCategories reads the
 * "categories" collection, maps each document tolerantly, sorts by priority and puts an "All"
 * entry first, falling back to an empty list on errors. Both flows use an emitting flag, so only
 * fetch and mapping failures become fallback emissions, while exceptions the collector throws
 * during emit are rethrown. getDefaultCategories builds a fixed list in memory with no network
 * access.
 */
package com.sylavia.gadgetbazaar.data.repository

import android.util.Log
import com.sylavia.gadgetbazaar.data.model.Category
import com.sylavia.gadgetbazaar.util.FirebaseManager.INSTANCE as FirebaseManager
import com.sylavia.gadgetbazaar.util.Resource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await

/**
 * One shared instance is injected everywhere; it keeps no mutable state, so concurrent collectors
 * do not interfere.
 */
@Singleton
class CategoryRepository @Inject constructor() {
    private val TAG = "CategoryRepository"
    
    /**
     * Disabled; only logs that it was called
     */
    suspend fun addDefaultCategoriesIfEmpty() {
        Log.d(TAG, "addDefaultCategoriesIfEmpty() called but disabled")
    }
    
    /**
     * Get all categories
     */
    fun getAllCategories(): Flow<Resource<List<Category>>> = flow {
        // True while emit runs: a failure then is the collector's own, and it goes back to the
        // collector, because emitting again from the catch would break the flow.
        var emitting = false
        try {
            emitting = true
            emit(Resource.Loading())
            emitting = false
            
            // await suspends until the Firestore get task completes and throws if the task fails,
            // which the catch below turns into Resource.Error.
            val categoriesSnapshot = FirebaseManager.categoriesRef.get().await()
            
            // Manually create Category objects from Firestore documents
            val categories = categoriesSnapshot.documents.mapNotNull { doc ->
                val data = doc.data ?: return@mapNotNull null
                
                // Missing or wrongly typed fields fall back to an empty string or priority 0.
                // Priority is read as any Number, so a stored long or double both work: 2.7
                // truncates to 2 through toInt.
                Category(
                    id = doc.id,
                    name = data["name"] as? String ?: "",
                    imageUrl = data["imageUrl"] as? String ?: "",
                    priority = (data["priority"] as? Number)?.toInt() ?: 0
                )
            }
            
            emitting = true
            emit(Resource.Success(categories))
        } catch (e: Exception) {
            if (emitting) throw e
            Log.e(TAG, "Error getting categories: ${e.message}")
            emit(Resource.Error("Failed to load categories: ${e.message}"))
        }
    }.catch { e ->
        Log.e(TAG, "Error in flow: ${e.message}")
        // Exceptions thrown by the collector pass through this operator unchanged, so it only
        // handles upstream failures that escape the inner try.
        emit(Resource.Error(e.message ?: "An unexpected error occurred"))
    }
    
    /**
     * Get categories sorted by priority as a simple Flow
     */
    fun getCategories(): Flow<List<Category>> = flow {
        // True while emit runs: a failure then is the collector's own, and it goes back to the
        // collector, because emitting again from the catch would break the flow.
        var emitting = false
        try {
            Log.d(TAG, "Starting getCategories() call to fetch categories from Firebase")
            
            val categoriesSnapshot = FirebaseManager.firestore.collection("categories").get().await()
            Log.d(TAG, "Received ${categoriesSnapshot.documents.size} category documents from Firebase")
            
            // Manually create Category objects from Firestore documents
            val categories = categoriesSnapshot.documents.mapNotNull { doc ->
                try {
                    // Each document gets its own try, so one malformed document is logged and
                    // dropped by mapNotNull instead of failing the whole list.
                    val data = doc.data
                    Log.d(TAG, "Processing category document ID: ${doc.id}, data: $data")
                    if (data == null) {
                        Log.w(TAG, "Skipping category with ID ${doc.id} - null data")
                        return@mapNotNull null
                    }
                    
                    val name = data["name"] as? String ?: ""
                    val imageUrl = data["imageUrl"] as? String ?: ""
                    val priority = (data["priority"] as? Number)?.toInt() ?: 0
                    
                    Log.d(TAG, "Extracted category fields - name: $name, imageUrl: $imageUrl, priority: $priority")
                    
                    Category(
                        id = doc.id,
                        name = name,
                        imageUrl = imageUrl,
                        priority = priority
                    ).also {
                        Log.d(TAG, "Created category object: $it")
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "Error processing category document ${doc.id}: ${e.message}", e)
                    null
                }
            }
            
            // Sort by priority
            val sortedCategories = categories.sortedBy { it.priority }
            // sortedBy is stable, so categories with equal priority keep the order Firestore
            // returned them in, including every document whose priority defaulted to 0.
            Log.d(TAG, "Emitting ${sortedCategories.size} categories, sorted by priority")
            
            // Add an "All" category at the beginning if the list is non-empty and lacks one
            val finalCategories = if (sortedCategories.isNotEmpty() && 
                                    !sortedCategories.any { it.id == "all" }) {
                // Priority -1 keeps this entry below any fetched priority of 0 or more. For
                // example, documents with priorities 2 and 0 become [All, priority 0, priority 2].
                // It is added only when at least one category was fetched and none already has id
                // "all".
                val allCategory = Category(
                    id = "all",
                    name = "All",
                    imageUrl = "https://cdn-icons-png.flaticon.com/512/8899/8899677.png",
                    priority = -1
                )
                (listOf(allCategory) + sortedCategories).also {
                    Log.d(TAG, "Added 'All' category at the beginning")
                }
            } else {
                sortedCategories
            }
            
            emitting = true
            emit(finalCategories)
            // These logs run only after the collector's emit has returned for the whole list.
            finalCategories.forEach { category ->
                Log.d(TAG, "Category in emitted list: id=${category.id}, name=${category.name}, priority=${category.priority}")
            }
        } catch (e: Exception) {
            if (emitting) throw e
            Log.e(TAG, "Error getting categories: ${e.message}", e)
            // An error here reaches the collector as an empty list. Because this flow carries
            // plain lists, that looks the same as an empty collection.
            emit(emptyList())
        }
    }.catch { e ->
        Log.e(TAG, "Error in getCategories flow: ${e.message}", e)
        emit(emptyList())
    }
    
    /**
     * Get the built-in default categories
     */
    fun getDefaultCategories(): List<Category> {
        // Priorities run from 0 to 6 in list order, so the list is already sorted by priority with
        // All first.
        return listOf(
            Category(
                id = "all",
                name = "All",
                priority = 0,
                imageUrl = "https://cdn-icons-png.flaticon.com/512/8899/8899677.png"
            ),
            Category(
                id = "phones",
                name = "Phones",
                priority = 1,
                imageUrl = "https://cdn-icons-png.flaticon.com/512/0/146.png"
            ),
            Category(
                id = "laptops",
                name = "Laptops",
                priority = 2,
                imageUrl = "https://cdn-icons-png.flaticon.com/512/3659/3659899.png"
            ),
            Category(
                id = "tablets",
                name = "Tablets",
                priority = 3,
                imageUrl = "https://cdn-icons-png.flaticon.com/512/2920/2920329.png"
            ),
            Category(
                id = "accessories",
                name = "Accessories",
                priority = 4,
                imageUrl = "https://cdn-icons-png.flaticon.com/512/3524/3524388.png"
            ),
            Category(
                id = "wearables",
                name = "Wearables",
                priority = 5,
                imageUrl = "https://cdn-icons-png.flaticon.com/512/2972/2972531.png"
            ),
            Category(
                id = "gaming",
                name = "Gaming",
                priority = 6,
                imageUrl = "https://cdn-icons-png.flaticon.com/512/1374/1374723.png"
            )
        )
    }
}
