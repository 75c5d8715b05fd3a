/*
 * Renders the flash-sale row from HomeUiState. It passes FlashSaleSection the flash-sale products,
 * the product-detail callback and the section's own isFlashSaleLoading flag.
 */
package com.sylavia.gadgetbazaar.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.sylavia.gadgetbazaar.ui.components.FlashSaleSection
import com.sylavia.gadgetbazaar.ui.viewmodel.HomeUiState

internal class FlashSaleSectionItem(
    private val onNavigateToProductDetail: Function1<String, Unit>,
    private val uiState: State<HomeUiState>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // A bare Modifier is passed, so this row adds no padding or spacing of its own.
        FlashSaleSection(
            uiState.value.flashSaleProducts,
            onNavigateToProductDetail,
            Modifier,
            uiState.value.isFlashSaleLoading,
        )
    }
}
