/*
 * Seeds a Firestore "products" collection with a fixed catalog of sample items, but only when that
 * collection is found empty. The suspending entry point moves to the IO dispatcher and probes the
 * collection with a one-document query. Only when that probe comes back empty does it build the
 * in-memory list and write each map as a document keyed by its "id" value. Every failure along the
 * way is caught and logged rather than thrown, so the caller cannot tell from the Unit return
 * whether seeding happened. The category refresh method does no work beyond writing a debug log
 * line.
 */
package com.sylavia.gadgetbazaar.util

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import com.sylavia.gadgetbazaar.util.FirebaseManager.INSTANCE as FirebaseManager

/**
 * Utility to add sample products to Firestore
 */
object SampleDataGenerator {
    
    /**
     * Shared Logcat tag for every message this object emits, so all seeding output can be filtered
     * under one name.
     */
    private const val TAG = "SampleDataGenerator"
    
    /**
     * Category refresh is intentionally disabled; this method only logs the request
     */
    suspend fun forceCategoriesRefresh() {
        // No Firestore access happens here; being suspend only lets coroutine callers invoke it,
        // and the body returns right after this debug line.
        Log.d(TAG, "Category refresh requested but intentionally disabled")
    }
    
    /**
     * Add sample products to Firestore if there are no existing products
     */
    suspend fun addSampleProductsIfNeeded(): Unit = withContext(Dispatchers.IO) {
        // Wrapping the whole body means network, permission or cast errors end in a log entry and
        // a normal return, never an exception reaching the caller.
        try {
            // FirebaseManager is the INSTANCE import alias, so the reference comes from that
            // object's Firestore client. The limit(1) probe below fetches at most one document, so
            // the emptiness check stays one read however large the collection grows.
            val productsRef = FirebaseManager.getFirestore().collection("products")
            
            // Check if products already exist - more than 0 products
            val existingProducts = productsRef.limit(1).get().await()
            
            // Only add sample products if there are no products at all
            if (existingProducts.isEmpty) {
                // Reached only when the probe returned zero documents; a single existing product
                // of any kind, sample or not, skips seeding entirely.
                Log.d(TAG, "No products found, adding sample products to Firestore")
                
                // Add each sample product to Firestore
                val sampleProducts = getSampleProducts()
                // Writes run one at a time, each awaited before the next. If, say, the fourth
                // write fails, the first three stay stored and the rest are never written. A later
                // call then finds those documents and skips seeding, so the partial set stays as
                // it is.
                for (product in sampleProducts) {
                    // The "id" entry is both the document ID and a stored field. The cast expects
                    // a String there, which every sample map supplies. set replaces any document
                    // already at that ID instead of failing.
                    productsRef.document(product["id"] as String).set(product).await()
                }
                
                // The count is the full list size, ten here, and it is logged only after every
                // write has completed without an exception.
                Log.d(TAG, "Successfully added ${sampleProducts.size} sample products")
            } else {
                // Once any product exists, repeated calls only log this line and return, so
                // calling this at each start-up does not duplicate data.
                Log.d(TAG, "Products already exist in Firestore, not adding samples")
            }
        } catch (e: Exception) {
            // Passing the throwable puts the stack trace in Logcat, which matters because the
            // message alone can be null for some exceptions.
            Log.e(TAG, "Error adding sample products: ${e.message}", e)
        }
    }
    
