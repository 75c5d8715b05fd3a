/*
 * Adapts a key function of index and category into an index-only lookup over items.
 */
package com.sylavia.gadgetbazaar.ui.screens.category

import com.sylavia.gadgetbazaar.data.model.Category

internal class CategoryItemKey(
    private val key: (Int, Category) -> Any?,
    private val items: List<Category>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return key(index, items[index])
    }
}
