package com.sylavia.gadgetbazaar.ui.screens.home

import a0.c_2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

import com.sylavia.gadgetbazaar.ui.viewmodel.HomeUiState

internal class FeaturedProductsItem(
    private val onNavigateToProductDetail: Function1<String, Unit>,
    private val dirty: Int,
    private val uiState: State<HomeUiState>,
) : Function3<c_2, Composer, Int, Unit> {
    override fun invoke(scope: c_2, composer: Composer, changed: Int) {
        // This takes the general products list. Unlike the other sections, nothing is emitted
        // after the grid.
        HomeScreenKt.FeaturedProductsStaggeredGrid(
            uiState.value.products,
            onNavigateToProductDetail,
            composer,
            (dirty and 0x70) or 8,
        )
    }
}
