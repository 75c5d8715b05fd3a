/*
 * Renders the popular products row from HomeUiState, passes taps straight to the product-detail
 * callback, and leaves 16 dp of space under the section.
 */
package com.sylavia.gadgetbazaar.ui.screens.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.sylavia.gadgetbazaar.ui.viewmodel.HomeUiState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class PopularProductsItem(
    private val onNavigateToProductDetail: Function1<String, Unit>,
    private val uiState: State<HomeUiState>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // This uses the general isLoading flag, not a section-specific one like the flash sale's.
        PopularProductsSection(
            uiState.value.popularProducts,
            onNavigateToProductDetail,
            uiState.value.isLoading,
        )
        // The spacer is emitted after the section, so the gap separates it from the next row.
        Spacer(Modifier.height(16.dp))
    }
}
