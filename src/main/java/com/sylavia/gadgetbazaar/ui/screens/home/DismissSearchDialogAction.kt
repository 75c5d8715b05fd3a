package com.sylavia.gadgetbazaar.ui.screens.home

import androidx.compose.runtime.MutableState

/** Dismisses the home-screen search dialog. */
internal class DismissSearchDialogAction(
    private val showSearchDialog: MutableState<Boolean>,
) : Function0<Unit> {
    /**
     * Always passes false, whatever the current state, so it never reopens.
     * This only hides the dialog. The typed query stays as it is.
     */
    override fun invoke() {
        showSearchDialog.value = false
    }
}
