/*
 * Maps a list index to the key of the brand at that index.
 */
package com.sylavia.gadgetbazaar.ui.screens.home

class BrandShowcaseKeyAt(
    private val key: (String) -> String,
    private val items: List<String>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(items[index])
}
