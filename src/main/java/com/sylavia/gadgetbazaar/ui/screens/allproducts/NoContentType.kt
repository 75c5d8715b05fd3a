/*
 * Content-type function for lazy lists that puts every item into the one null type.
 */
package com.sylavia.gadgetbazaar.ui.screens.allproducts

// Content type selector
object NoContentType : (Any?) -> Nothing? {
    /**
     * Ignores the item, so all rows are treated as one type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
