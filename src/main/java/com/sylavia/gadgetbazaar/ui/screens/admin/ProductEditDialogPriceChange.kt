package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * Keeps the raw price text, which is parsed to a Double only on save.
 */
internal class ProductEditDialogPriceChange(
    private val priceState: MutableState<String>
) : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(value: String) {
        priceState.value = value
    }
}
