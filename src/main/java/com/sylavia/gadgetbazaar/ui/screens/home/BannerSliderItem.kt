/*
 * Renders the banner slider row of the home list. It takes the current banners from the shared
 * HomeUiState and passes them to BannerSlider with a BannerUrlListener, which opens a tapped
 * banner's URL.
 */
package com.sylavia.gadgetbazaar.ui.screens.home

import android.content.Context

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.sylavia.gadgetbazaar.ui.components.BannerSlider
import com.sylavia.gadgetbazaar.ui.viewmodel.HomeUiState

internal class BannerSliderItem(
    private val uiState: State<HomeUiState>,
    private val context: Context,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Reading uiState.value during composition subscribes this row to state changes, so it
        // recomposes when the banners change.
        val banners = uiState.value.banners
        BannerSlider(
            Modifier.padding(vertical = 0.dp),
            banners,
            BannerUrlListener(context),
        )
    }
}
