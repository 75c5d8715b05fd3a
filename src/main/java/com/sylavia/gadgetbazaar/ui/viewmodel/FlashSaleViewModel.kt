package com.sylavia.gadgetbazaar.ui.viewmodel

import androidx.lifecycle.ViewModel
import com.sylavia.gadgetbazaar.data.model.FlashSaleProduct
import com.sylavia.gadgetbazaar.data.repository.FlashSaleRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Looks up flash sales for composables such as rememberFlashSalePriceForProduct.
 */
@HiltViewModel
class FlashSaleViewModel @Inject constructor(
    private val flashSaleRepository: FlashSaleRepository
) : ViewModel() {

    /**
     * The product's flash sale, ended or not, or null when it has none.
     */
    suspend fun getFlashSaleForProduct(productId: String): FlashSaleProduct? =
        flashSaleRepository.getFlashSaleForProduct(productId)
}
