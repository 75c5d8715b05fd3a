package com.sylavia.gadgetbazaar.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import com.sylavia.gadgetbazaar.ui.viewmodel.FlashSaleViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

/**
 * Composable utility: returns the active flash sale price for a product, or null if not on sale.
 * Loads the flash sale through the view model and checks if the sale is still live.
 */
@Composable
fun rememberFlashSalePriceForProduct(productId: String): Double? {
    val flashSaleViewModel: FlashSaleViewModel = viewModel()
    // Keyed on productId so a new product starts at null rather than showing the previous
    // product's price.
    val flashSalePrice = remember(productId) { mutableStateOf<Double?>(null) }

    // Restarts whenever productId changes, cancelling any earlier load.
    LaunchedEffect(productId) {
        withContext(Dispatchers.IO) {
            try {
                val product = flashSaleViewModel.getFlashSaleForProduct(productId)
                if (product != null && product.endTime != null) {
                    val now = Date()
                    val endTime = product.endTime!!.toDate()
                    // An end time equal to now counts as ended; this is checked only when the
                    // effect runs.
                    if (endTime.after(now)) {
                        flashSalePrice.value = product.salePrice
                    } else {
                        flashSalePrice.value = null
                    }
                }
            } catch (e: Exception) {
                // Errors are ignored; the price keeps its current value
            }
        }
    }

    // Reading value here recomposes the caller once the price arrives.
    return flashSalePrice.value
}
