/*
 * Manages the product catalogue in Firestore and its images in Firebase Storage, using suspending
 * calls that await each Firebase task. uploadImage feeds createProduct, which stores the returned
 * download URLs in the product document. deleteProduct reads those stored URLs back, removes each
 * file through deleteImage, then removes the document. The remaining methods edit single fields or
 * run batched writes over every product document. All but the last method catch exceptions, log
 * them and return null or false; updateAllProductsWithDefaultPolicy logs and rethrows.
 */
package com.sylavia.gadgetbazaar.util

import android.net.Uri
import android.util.Log
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.firebase.storage.FirebaseStorage
import com.sylavia.gadgetbazaar.data.model.Product
import java.util.UUID
import kotlinx.coroutines.tasks.await
import com.sylavia.gadgetbazaar.util.FirebaseManager.INSTANCE as FirebaseManager

object FirebaseAdmin {
    private const val TAG = "FirebaseAdmin"

    /**
     * Returns the file's download URL, or null on any failure; the random UUID file name gives
     * each upload its own path under productImagesRef.
     */
    private suspend fun uploadImage(imageUri: Uri): String? {
        return try {
            val imageId = UUID.randomUUID().toString()
            val imageRef = FirebaseManager.productImagesRef.child("$imageId.jpg")
            val uploadSnapshot = imageRef.putFile(imageUri).await()
            // The download URL is requested from the uploaded reference only after putFile has
            // completed.
            uploadSnapshot.storage.downloadUrl.await().toString()
        } catch (e: Exception) {
            Log.e(TAG, "Error uploading image: ${e.message}")
            null
        }
    }

    /**
     * Failures are logged and swallowed, so one missing or undeletable file does not stop a caller
     * looping over several URLs.
     */
    private suspend fun deleteImage(imageUrl: String) {
        try {
            FirebaseStorage.getInstance()
                .getReferenceFromUrl(imageUrl)
                .delete()
                .await()
        } catch (e: Exception) {
            Log.e(TAG, "Error deleting image: ${e.message}")
        }
    }

    /**
     * Returns the document id, or null if the main image or the write fails. Additional images
     * that fail are dropped by mapNotNull, so three URIs with one failed upload store two URLs. If
     * none upload, or none are given, product.additionalImages is stored instead.
     */
    suspend fun createProduct(product: Product, mainImageUri: Uri, additionalImageUris: List<Uri> = emptyList()): String? {
        return try {
            // Upload main image
            val mainImageUrl = uploadImage(mainImageUri)
                ?: run {
                    Log.e(TAG, "Failed to upload main image")
                    // This return leaves createProduct itself, not just run, so no document is
                    // written when the main image fails.
                    return null
                }

            // Upload additional images
            val additionalImageUrls = additionalImageUris.mapNotNull { uri ->
                uploadImage(uri)
            }

            // Create product document
            val productData = mutableMapOf(
                "name" to product.name,
                "description" to product.description,
                "price" to product.price,
                "imageUrl" to mainImageUrl,
                "category" to product.category,
                "brand" to product.brand,
                "inStock" to product.inStock,
                "stockCount" to product.stockCount,
                "rating" to product.rating,
                "reviews" to product.reviewCount,
                "features" to product.features,
                "specifications" to product.specifications,
                "isFeatured" to product.isFeatured,
                "additionalImages" to additionalImageUrls.ifEmpty { product.additionalImages },
                "warranty" to product.warrantyInfo,
                "returnPolicy" to product.returnPolicy,
                "returnConditions" to product.returnConditions
            )

            // Add optional fields if they exist
            if (product.discountedPrice != null) {
                productData["discountedPrice"] = product.discountedPrice
            }
            // Discount and tags are only put into the map when present, so a new document gets no
            // such field instead of a null or empty one.
            if (product.tags.isNotEmpty()) {
                productData["tags"] = product.tags
            }

            // An edited product (it has an id) is written over its own document; a new one is added.
            if (product.id.isNotEmpty()) {
                // With SetOptions.merge, fields of the existing document that are not in
                // productData are kept rather than deleted.
                FirebaseManager.productsRef.document(product.id).set(productData, SetOptions.merge()).await()
                return product.id
            }
            val docRef = FirebaseManager.productsRef.add(productData).await()
            docRef.id
        } catch (e: Exception) {
            Log.e(TAG, "Error creating product: ${e.message}")
            null
        }
    }

