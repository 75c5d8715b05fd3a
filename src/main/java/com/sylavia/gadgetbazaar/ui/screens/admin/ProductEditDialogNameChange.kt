package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * Text-field callback that writes each edit straight into nameState.
 */
internal class ProductEditDialogNameChange(
    private val nameState: MutableState<String>
) : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(value: String) {
        nameState.value = value
    }
}
