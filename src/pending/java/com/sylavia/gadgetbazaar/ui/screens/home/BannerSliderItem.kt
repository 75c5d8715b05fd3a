package com.sylavia.gadgetbazaar.ui.screens.home

import a0.c_2

import android.content.Context

import androidx.compose.foundation.layout.a
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

import com.sylavia.gadgetbazaar.ui.components.BannerSliderKt
import com.sylavia.gadgetbazaar.ui.viewmodel.HomeUiState

import g1.p_2

internal class BannerSliderItem(
    private val uiState: State<HomeUiState>,
    private val context: Context,
) : Function3<c_2, Composer, Int, Unit> {
    override fun invoke(scope: c_2, composer: Composer, changed: Int) {
        // Banners are read from the current state on every call, so a new list re-renders the
        // slider.
        val banners = uiState.value.banners
        val padding = 0.0f
        BannerSliderKt.BannerSlider(
            a.v(p_2.b, 0.0f, padding, 0.0f, padding, 5),
            banners,
            BannerUrlListener(context),
            composer,
            70,
            0,
        )
    }
}
