package com.sylavia.gadgetbazaar.ui.screens.category

/**
 * Ignores its argument and always returns null.
 */
object HorizontalCategoriesItems1 : kotlin.jvm.internal.Lambda<Nothing?>(1), kotlin.jvm.functions.Function1<Any, Nothing?> {
    public override fun invoke(item: Any): Nothing? {
        return null
    }
}
