/*
 * Maps every item to null, ignoring its argument.
 */
package com.sylavia.gadgetbazaar.ui.screens.category

object NullContentType : (Any) -> Nothing? {
    public override fun invoke(item: Any): Nothing? {
        return null
    }
}
