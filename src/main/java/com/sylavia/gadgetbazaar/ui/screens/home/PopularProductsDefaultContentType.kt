/*
 * Returns null for every product, giving popular product items no declared content type.
 */
package com.sylavia.gadgetbazaar.ui.screens.home

import com.sylavia.gadgetbazaar.data.model.Product

internal object PopularProductsDefaultContentType : Function1<Product, Any?> {
	override operator fun invoke(item: Product) = null
}
