/*
 * Click callback that sets the shared selected-tab state to the index captured when the action was
 * built.
 */
package com.sylavia.gadgetbazaar.ui.screens.auth

import androidx.compose.runtime.MutableState

internal class SelectTabAction(
    private val index: Int,
    private val selectedTabIndexState: MutableState<Int>
) : Function0<Unit> {
    override fun invoke() {
        selectedTabIndexState.value = index
    }
}
