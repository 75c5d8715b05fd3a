/*
 * Supplies a content-type function that returns null for every order.
 */
package com.sylavia.gadgetbazaar.ui.screens.admin

import com.sylavia.gadgetbazaar.data.model.Order

internal fun OrdersAdminNullContentType(): (Order) -> Any? = { null }
