package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * Brand text, which is saved into the product's company field.
 */
internal class ProductEditDialogBrandChange(
    private val brandState: MutableState<String>
) : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(value: String) {
        brandState.value = value
    }
}
