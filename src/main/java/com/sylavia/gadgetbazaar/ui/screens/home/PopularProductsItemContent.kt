/*
 * Renders the product at a list position as a PopularProductItem whose click reports that
 * product's id; index must be within items.
 */
package com.sylavia.gadgetbazaar.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.sylavia.gadgetbazaar.data.model.Product

internal class PopularProductsItemContent(
    private val items: List<Product>,
    private val onProductClick: (String) -> Unit
) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        // The product is captured here, so the click reports the id of the product shown when this
        // item composed.
        val product = items[index]
        PopularProductItem(
            product = product,
            onClick = { 
                // Pass the product ID directly to the parent's onProductClick handler
                onProductClick(product.id) 
            }
        )
    }
}
