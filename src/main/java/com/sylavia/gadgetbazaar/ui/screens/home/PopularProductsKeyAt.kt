/*
 * Adapts a per-product key function to index lookups by applying it to items[index].
 */
package com.sylavia.gadgetbazaar.ui.screens.home

import com.sylavia.gadgetbazaar.data.model.Product

internal class PopularProductsKeyAt(
	private val key: ((Product) -> Any),
	private val items: List<Product>
) : Function1<Int, Any> {
	override operator fun invoke(index: Int) = key(items[index])
}
