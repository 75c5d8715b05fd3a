/*
 * Reads brands from the Firestore "brands" collection and, on request, seeds it with sample
 * brands, turning each document into a Brand with toObject. The listing flow, the lookup by id and
 * the name search each await a one-shot Firestore read. On failure they print an error and return
 * an empty list or null, so callers cannot tell a failed read from an empty collection. Search
 * loads the whole collection and matches names in memory.
 */
package com.sylavia.gadgetbazaar.data.repository

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.sylavia.gadgetbazaar.data.model.Brand
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await

class FirebaseBrandRepository : BrandRepository {
    private val firestore = FirebaseFirestore.getInstance()
    /**
     * Shared by every method, so all reads and writes target the same collection.
     */
    private val brandsCollection: CollectionReference = firestore.collection("brands")

    /**
     * The flow is cold and emits exactly one list per collection: each new collector runs a fresh
     * ordered query, and later changes in Firestore are not pushed.
     */
    override fun getBrands(): Flow<List<Brand>> = flow {
        // True while emit runs: a failure then is the collector's own, and it goes back to the
        // collector, because emitting again from the catch would break the flow.
        var emitting = false
        try {
            val brandsSnapshot = brandsCollection
                .orderBy("priority")
                .get()
                .await()
            
            // Only documents that map to a Brand are kept.
            val brands = brandsSnapshot.documents.mapNotNull { document ->
                document.toObject(Brand::class.java)
            }
            println("DEBUG: Loaded ${brands.size} brands from Firestore")
            emitting = true
            emit(brands)
        } catch (e: Exception) {
            if (emitting) throw e
            println("ERROR: Failed to get brands: ${e.message}")
            // A collector still receives a single list when the read fails, just an empty one.
            emit(emptyList())
        }
    }

    override suspend fun getBrandById(id: String): Brand? {
        return try {
            val brandDoc = brandsCollection.document(id).get().await()
            // A missing document also yields null, the same result as a failed read.
            brandDoc.toObject(Brand::class.java)
        } catch (e: Exception) {
            println("ERROR: Failed to get brand with ID $id: ${e.message}")
            null
        }
    }

    override suspend fun searchBrands(query: String): List<Brand> {
        return try {
            // For example, the query "Pl" becomes "pl" and matches "OnePlus" through its
            // lowercased name "oneplus"; an empty query matches every brand.
            val lowerCaseQuery = query.lowercase()
            
            // Get all brands and filter by lowercase name in memory
            val allBrandsSnapshot = brandsCollection.get().await()
            
            allBrandsSnapshot.documents
                .mapNotNull { it.toObject(Brand::class.java) }
                .filter { it.name.lowercase().contains(lowerCaseQuery) }
        } catch (e: Exception) {
            println("ERROR: Failed to search brands: ${e.message}")
            emptyList()
        }
    }
    
    // Function to add initial sample brands to Firestore
    suspend fun addSampleBrandsIfNeeded() {
        try {
            val brandsSnapshot = brandsCollection.get().await()
            
            // Seeding happens only when the collection has no documents at all, so even one
            // existing brand blocks all four samples.
            if (brandsSnapshot.isEmpty) {
                println("DEBUG: Adding sample brands to Firestore")
                
                val sampleBrands = listOf(
                    Brand(
                        id = "apple", 
                        name = "Apple", 
                        iconUrl = "https://www.apple.com/ac/structured-data/images/knowledge_graph_logo.png",
                        priority = 1
                    ),
                    Brand(
                        id = "samsung", 
                        name = "Samsung", 
                        iconUrl = "https://www.samsung.com/etc.clientlibs/samsung/clientlibs/consumer/global/clientlib-common/resources/images/gnb-desktop-120x32.png",
                        priority = 2
                    ),
                    Brand(
                        id = "google", 
                        name = "Google", 
                        iconUrl = "https://www.google.com/images/branding/googlelogo/2x/googlelogo_color_272x92dp.png",
                        priority = 3
                    ),
                    Brand(
                        id = "oneplus", 
                        name = "OnePlus", 
                        iconUrl = "https://www.oneplus.com/content/dam/oasis/page/common/logo/OnePlus_Logo.png",
                        priority = 4
                    )
                )
                
                for (brand in sampleBrands) {
                    // Writes are awaited one at a time under each brand's id, so if one fails, the
                    // earlier ones stay written and the catch only logs the error.
                    brandsCollection.document(brand.id).set(brand).await()
                }
                
                println("DEBUG: Added ${sampleBrands.size} sample brands to Firestore")
            } else {
                println("DEBUG: Brands collection already has ${brandsSnapshot.size()} items, skipping sample data creation")
            }
        } catch (e: Exception) {
            println("ERROR: Failed to add sample brands: ${e.message}")
        }
    }
}
