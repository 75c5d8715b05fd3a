package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * Stores return-policy text unchanged; it is saved as one string.
 */
internal class ProductEditDialogReturnPolicyChange(
    private val returnPolicyState: MutableState<String>
) : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(value: String) {
        returnPolicyState.value = value
    }
}
