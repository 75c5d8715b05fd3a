/*
 * Builds the per-row content lambda for a lazy list of orders: each index is looked up in items
 * and drawn as an OrderAdminItem, wired to a status-change callback that captures that row's
 * order.
 */
package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.foundation.lazy.LazyItemScope
import com.sylavia.gadgetbazaar.data.model.Order
import com.sylavia.gadgetbazaar.ui.viewmodel.OrderUiState
import com.sylavia.gadgetbazaar.ui.viewmodel.OrderViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal fun OrdersAdminItemContent(
    items: List<Order>,
    viewModel: OrderViewModel,
    uiState: State<OrderUiState>
): @Composable LazyItemScope.(Int) -> Unit {
    return { index ->
        val order = items[index]
        OrderAdminItem(
            order = order,
            onStatusChange = OrdersAdminStatusChangeAction(viewModel, order),
            isUpdating = uiState.value.isUpdatingStatus
        )
    }
}
