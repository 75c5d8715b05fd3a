package com.sylavia.gadgetbazaar.ui.screens.category

import com.sylavia.gadgetbazaar.data.model.Category

/**
 * Forwards the clicked category's id to the click handler.
 */
internal suspend fun categoryClickCoroutine(
    onCategoryClick: (Int) -> Unit,
    category: Category
) {
    onCategoryClick(category.id)
}
