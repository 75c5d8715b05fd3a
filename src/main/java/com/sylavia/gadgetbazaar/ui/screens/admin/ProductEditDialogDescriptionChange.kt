package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * Stores description text as typed; its newlines are kept, not split.
 */
internal class ProductEditDialogDescriptionChange(
    private val descriptionState: MutableState<String>
) : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(value: String) {
        descriptionState.value = value
    }
}
