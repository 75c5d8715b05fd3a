/*
 * Orders products by the natural ordering of their name, using compareValues.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel

import com.sylavia.gadgetbazaar.data.model.Product

class ProductNameComparator : Comparator<Product> {
    override fun compare(a: Product, b: Product): Int = compareValues(a.name, b.name)
}
