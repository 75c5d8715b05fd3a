/*
 * Renders the brand showcase row of the home list from the current HomeUiState and leaves 16 dp of
 * space below it. A BrandNameListener carries tapped brand names to onNavigateToBrand.
 */
package com.sylavia.gadgetbazaar.ui.screens.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.sylavia.gadgetbazaar.ui.viewmodel.HomeUiState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class BrandShowcaseItem(
    private val onNavigateToBrand: Function1<String, Unit>,
    private val uiState: State<HomeUiState>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val state = uiState.value
        // A new listener is built on every recomposition. It holds nothing beyond the callback.
        val onBrand = BrandNameListener(onNavigateToBrand)
        BrandShowcase(state, onBrand, Modifier.padding(top = 12.dp))
        Spacer(Modifier.height(16.dp))
    }
}
