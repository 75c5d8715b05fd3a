/*
 * Maps a product to its id, returned typed as Any.
 */
package com.sylavia.gadgetbazaar.ui.screens.allproducts

import com.sylavia.gadgetbazaar.data.model.Product

private class ProductIdSelector() : (Product) -> Any {
    override fun invoke(product: Product): Any {
        return product.id
    }
}
