/*
 * Renders the orders admin top-bar actions: a filter icon button and a status dropdown. Both share
 * one showStatusFilter state: the button toggles it, the menu reads it as its expanded flag, and
 * dismissing the menu hides it. The selected status is only passed through to the menu items.
 */
package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.sylavia.gadgetbazaar.data.model.OrderStatus

@Composable
internal fun RowScope.OrdersAdminTopBarContent(
    showStatusFilter: MutableState<Boolean>,
    selectedStatus: MutableState<OrderStatus?>
) {
    IconButton(onClick = ToggleStatusFilterAction(showStatusFilter)) {
        Icon(Icons.Default.FilterList, contentDescription = "Filter")
    }
    // The Box gives the dropdown its own anchor in the row, aligned to the top start.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Lists "All" (a null status) first, then every OrderStatus in declaration order.
        // Each choice also closes the menu.
        DropdownMenu(
            expanded = showStatusFilter.value,
            onDismissRequest = HideStatusFilterAction(showStatusFilter),
            content = { StatusFilterMenu(selectedStatus, showStatusFilter) }
        )
    }
}
