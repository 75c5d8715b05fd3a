package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class ProductEditDialogRemoveReturnCondition(
    private val condition: String,
    private val returnConditionsState: MutableState<String>
) : Lambda<Unit>(0), Function0<Unit> {

    /**
     * Deletes every occurrence of the condition text. The empty line left behind is filtered out
     * on save.
     */
    override fun invoke() {
        returnConditionsState.value = returnConditionsState.value.replace(condition, "")
    }
}
