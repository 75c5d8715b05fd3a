package com.sylavia.gadgetbazaar.ui.screens.home

import a0.c_2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

import com.sylavia.gadgetbazaar.ui.components.FlashSaleSectionKt
import com.sylavia.gadgetbazaar.ui.viewmodel.HomeUiState

internal class FlashSaleSectionItem(
    private val onNavigateToProductDetail: Function1<String, Unit>,
    private val dirty: Int,
    private val uiState: State<HomeUiState>,
) : Function3<c_2, Composer, Int, Unit> {
    override fun invoke(scope: c_2, composer: Composer, changed: Int) {
        // The mask keeps only bits 4–6 of dirty and always sets bit 3. For example, dirty 0xFF
        // gives 0x78.
        FlashSaleSectionKt.FlashSaleSection(
            uiState.value.flashSaleProducts,
            onNavigateToProductDetail,
            null,
            uiState.value.isLoadingFlashSale,
            composer,
            (dirty and 0x70) or 8,
            4,
        )
    }
}
