package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * Stores the category text exactly as the user enters it.
 */
internal class ProductEditDialogCategoryChange(
    private val categoryState: MutableState<String>
) : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(value: String) {
        categoryState.value = value
    }
}
