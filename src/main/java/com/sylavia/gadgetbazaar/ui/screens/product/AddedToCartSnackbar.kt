/*
 * Shows an added-to-cart snackbar in the given coroutine scope and, once showSnackbar returns
 * after dismissal, resets the view model's add-to-cart state; invoke itself returns immediately.
 */
package com.sylavia.gadgetbazaar.ui.screens.product

import androidx.compose.material3.SnackbarHostState
import com.sylavia.gadgetbazaar.ui.viewmodel.ProductViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AddedToCartSnackbar(
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val viewModel: ProductViewModel
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            snackbarHostState.showSnackbar("Added to cart successfully!")
            viewModel.resetAddToCartState() // Reset the state after showing the snackbar
        }
    }
}
