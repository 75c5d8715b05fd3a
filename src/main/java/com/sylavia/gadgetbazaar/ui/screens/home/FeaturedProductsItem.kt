/*
 * Renders the featured products row as a staggered grid fed with the current product list from
 * HomeUiState. The product-detail callback is passed straight through, with no wrapping listener.
 */
package com.sylavia.gadgetbazaar.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.sylavia.gadgetbazaar.ui.viewmodel.HomeUiState

internal class FeaturedProductsItem(
    private val onNavigateToProductDetail: Function1<String, Unit>,
    private val uiState: State<HomeUiState>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        FeaturedProductsStaggeredGrid(
            uiState.value.products,
            onNavigateToProductDetail,
        )
    }
}
