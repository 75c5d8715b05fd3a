package com.sylavia.gadgetbazaar.ui.screens.allproducts

// Maps a list index to the key of the item at that index.
class ItemsKeyProvider(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    /**
     * An index outside items throws IndexOutOfBoundsException, and key must also accept null
     * items.
     */
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
