package com.sylavia.gadgetbazaar.ui.screens.category

import com.sylavia.gadgetbazaar.data.model.Category

class HorizontalCategoriesItems3(
    private val contentType: kotlin.jvm.functions.Function1<@kotlin.ParameterName(
        name = "item"
    ) Category, Any>,
    private val items: List<Category>
) : kotlin.jvm.internal.Lambda<Any?>(1), kotlin.jvm.functions.Function1<Int, Any?> {
    public override fun invoke(index: Int): Any? {
        // Maps a position to that item's content type. An index outside items throws.
        return contentType(items[index])
    }
}
