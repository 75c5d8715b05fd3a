/*
 * Builds a click callback that asks the view model to set this order's status to cancelled.
 */
package com.sylavia.gadgetbazaar.ui.screens.order

import com.sylavia.gadgetbazaar.data.model.OrderStatus
import com.sylavia.gadgetbazaar.ui.viewmodel.OrderViewModel

internal fun cancelOrderAction(
    viewModel: OrderViewModel,
    orderId: String,
): () -> Unit = {
    viewModel.updateOrderStatus(orderId, OrderStatus.CANCELLED)
}
