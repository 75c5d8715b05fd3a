/*
 * Builds a menu-item callback that reports the chosen status first and then closes the menu by
 * clearing the shared expanded flag.
 */
package com.sylavia.gadgetbazaar.ui.screens.order

import androidx.compose.runtime.MutableState
import com.sylavia.gadgetbazaar.data.model.OrderStatus

internal fun selectStatusAction(
    status: OrderStatus,
    onStatusUpdate: (OrderStatus) -> Unit,
    expanded: MutableState<Boolean>,
): () -> Unit = {
    onStatusUpdate(status)
    expanded.value = false
}
