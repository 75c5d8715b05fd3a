/*
 * Builds the category grid's cells by registering one cell per filtered category on the
 * LazyGridScope, with no keys and a shared null content type, and draws each index through a
 * single CategoryItemContent.
 */
package com.sylavia.gadgetbazaar.ui.screens.category

import androidx.compose.foundation.lazy.grid.LazyGridScope
import com.sylavia.gadgetbazaar.data.model.Category
import kotlinx.coroutines.CoroutineScope

internal class CategoryGridContent(
    private val filteredCategories: List<Category>,
    private val coroutineScope: CoroutineScope,
    private val onCategoryClick: (String) -> Unit
) : Function1<LazyGridScope, Unit> {
    override fun invoke(lazyGridScope: LazyGridScope) {
        val items = filteredCategories
        val size = items.size
        val itemContent = CategoryItemContent(items, coroutineScope, onCategoryClick)
        // With key null, the grid identifies each cell by its position.
        lazyGridScope.items(
            count = size,
            key = null,
            contentType = CategoryItemContentType(items)
        ) { index -> itemContent(this, index) }
    }
}
