/*
 * Sends the product and images from a submitted dialog to the view model, and confirms the action
 * with a snackbar. The update-or-add branch decides both which view model method runs and which
 * message is shown. Each message carries a Dismiss action.
 */
package com.sylavia.gadgetbazaar.ui.screens.admin

import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import com.sylavia.gadgetbazaar.data.model.Product
import com.sylavia.gadgetbazaar.ui.viewmodel.AdminUiState
import com.sylavia.gadgetbazaar.ui.viewmodel.AdminViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Submit handler for the product dialog. It chooses update or add from uiState.editingProduct
 * only, not from the product it is given.
 */
internal class ProductAdminDialogSave(
    private val uiState: AdminUiState,
    private val viewModel: AdminViewModel,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState
) : (Product, Uri?, List<Uri>) -> Unit {

    override fun invoke(
        product: Product,
        imageUri: Uri?,
        additionalImageUris: List<Uri>
    ) {
        if (uiState.editingProduct != null) {
            viewModel.updateProduct(product, imageUri, additionalImageUris)
            // showSnackbar suspends until the snackbar goes away, so it gets its own coroutine. It
            // starts as soon as updateProduct returns, because that call hands back no result to
            // wait on or check.
            scope.launch {
                snackbarHostState.showSnackbar(
                    "Product updated successfully",
                    actionLabel = "Dismiss"
                )
            }
        } else {
            viewModel.addProduct(product, imageUri, additionalImageUris)
            // Same pattern as the update branch. The message is queued right after addProduct
            // returns, whatever that call does later.
            scope.launch {
                snackbarHostState.showSnackbar(
                    "Product added successfully",
                    actionLabel = "Dismiss"
                )
            }
        }
    }
}
