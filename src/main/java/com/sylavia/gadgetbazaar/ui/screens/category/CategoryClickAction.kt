package com.sylavia.gadgetbazaar.ui.screens.category

import com.sylavia.gadgetbazaar.data.model.Category
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click handler for one card. It captures its own category, so each card reports its own name.
 */
internal class CategoryClickAction(
    private val coroutineScope: CoroutineScope,
    private val onCategoryClick: (String) -> Unit,
    private val category: Category
) : Function0<Unit> {
    override fun invoke() {
        // Every click launches a new coroutine, so repeated taps each call onCategoryClick once.
        coroutineScope.launch { categoryClickCoroutine(onCategoryClick, category) }
    }
}
