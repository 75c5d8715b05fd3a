/*
 * Wraps the category-detail navigation callback as a Function1 object, passing each name through
 * unchanged.
 */
package com.sylavia.gadgetbazaar.ui.screens.home

internal class CategoryNameListener(
    private val onNavigateToCategoryDetail: Function1<String, Unit>,
) : Function1<String, Unit> {
    override fun invoke(categoryName: String) {
        onNavigateToCategoryDetail(categoryName)
    }
}
