/*
 * Composable object that renders a tab title as plain Text, which TabsContent calls inside a
 * lambda.
 */
package com.sylavia.gadgetbazaar.ui.screens.auth

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class TabTitleContent(
    private val title: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = Text(text = title)
}
