package com.sylavia.gadgetbazaar.ui.screens.category

import com.sylavia.gadgetbazaar.data.model.Category

/**
 * Forwards the clicked category's name, which the category detail route takes, to the click handler.
 */
internal suspend fun categoryClickCoroutine(
    onCategoryClick: (String) -> Unit,
    category: Category
) {
    onCategoryClick(category.name)
}
