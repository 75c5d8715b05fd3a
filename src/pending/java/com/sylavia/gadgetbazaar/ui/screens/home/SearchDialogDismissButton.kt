package com.sylavia.gadgetbazaar.ui.screens.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import r0.z3_2

/**
 * Dismiss slot of the search dialog. Unlike the confirm button, its click never starts a search
 * and leaves the query unchanged.
 */
internal class SearchDialogDismissButton(
    private val showSearchDialog: MutableState<Boolean>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Trailing arguments: button content, composer, changed flags, default mask.
        z3_2.f(
            DismissSearchDialogAction(showSearchDialog),
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            `ComposableSingletons$HomeScreenKt`.INSTANCE.`getLambda_3$app_release`(),
            composer,
            805306368,
            510,
        )
    }
}
