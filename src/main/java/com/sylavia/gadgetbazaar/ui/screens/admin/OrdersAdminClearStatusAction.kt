/*
 * Builds a callback that clears the shared status selection by writing null, which the status menu
 * shows as "All".
 */
package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.runtime.MutableState
import com.sylavia.gadgetbazaar.data.model.OrderStatus

internal fun OrdersAdminClearStatusAction(selectedStatus: MutableState<OrderStatus?>): () -> Unit = { selectedStatus.value = null }
