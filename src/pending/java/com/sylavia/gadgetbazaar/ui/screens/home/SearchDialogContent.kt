package com.sylavia.gadgetbazaar.ui.screens.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.sylavia.gadgetbazaar.ui.viewmodel.HomeViewModel
import r0.z3_2

/**
 * Confirm slot of the search dialog. Its button searches the current query and then hides the
 * dialog.
 */
internal class SearchDialogContent(
    private val viewModel: HomeViewModel,
    private val searchQuery: MutableState<String>,
    private val showSearchDialog: MutableState<Boolean>,
) : Function2<Composer, Int, Unit> {
    /**
     * The action is built on each call, so it reads searchQuery at click time, not when it is
     * composed.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Trailing arguments: button content, composer, changed flags, default mask.
        z3_2.f(
            SearchDialogConfirmAction(viewModel, searchQuery, showSearchDialog),
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            `ComposableSingletons$HomeScreenKt`.INSTANCE.`getLambda_2$app_release`(),
            composer,
            805306368,
            510,
        )
    }
}
