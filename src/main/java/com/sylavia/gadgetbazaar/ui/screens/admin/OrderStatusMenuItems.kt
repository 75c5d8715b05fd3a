/*
 * Adds dropdown entries for changing one order's status. Each entry is a status other than the
 * order's current one, and choosing it reports that status and closes the menu.
 */
package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.sylavia.gadgetbazaar.data.model.Order
import com.sylavia.gadgetbazaar.data.model.OrderStatus

@Composable
internal fun ColumnScope.OrderStatusMenuItems(
    order: Order,
    onStatusUpdate: (OrderStatus) -> Unit,
    expanded: MutableState<Boolean>,
) {
    // With n statuses in OrderStatus, this adds n - 1 entries, because the order's current status
    // is skipped.
    OrderStatus.entries.forEach { status ->
        if (status != order.status) {
            DropdownMenuItem(
                text = {
                    Text (text = status.name.lowercase().replaceFirstChar { it.uppercase() })
                },
                onClick = remember(onStatusUpdate, status, expanded) {
                    {
                        // The new status is reported first and the menu is closed second. The
                        // lambda is remembered per status and rebuilt only when onStatusUpdate or
                        // expanded changes.
                        onStatusUpdate(status)
                        expanded.value = false
                    }
                },
            )
        }
    }
}
