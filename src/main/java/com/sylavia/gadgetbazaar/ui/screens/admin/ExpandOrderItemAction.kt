/*
 * Builds a click handler that opens an order card's status menu by setting expanded to true.
 */
package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.runtime.MutableState

internal fun ExpandOrderItemAction(expanded: MutableState<Boolean>): () -> Unit = { expanded.value = true }
