package com.sylavia.gadgetbazaar.ui.screens.home

import androidx.compose.runtime.MutableState

internal class DismissSearchDialogAction(
    private val showSearchDialog: MutableState<Boolean>,
) : Function0<Unit> {
    /**
     * This only hides the dialog. The typed query stays as it is.
     */
    override fun invoke() {
        showSearchDialog.value = false
    }
}
