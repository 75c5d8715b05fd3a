/*
 * Scrolls whichever layout is showing, grid or list, to a given item position.
 */
package com.sylavia.gadgetbazaar.ui.screens.allproducts

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Coroutine for scrolling to a specific item
internal class ScrollToItemAction(
    val index: Int,
    val gridScrollState: LazyGridState,
    val listScrollState: LazyListState,
    val isGridView: MutableState<Boolean>,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // The mode is read at call time, so a switch made after construction is still honoured.
        if (isGridView.value) {
            // scrollToItem suspends and jumps without animation, so the item at this index becomes
            // the first visible one.
            gridScrollState.scrollToItem(index)
        } else {
            listScrollState.scrollToItem(index)
        }
    }
}
