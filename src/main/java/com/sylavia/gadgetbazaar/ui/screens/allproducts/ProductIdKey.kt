package com.sylavia.gadgetbazaar.ui.screens.allproducts

import com.sylavia.gadgetbazaar.data.model.Product

// Key selector for list mode
internal object ProductIdKey : (Product) -> Any {
    /**
     * Ids must be unique in the list. The grid uses the same key.
     */
    override fun invoke(product: Product): Any = product.id
}
