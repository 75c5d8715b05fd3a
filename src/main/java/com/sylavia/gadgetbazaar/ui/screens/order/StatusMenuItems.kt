/*
 * Fills a dropdown column with one item per order status except the current one; clicking an item
 * reports that status and closes the menu.
 */
package com.sylavia.gadgetbazaar.ui.screens.order

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.sylavia.gadgetbazaar.data.model.OrderStatus

@Composable
internal fun ColumnScope.StatusMenuItems(
    currentStatus: OrderStatus,
    onStatusUpdate: (OrderStatus) -> Unit,
    expanded: MutableState<Boolean>,
) {
    val statuses = OrderStatus.values()
    for (i in statuses.indices) {
        val status = statuses[i]
        if (status != currentStatus) {
            // Keyed on all three inputs, so the callback is rebuilt only when one of them changes.
            val onClick = remember(onStatusUpdate, status, expanded) {
                selectStatusAction(status, onStatusUpdate, expanded)
            }
            DropdownMenuItem(
                onClick = onClick,
                text = {
                    StatusLabel(status)
                },
            )
        }
    }
}
