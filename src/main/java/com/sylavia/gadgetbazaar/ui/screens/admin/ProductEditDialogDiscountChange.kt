package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * Keeps the raw discount text; non-integer input becomes 0 on save.
 */
internal class ProductEditDialogDiscountChange(
    private val discountPercentState: MutableState<String>
) : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(value: String) {
        discountPercentState.value = value
    }
}
