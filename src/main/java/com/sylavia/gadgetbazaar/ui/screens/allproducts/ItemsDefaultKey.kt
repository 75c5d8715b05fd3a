package com.sylavia.gadgetbazaar.ui.screens.allproducts

// Always yields null, whatever the item.
class ItemsDefaultKey() : (Any?) -> Nothing? {
    /**
     * Nothing? return still fits wherever a nullable key function is expected.
     */
    override fun invoke(obj: Any?): Nothing? {
        return null
    }
}
