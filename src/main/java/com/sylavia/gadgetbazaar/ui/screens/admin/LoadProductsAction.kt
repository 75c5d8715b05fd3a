/*
 * Adapts the view model's product reload into a no-argument callback object.
 */
package com.sylavia.gadgetbazaar.ui.screens.admin

import com.sylavia.gadgetbazaar.ui.viewmodel.AdminViewModel

internal class LoadProductsAction(private val viewModel: AdminViewModel) : () -> Unit {
    override fun invoke() = viewModel.loadProducts()
}
