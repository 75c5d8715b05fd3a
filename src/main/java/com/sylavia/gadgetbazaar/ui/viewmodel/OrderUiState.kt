/*
 * Immutable holder of order state; its defaults describe an idle, empty state with no orders, no
 * current order, no error and both flags false.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel

import com.sylavia.gadgetbazaar.data.model.Order

data class OrderUiState(
    val isLoading: Boolean = false,
    val orders: List<Order> = emptyList(),
    val currentOrder: Order? = null,
    val error: String? = null,
    val isUpdatingStatus: Boolean = false,
    val statusUpdateSuccess: Boolean = false
)
