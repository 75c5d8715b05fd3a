package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.runtime.MutableState

internal class ProductEditDialogRemoveReturnCondition(
    private val condition: String,
    private val returnConditionsState: MutableState<String>
) : () -> Unit {

    /**
     * Deletes every line that is the condition text; a line that only contains it stays whole.
     * Blank lines are filtered out on save.
     */
    override fun invoke() {
        returnConditionsState.value = returnConditionsState.value.split("\n").filter { it != condition }.joinToString("\n")
    }
}
