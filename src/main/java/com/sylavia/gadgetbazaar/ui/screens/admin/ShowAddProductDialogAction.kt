/*
 * Adapts the view model's add-product dialog trigger into a no-argument callback object.
 */
package com.sylavia.gadgetbazaar.ui.screens.admin

import com.sylavia.gadgetbazaar.ui.viewmodel.AdminViewModel

private class ShowAddProductDialogAction(private val viewModel: AdminViewModel) : () -> Unit {
    override fun invoke() = viewModel.showAddProductDialog()
}
