package com.sylavia.gadgetbazaar.ui.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles errors when loading banners.
 */
internal class BannersErrorHandler() {
    /**
     * Both parameters go unused; the cause is neither logged nor rethrown.
     */
    suspend operator fun invoke(collector: FlowCollector<*>, cause: Throwable) {
        // No specific error handling for banners - we'll keep existing banners if any
    }
}
