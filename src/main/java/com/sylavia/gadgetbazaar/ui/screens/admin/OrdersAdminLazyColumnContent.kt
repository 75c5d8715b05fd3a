/*
 * Fills a lazy list with one row per filtered order, then a closing spacer. The row content and
 * content-type lambdas both index into the same filteredOrders list whose size is given as the
 * count, so those three must stay in step.
 */
package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.sylavia.gadgetbazaar.data.model.Order
import com.sylavia.gadgetbazaar.ui.viewmodel.OrderUiState
import com.sylavia.gadgetbazaar.ui.viewmodel.OrderViewModel

internal fun OrdersAdminLazyColumnContent(
    filteredOrders: List<Order>,
    viewModel: OrderViewModel,
    uiState: State<OrderUiState>
): LazyListScope.() -> Unit {
    // Each content type is null, so all order rows count as one kind for reuse.
    return {
        // One row per order, no explicit item keys
        items(
            count = filteredOrders.size,
            key = null,
            contentType = OrdersAdminItemContentTypeAt(OrdersAdminNullContentType(), filteredOrders),
            itemContent = OrdersAdminItemContent(filteredOrders, viewModel, uiState)
        )
        // Adds 16 dp of space after the last order; with no orders it is the only item.
        item {
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
