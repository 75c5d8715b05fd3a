/*
 * Passes each new search text to the view model's updateSearchQuery as a (String) -> Unit
 * callback.
 */
package com.sylavia.gadgetbazaar.ui.screens.category

import com.sylavia.gadgetbazaar.ui.viewmodel.CategoryViewModel

internal class CategorySearchQueryChange(
    private val viewModel: CategoryViewModel
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        viewModel.updateSearchQuery(it)
    }
}
