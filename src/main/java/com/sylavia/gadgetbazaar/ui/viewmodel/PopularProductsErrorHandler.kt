/*
 * Logs only the message of a failed popular products flow, and UI state stays as it was.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles errors related to popular products.
 */
internal class PopularProductsErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<*>, e: Throwable) {
        println("DEBUG: Error loading popular products: ${e.message}")
    }
}
