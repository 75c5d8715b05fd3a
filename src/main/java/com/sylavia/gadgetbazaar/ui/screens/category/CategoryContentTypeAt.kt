/*
 * Maps a list index to the content type of the Category there; an out-of-range index throws.
 */
package com.sylavia.gadgetbazaar.ui.screens.category

import com.sylavia.gadgetbazaar.data.model.Category

class CategoryContentTypeAt(
    private val contentType: (item: Category) -> Any,
    private val items: List<Category>
) : (Int) -> Any? {
    public override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
