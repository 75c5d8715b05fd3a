package com.sylavia.gadgetbazaar.ui.screens.home

import androidx.compose.runtime.MutableState

/** Dismisses the home-screen search dialog. */
internal class DismissSearchDialogAction(
    private val showSearchDialogDelegate: MutableState<Boolean>,
) : Function0<Unit> {
    /**
     * Always passes false, whatever the current state, so it never reopens.
     */
    override fun invoke() = setShowSearchDialog(showSearchDialogDelegate, false)
}
