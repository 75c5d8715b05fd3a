package com.sylavia.gadgetbazaar.ui.screens.home

import a0.c_2

import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

import com.sylavia.gadgetbazaar.ui.viewmodel.HomeUiState

import g1.p_2

internal class PopularProductsItem(
    private val onNavigateToProductDetail: Function1<String, Unit>,
    private val dirty: Int,
    private val uiState: State<HomeUiState>,
) : Function3<c_2, Composer, Int, Unit> {
    override fun invoke(scope: c_2, composer: Composer, changed: Int) {
        // This uses the general isLoading flag, not a section-specific one like the flash sale's.
        // The mask keeps bits 4–6 of dirty and sets bit 3.
        HomeScreenKt.PopularProductsSection(
            uiState.value.popularProducts,
            onNavigateToProductDetail,
            uiState.value.isLoading,
            composer,
            (dirty and 0x70) or 8,
        )
        a.d(d_2.e(p_2.b, 16f), composer)
    }
}
