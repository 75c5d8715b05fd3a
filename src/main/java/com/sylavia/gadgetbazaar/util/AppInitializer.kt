package com.sylavia.gadgetbazaar.util

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import com.sylavia.gadgetbazaar.util.FirebaseManager.INSTANCE as FirebaseManager

/**
 * Handles app initialization tasks that need to occur at startup
 */
object AppInitializer {
    private const val TAG = "AppInitializer"

    // Create a CoroutineScope for app initialization tasks
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Initialize the app with necessary services and data
     */
    fun initialize(context: Context) {
        // Initialize Firebase
        FirebaseManager.initialize(context)
        // Firebase setup finishes before the data seeding below is launched.
        Log.d(TAG, "AppInitializer.initialize: Firebase initialized")

        // Initialize app data (add categories and sample products)
        initializeData()
    }

    /**
     * Initialize app data (categories and products)
     */
    private fun initializeData() {
        // This runs on the Default dispatcher inside a SupervisorJob scope, so initialize returns
        // at once and one failed launch does not cancel the scope.
        scope.launch {
            try {
                // Categories are refreshed before products are added. Category errors are caught
                // inside forceSeedCategories, so products are still attempted.
                Log.d(TAG, "Initializing app data - adding categories and products")

                // Add categories
                forceSeedCategories()

                // Add sample products
                SampleDataGenerator.addSampleProductsIfNeeded()

                Log.d(TAG, "App data initialization completed successfully")
            } catch (e: Exception) {
                // Errors are only logged and nothing is retried.
                Log.e(TAG, "Error initializing app data: ${e.message}", e)
            }
        }
    }

    /**
     * Forces a refresh of the categories
     */
    private suspend fun forceSeedCategories() {
        // Errors are caught here so that a category failure does not skip product seeding.
        try {
            Log.d(TAG, "Starting forceSeedCategories")
            SampleDataGenerator.forceCategoriesRefresh()
            Log.d(TAG, "Completed forceSeedCategories")
        } catch (e: Exception) {
            Log.e(TAG, "Error in forceSeedCategories: ${e.message}", e)
        }
    }
}
