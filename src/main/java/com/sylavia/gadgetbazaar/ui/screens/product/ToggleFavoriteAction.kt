/*
 * Click handler bound to one product that asks the view model to flip that product's favorite
 * status by id.
 */
package com.sylavia.gadgetbazaar.ui.screens.product

import com.sylavia.gadgetbazaar.data.model.Product
import com.sylavia.gadgetbazaar.ui.viewmodel.ProductViewModel

class ToggleFavoriteAction(
    private val viewModel: ProductViewModel,
    private val product: Product
) : () -> Unit {
    override fun invoke() {
        viewModel.toggleFavorite(product.id)
    }
}
