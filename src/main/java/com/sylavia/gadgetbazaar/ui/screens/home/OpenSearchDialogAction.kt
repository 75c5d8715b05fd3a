/*
 * Action that, when invoked, passes the dialog visibility state and true to setShowSearchDialog.
 */
package com.sylavia.gadgetbazaar.ui.screens.home

import androidx.compose.runtime.MutableState

/** Opens the home-screen search dialog. */
internal class OpenSearchDialogAction(
    private val showSearchDialogState: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() = setShowSearchDialog(showSearchDialogState, true)
}
