/*
 * Adapts a span function that takes the span scope, index and category into the two-argument form
 * a lazy grid span lambda expects, looking the category up by index.
 */
package com.sylavia.gadgetbazaar.ui.screens.category

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.sylavia.gadgetbazaar.data.model.Category

internal class CategoryItemSpan(
    private val span: Function3<LazyGridItemSpanScope, Int, Category, GridItemSpan>,
    private val items: List<Category>
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(lazyGridItemSpanScope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return span(lazyGridItemSpanScope, index, items[index])
    }
}
