package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * Stores warranty text exactly as typed, as a single string.
 */
internal class ProductEditDialogWarrantyChange(
    private val warrantyState: MutableState<String>
) : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(value: String) {
        warrantyState.value = value
    }
}
