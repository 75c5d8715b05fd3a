package com.sylavia.gadgetbazaar.ui.viewmodel

import com.sylavia.gadgetbazaar.ui.components.BannerItem

/**
 * Collects banner items from the repository and updates UI state.
 */
internal class BannersCollector(
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke(bannerItems: List<BannerItem>) {
        
        // An empty conversion result leaves the previous banners in place instead of clearing
        // them.
        if (bannerItems.isNotEmpty()) {
            // copy replaces only banners; every other field of the state is carried over.
            viewModel._uiState.value = viewModel._uiState.value.copy(
                banners = bannerItems
            )
        }
    }
}
