/*
 * Wraps the view model's Firestore order load as a no-argument callback.
 */
package com.sylavia.gadgetbazaar.ui.screens.admin

import com.sylavia.gadgetbazaar.ui.viewmodel.OrderViewModel

internal fun OrdersAdminLoadOrdersAction(viewModel: OrderViewModel): () -> Unit = { viewModel.loadFirestoreOrders() }
