/*
 * Finds the first product whose name starts with a given letter and hands its index to
 * ScrollToItemAction in a coroutine, so a letter in the alphabet bar can be passed straight to a
 * click handler.
 */
package com.sylavia.gadgetbazaar.ui.screens.allproducts

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.sylavia.gadgetbazaar.ui.viewmodel.AllProductsViewModel.AllProductsUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LetterScrollAction(
    private val scope: CoroutineScope,
    private val uiState: State<AllProductsUiState>,
    private val letter: Char,
    private val gridScrollState: LazyGridState,
    private val listScrollState: LazyListState,
    private val isGridView: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Products are read when the click happens, not when the action is built, so a sort or
        // filter applied after composition is already reflected.
        val products = uiState.value.products
        // Matching ignores case: for products "apple", "Banana" and letter 'b' the index is 1;
        // with no match indexOfFirst returns -1.
        val firstIndex = products.indexOfFirst { it.name.startsWith(letter.toString(), ignoreCase = true) }
        if (firstIndex >= 0) {
            // The launched coroutine's own scope is what ScrollToItemAction is invoked with.
            scope.launch {
                ScrollToItemAction(
                    index = firstIndex,
                    gridScrollState = gridScrollState,
                    listScrollState = listScrollState,
                    isGridView = isGridView
                )(this)
            }
        }
    }
}
