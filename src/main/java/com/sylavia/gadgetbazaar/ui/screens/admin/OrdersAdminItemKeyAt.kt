/*
 * Turns an order key function into a key lookup by list index.
 */
package com.sylavia.gadgetbazaar.ui.screens.admin

import com.sylavia.gadgetbazaar.data.model.Order

private fun OrdersAdminItemKeyAt(key: Function1<Order, Any>, items: List<Order>): (Int) -> Any = { index -> key(items[index]) }
