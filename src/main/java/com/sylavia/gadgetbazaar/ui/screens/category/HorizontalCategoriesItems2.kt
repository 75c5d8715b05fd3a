package com.sylavia.gadgetbazaar.ui.screens.category

import com.sylavia.gadgetbazaar.data.model.Category

class HorizontalCategoriesItems2(
    private val key: kotlin.jvm.functions.Function1<@kotlin.ParameterName(name = "item") Category, Any>,
    private val items: List<Category>
) : kotlin.jvm.internal.Lambda<Any?>(1), kotlin.jvm.functions.Function1<Int, Any?> {
    /**
     * Maps a list position to the key computed for the item at that position.
     */
    public override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
