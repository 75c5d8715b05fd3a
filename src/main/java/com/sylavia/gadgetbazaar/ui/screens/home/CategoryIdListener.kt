package com.sylavia.gadgetbazaar.ui.screens.home

internal class CategoryIdListener(
    private val onNavigateToCategoryDetail: Function1<String, Unit>,
) : Function1<String, Unit> {
    override fun invoke(categoryId: String) {
        onNavigateToCategoryDetail(categoryId)
    }
}
