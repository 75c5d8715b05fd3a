/*
 * Logs a failed brands flow and its stack trace to standard output, leaving UI state unchanged.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles errors related to brands.
 */
internal class BrandsErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<*>, e: Throwable) {
        println("DEBUG: Error loading brands in flow: ${e.message}")
        e.printStackTrace()
    }
}
