/*
 * Builds a callback that closes an order card's status menu by setting expanded to false.
 */
package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.runtime.MutableState

internal fun CollapseOrderItemAction(expanded: MutableState<Boolean>): () -> Unit = { expanded.value = false }
