package com.sylavia.gadgetbazaar.ui.screens.admin

import com.sylavia.gadgetbazaar.ui.viewmodel.AdminViewModel
import kotlin.jvm.internal.Lambda

/**
 * Dismiss handler for the dialog; it only hides it through the view model.
 */
internal class ProductAdminScreenDismissLambda(
    private val viewModel: AdminViewModel
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        viewModel.hideProductDialog()
    }
}
