package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class ProductEditDialogRemoveReturnCondition(
    private val condition: String,
    private val returnConditionsState: MutableState<String>
) : Lambda<Unit>(0), Function0<Unit> {

    /**
     * Deletes every line that is the condition text; a line that only contains it stays whole.
     * Blank lines are filtered out on save.
     */
    override fun invoke() {
        returnConditionsState.value = returnConditionsState.value.split("\n").filter { it != condition }.joinToString("\n")
    }
}