    /**
     * Get the list of sample products
     */
    private fun getSampleProducts(): List<Map<String, Any>> {
        // Builds a fresh list on each call: ten maps, two in each of five categories, all sharing
        // the same ten keys. Prices and ratings are Doubles, review counts are Ints, every item is
        // in stock, and six are featured. Firestore keeps the Doubles as floating-point values and
        // the Ints as integers.
        return listOf(
            // Phones
            mapOf(
                "id" to "p1",
                "name" to "iPhone 14 Pro",
                "description" to "Apple's flagship smartphone with the latest A16 Bionic chip, 48MP main camera, and Dynamic Island. Features a 6.1-inch Super Retina XDR display with ProMotion technology.",
                "price" to 999.99,
                "category" to "Phones",
                "imageUrl" to "https://images.unsplash.com/photo-1678632061032-762475d15bdd?q=80&w=1587&auto=format&fit=crop",
                "inStock" to true,
                "rating" to 4.8,
                "reviews" to 254,
                "isFeatured" to true
            ),
            mapOf(
                "id" to "p2",
                "name" to "Samsung Galaxy S23 Ultra",
                "description" to "Samsung's premium smartphone with a 6.8-inch Dynamic AMOLED display, S Pen support, and 200MP main camera. Powered by Snapdragon 8 Gen 2 processor.",
                "price" to 1199.99,
                "category" to "Phones",
                "imageUrl" to "https://images.unsplash.com/photo-1676315117793-429b7e42479a?q=80&w=1567&auto=format&fit=crop",
                "inStock" to true,
                "rating" to 4.7,
                "reviews" to 189,
                "isFeatured" to true
            ),
            
            // Laptops
            mapOf(
                "id" to "p3",
                "name" to "MacBook Pro 16\"",
                "description" to "Powerful laptop with M2 Pro chip, 16GB RAM, 512GB SSD, and stunning 16-inch Liquid Retina XDR display. Perfect for professionals and creators.",
                "price" to 2499.99,
                "category" to "Laptops",
                "imageUrl" to "https://images.unsplash.com/photo-1611186871348-b1ce696e52c9?q=80&w=1470&auto=format&fit=crop",
                "inStock" to true,
                "rating" to 4.9,
                "reviews" to 148,
                "isFeatured" to true
            ),
            mapOf(
                "id" to "p4",
                "name" to "Dell XPS 15",
                "description" to "Premium Windows laptop with Intel Core i7, 16GB RAM, 1TB SSD, and 15.6-inch 4K OLED display. Thin and lightweight design with exceptional build quality.",
                "price" to 1899.99,
                "category" to "Laptops",
                "imageUrl" to "https://images.unsplash.com/photo-1593642702821-c8da6771f0c6?q=80&w=1632&auto=format&fit=crop",
                "inStock" to true,
                "rating" to 4.6,
                "reviews" to 112,
                "isFeatured" to false
            ),
            
            // Tablets
            mapOf(
                "id" to "p5",
                "name" to "iPad Pro 12.9\"",
                "description" to "Versatile tablet with M2 chip, 12.9-inch Liquid Retina XDR display, and 256GB storage. Ideal for creative professionals and productivity.",
                "price" to 1099.99,
                "category" to "Tablets",
                "imageUrl" to "https://images.unsplash.com/photo-1544244015-0df4b3ffc6b0?q=80&w=1563&auto=format&fit=crop",
                "inStock" to true,
                "rating" to 4.8,
                "reviews" to 95,
                "isFeatured" to true
            ),
            mapOf(
                "id" to "p6",
                "name" to "Samsung Galaxy Tab S9+",
                "description" to "Premium Android tablet with 12.4-inch Super AMOLED display, Snapdragon 8 Gen 2 processor, and S Pen included. Great for productivity and entertainment.",
                "price" to 999.99,
                "category" to "Tablets",
                "imageUrl" to "https://images.unsplash.com/photo-1589739900243-4b52cd9b103e?q=80&w=1074&auto=format&fit=crop",
                "inStock" to true,
                "rating" to 4.5,
                "reviews" to 78,
                "isFeatured" to false
            ),
            
            // Accessories
            mapOf(
                "id" to "p7",
                "name" to "AirPods Pro 2",
                "description" to "Advanced wireless earbuds with active noise cancellation, transparency mode, and personalized spatial audio. Up to 6 hours of listening time.",
                "price" to 249.99,
                "category" to "Accessories",
                "imageUrl" to "https://images.unsplash.com/photo-1606841837239-c5a1a4a07af7?q=80&w=1074&auto=format&fit=crop",
                "inStock" to true,
                "rating" to 4.7,
                "reviews" to 324,
                "isFeatured" to true
            ),
            mapOf(
                "id" to "p8",
                "name" to "Sony WH-1000XM5",
                "description" to "Premium wireless headphones with industry-leading noise cancellation, 30-hour battery life, and high-resolution audio support.",
                "price" to 399.99,
                "category" to "Accessories",
                "imageUrl" to "https://images.unsplash.com/photo-1618366712010-f4ae9c647dcb?q=80&w=1588&auto=format&fit=crop",
                "inStock" to true,
                "rating" to 4.9,
                "reviews" to 187,
                "isFeatured" to false
            ),
            
            // Wearables
            mapOf(
                "id" to "p9",
                "name" to "Apple Watch Series 8",
                "description" to "Advanced smartwatch with always-on Retina display, temperature sensor, and crash detection. Tracks fitness, sleep, heart rate, and more.",
                "price" to 399.99,
                "category" to "Wearables",
                "imageUrl" to "https://images.unsplash.com/photo-1579586337278-3befd40fd17a?q=80&w=1472&auto=format&fit=crop",
                "inStock" to true,
                "rating" to 4.6,
                "reviews" to 156,
                "isFeatured" to true
            ),
            mapOf(
                "id" to "p10",
                "name" to "Samsung Galaxy Watch 6",
                "description" to "Feature-rich smartwatch with 1.4-inch Super AMOLED display, comprehensive health tracking, and seamless integration with Android devices.",
                "price" to 299.99,
                "category" to "Wearables",
                "imageUrl" to "https://images.unsplash.com/photo-1622434641406-a158123450f9?q=80&w=1604&auto=format&fit=crop",
                "inStock" to true,
                "rating" to 4.5,
                "reviews" to 122,
                "isFeatured" to false
            )
        )
    }
}
