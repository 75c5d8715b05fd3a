/*
 * Makes a callback that opens a menu by setting the shared expanded flag to true.
 */
package com.sylavia.gadgetbazaar.ui.screens.order

import androidx.compose.runtime.MutableState

internal fun expandMenuAction(expanded: MutableState<Boolean>): () -> Unit =
    { expanded.value = true }
