/*
 * Turns a span rule that takes a product into the index-based span function that a lazy grid
 * expects.
 */
package com.sylavia.gadgetbazaar.ui.screens.allproducts

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.sylavia.gadgetbazaar.data.model.Product

/**
 * The items list must be the same list the grid shows, or indexes will pick the wrong product.
 */
class ProductGridSpan(
    private val span: (LazyGridItemSpanScope, Product) -> GridItemSpan,
    private val items: List<Product>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {

    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        // Index 3 looks up items[3] and passes it to the product span rule.
        return span(scope, items[index])
    }
}
