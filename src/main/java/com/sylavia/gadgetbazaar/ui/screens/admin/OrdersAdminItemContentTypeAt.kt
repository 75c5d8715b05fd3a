/*
 * Adapts an order-based content-type function into the index-based form the lazy list calls.
 */
package com.sylavia.gadgetbazaar.ui.screens.admin

import com.sylavia.gadgetbazaar.data.model.Order

internal fun OrdersAdminItemContentTypeAt(contentType: Function1<Order, Any?>, items: List<Order>): (Int) -> Any? = { index -> contentType(items[index]) }
