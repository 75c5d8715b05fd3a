/*
 * Renders the categories row of the home list from the current HomeUiState. A CategoryNameListener
 * carries taps to onNavigateToCategoryDetail, and the section gets 4 dp of padding above and 16 dp
 * of space below.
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

internal class CategoriesSectionItem(
    private val onNavigateToCategoryDetail: Function1<String, Unit>,
    private val uiState: State<HomeUiState>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Reading uiState.value here makes the row recompose whenever the state changes.
        val state = uiState.value
        val onCategory = CategoryNameListener(onNavigateToCategoryDetail)
        // The whole state is passed. A tap forwards the category name unchanged to the detail
        // callback.
        CategoriesSection(state, onCategory, Modifier.padding(top = 4.dp))
        Spacer(Modifier.height(16.dp))
    }
}
