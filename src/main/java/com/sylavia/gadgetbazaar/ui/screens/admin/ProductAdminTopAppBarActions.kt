/*
 * Supplies three icon buttons for a top app bar's action row: add product, update policies and
 * open orders. The first two call view model methods directly, while the orders button runs a
 * caller-supplied callback, so navigation stays outside the view model.
 */
package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.sylavia.gadgetbazaar.ui.viewmodel.AdminViewModel

/**
 * Declared on RowScope so it can only be called inside a row, such as a top bar's actions slot.
 */
@Composable
internal fun RowScope.ProductAdminTopAppBarActions(
    onOrdersAdminClick: () -> Unit,
    viewModel: AdminViewModel
) {
    IconButton(onClick = viewModel::showAddProductDialog) {
        Icon(Icons.Default.Add, "Add Product")
    }
    IconButton(onClick = viewModel::updateAllProductsWithDefaultPolicy) {
        // Secondary tint sets this action apart from the two default-tinted icons beside it.
        Icon(Icons.Default.Refresh, "Update Policies", tint = MaterialTheme.colorScheme.secondary)
    }
    IconButton(onClick = onOrdersAdminClick) {
        Icon(Icons.Default.ShoppingCart, "Orders")
    }
}
