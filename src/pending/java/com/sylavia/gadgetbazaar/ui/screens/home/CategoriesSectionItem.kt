package com.sylavia.gadgetbazaar.ui.screens.home

import a0.c_2

import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

import com.sylavia.gadgetbazaar.ui.viewmodel.HomeUiState

import g1.p_2

internal class CategoriesSectionItem(
    private val onNavigateToCategoryDetail: Function1<String, Unit>,
    private val dirty: Int,
    private val uiState: State<HomeUiState>,
) : Function3<c_2, Composer, Int, Unit> {
    override fun invoke(scope: c_2, composer: Composer, changed: Int) {
        val state = uiState.value
        val onCategory = CategoryIdListener(onNavigateToCategoryDetail)
        val b = p_2.b
        // The whole state is passed. A tap forwards the category id unchanged to the detail
        // callback.
        HomeScreenKt.CategoriesSection(state, onCategory, a.v(b, 0.0f, 4f, 0.0f, 0.0f, 13), composer, 392, 0)
        // This is emitted after the section, in the same list item.
        a.d(d_2.e(b, 16f), composer)
    }
}
