package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * Flips the in-stock flag, which is saved separately from stockCount.
 */
internal class ProductEditDialogToggleInStock(
    private val inStockState: MutableState<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        inStockState.value = !inStockState.value
    }
}
