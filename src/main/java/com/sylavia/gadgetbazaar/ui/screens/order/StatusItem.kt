/*
 * Groups an order status with the icon and text label used to show it.
 */
package com.sylavia.gadgetbazaar.ui.screens.order

import androidx.compose.ui.graphics.vector.ImageVector
import com.sylavia.gadgetbazaar.data.model.OrderStatus

data class StatusItem(
    val status: OrderStatus,
    val icon: ImageVector,
    val label: String,
)