    /**
     * Returns true once the update and the follow-up read both succeed; the read after the delay
     * is only logged, so its content never changes the result, but its failure yields false.
     */
    suspend fun updateProduct(productId: String, updates: Map<String, Any>): Boolean {
        return try {
            Log.d(TAG, "Updating product $productId with: $updates")
            val productRef = FirebaseManager.productsRef.document(productId)
            productRef.update(updates).await()
            
            // Verify the update
            kotlinx.coroutines.delay(500)
            val snapshot = productRef.get().await()
            Log.d(TAG, "Updated product data: ${snapshot.data}")
            true
        } catch (e: Exception) {
            Log.e(TAG, "Error updating product: ${e.message}")
            false
        }
    }

    suspend fun deleteProduct(productId: String): Boolean {
        return try {
            val productRef = FirebaseManager.productsRef.document(productId)
            // toObject gives null when the document does not exist, in which case no images are
            // touched and only the delete below runs.
            val product = productRef.get().await().toObject(Product::class.java)

            if (product != null) {
                val imagesToDelete = mutableListOf<String>()

                // Get main image
                if (product.imageUrl.isNotEmpty()) {
                    imagesToDelete.add(product.imageUrl)
                }

                // Add additional images
                imagesToDelete.addAll(product.additionalImages)

                // Delete all images
                imagesToDelete.forEach { imageUrl ->
                    deleteImage(imageUrl)
                }
            }

            // Delete product document
            productRef.delete().await()
            true
        } catch (e: Exception) {
            Log.e(TAG, "Error deleting product: ${e.message}")
            false
        }
    }

    suspend fun addProductSpecification(productId: String, key: String, value: String): Boolean {
        return try {
            val productRef = FirebaseManager.productsRef.document(productId)
            // The dotted field path sets one key inside the specifications map and leaves its
            // other keys unchanged; update fails if the document does not exist.
            productRef.update("specifications.$key", value).await()
            true
        } catch (e: Exception) {
            Log.e(TAG, "Error adding product specification: ${e.message}")
            false
        }
    }

    suspend fun addProductFeature(productId: String, feature: String): Boolean {
        return try {
            val productRef = FirebaseManager.productsRef.document(productId)
            // arrayUnion only appends the feature when an equal element is not already in the
            // array, so repeated calls add no duplicates.
            productRef.update("features", FieldValue.arrayUnion(feature)).await()
            true
        } catch (e: Exception) {
            Log.e(TAG, "Error adding product feature: ${e.message}")
            false
        }
    }

    /**
     * Overwrites warranty, returnPolicy and returnConditions on every document in the collection
     * with the same fixed values.
     */
    suspend fun updateAllProductsWithDefaultPolicy() {
        try {
            val db = FirebaseFirestore.getInstance()
            val productsRef = db.collection("products")
            val snapshot = productsRef.get().await()
            
            val defaultPolicyUpdate = mapOf(
                "warranty" to "1 Year Manufacturer Warranty",
                "returnPolicy" to "7 Days Easy Return & Replacement",
                "returnConditions" to listOf(
                    "Products must be unused and in original packaging",
                    "All accessories must be present",
                    "No physical damage"
                )
            )
            
            var batch = db.batch()
            var count = 0
            
            // Batches are committed in chunks of 500: for 1,203 documents, commits happen after
            // the 500th and 1,000th updates, and the final 203 are committed after the loop.
            // Earlier chunks stay applied if a later commit fails.
            snapshot.documents.forEach { doc ->
                batch.update(doc.reference, defaultPolicyUpdate)
                count++
                
                // Firestore has a 500 operation limit per batch
                if (count >= 500) {
                    batch.commit().await()
                    // A committed batch cannot take further writes
                    batch = db.batch()
                    count = 0
                }
            }
            
            // Skips an empty final commit, for example when the document count is an exact
            // multiple of 500 or the collection is empty.
            if (count > 0) {
                batch.commit().await()
            }
            
            Log.d(TAG, "Successfully updated all products with default policy")
        } catch (e: Exception) {
            Log.e(TAG, "Error updating products with default policy: ${e.message}")
            // The exception is rethrown after logging, so callers must handle it.
            throw e
        }
    }
}
