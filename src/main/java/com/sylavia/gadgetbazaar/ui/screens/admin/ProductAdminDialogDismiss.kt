/*
 * Turns a dismiss action into a no-argument callback that forwards straight to
 * viewModel.hideProductDialog.
 */
package com.sylavia.gadgetbazaar.ui.screens.admin

import com.sylavia.gadgetbazaar.ui.viewmodel.AdminViewModel

internal class ProductAdminDialogDismiss(
    private val viewModel: AdminViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.hideProductDialog()
    }
}
