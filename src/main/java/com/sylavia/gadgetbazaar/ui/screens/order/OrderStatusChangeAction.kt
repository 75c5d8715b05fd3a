/*
 * Builds a status-change callback bound to one order id; each chosen status goes straight to the
 * view model's updateOrderStatus.
 */
package com.sylavia.gadgetbazaar.ui.screens.order

import com.sylavia.gadgetbazaar.data.model.OrderStatus
import com.sylavia.gadgetbazaar.ui.viewmodel.OrderViewModel

internal fun orderStatusChangeAction(
    viewModel: OrderViewModel,
    orderId: String,
): (OrderStatus) -> Unit = { newStatus -> viewModel.updateOrderStatus(orderId, newStatus) }
