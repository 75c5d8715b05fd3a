/*
 * Makes a callback that closes a menu by setting the shared expanded flag to false.
 */
package com.sylavia.gadgetbazaar.ui.screens.order

import androidx.compose.runtime.MutableState

internal fun collapseMenuAction(expanded: MutableState<Boolean>): () -> Unit =
    { expanded.value = false }
