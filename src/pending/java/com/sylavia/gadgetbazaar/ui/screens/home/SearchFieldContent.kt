package com.sylavia.gadgetbazaar.ui.screens.home

import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import com.sylavia.gadgetbazaar.ui.viewmodel.HomeViewModel

import f0.f_2

import g1.p_2

import n1.w_2

import r0.d6_2
import r0.g6_2

internal class SearchFieldContent(
    private val searchQuery: MutableState<String>,
    private val viewModel: HomeViewModel,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Reading the state during composition makes this field recompose when the query changes.
        val query = searchQuery.value
        val modifier = a.t(d_2.c(p_2.b, 1.0f), 0.0f, 8f, 1)
        val shape = f_2.a(12)
        val textFieldDefaults = d6_2.a_2
        val f = w_2.f
        val j = w_2.j
        // The first colour value is passed three times and the second twice, in the callee's
        // parameter order.
        val colors = d6_2.d(f, f, f, j, j, composer)
        // Each keystroke updates the query and then either searches or reloads, so the results
        // follow every edit.
        val onValueChange = SearchQueryChangeListener(viewModel, searchQuery)
        val singletons = `ComposableSingletons$HomeScreenKt`.INSTANCE
        // Trailing arguments: composer, changed flags, default masks.
        g6_2.a(
            query,
            onValueChange,
            modifier,
            false,
            false,
            null,
            null,
            singletons.`getLambda_5$app_release`(),
            singletons.`getLambda_6$app_release`(),
            null,
            null,
            null,
            null,
            false,
            null,
            null,
            null,
            true,
            0,
            0,
            null,
            shape,
            colors,
            composer,
            113246592,
            12582912,
            0,
            1965688,
        )
    }
}
