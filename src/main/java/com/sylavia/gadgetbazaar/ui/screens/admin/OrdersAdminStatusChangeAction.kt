/*
 * Builds a status callback for one order: the order is captured when the row is built, and each
 * chosen status goes to the view model with that order's id.
 */
package com.sylavia.gadgetbazaar.ui.screens.admin

import com.sylavia.gadgetbazaar.data.model.Order
import com.sylavia.gadgetbazaar.data.model.OrderStatus
import com.sylavia.gadgetbazaar.ui.viewmodel.OrderViewModel

internal fun OrdersAdminStatusChangeAction(viewModel: OrderViewModel, order: Order): (OrderStatus) -> Unit = { newStatus -> viewModel.updateOrderStatus(order.id, newStatus) }
