/*
 * Turns a per-product content-type function into an index-based one by applying it to
 * items[index].
 */
package com.sylavia.gadgetbazaar.ui.screens.home

import com.sylavia.gadgetbazaar.data.model.Product

internal class PopularProductsContentTypeAt(
	private val contentType: Function1<Product, Any?>,
	private val items: List<Product>
) : Function1<Int, Any?> {
	override operator fun invoke(index: Int) = contentType(items[index])
}
