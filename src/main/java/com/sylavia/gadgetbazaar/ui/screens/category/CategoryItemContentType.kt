/*
 * Returns null for every index, so all cells share one content type.
 */
package com.sylavia.gadgetbazaar.ui.screens.category

import com.sylavia.gadgetbazaar.data.model.Category

internal class CategoryItemContentType(
    private val items: List<Category>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
