/*
 * Maps a list index to the key computed for the Category there; an out-of-range index throws.
 */
package com.sylavia.gadgetbazaar.ui.screens.category

import com.sylavia.gadgetbazaar.data.model.Category

class CategoryKeyAt(
    private val key: (item: Category) -> Any,
    private val items: List<Category>
) : (Int) -> Any? {
    public override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
