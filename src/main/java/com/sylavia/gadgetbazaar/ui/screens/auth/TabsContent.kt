package com.sylavia.gadgetbazaar.ui.screens.auth

import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class TabsContent(
    private val tabs: List<String>,
    private val selectedTabIndexState: MutableState<Int>
) : @Composable () -> Unit {
    /**
     * Remembering by state and index keeps each tab's click action stable across recompositions;
     * an empty list draws nothing.
     */
    @Composable
    override fun invoke() = tabs.forEachIndexed { index, title ->
        val selectAction = remember(selectedTabIndexState, index) { SelectTabAction(index, selectedTabIndexState) }

        // An out-of-range index leaves every tab unselected.
        Tab(
            selected = selectedTabIndexState.value == index,
            onClick = selectAction,
            // Called in a lambda: the Compose compiler gives a class with a composable function supertype no
            // generic invoke bridge, so Tab calling the instance itself fails (AbstractMethodError).
            text = { TabTitleContent(title)() }
        )
    }
}
