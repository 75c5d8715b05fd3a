/*
 * Click handler that stores its fixed index in the shared selection state, which recomposes every
 * reader of that state.
 */
package com.sylavia.gadgetbazaar.ui.screens.product

import androidx.compose.runtime.MutableState

class SelectImageAction(
    private val selectedImageIndex: MutableState<Int>,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        selectedImageIndex.value = index
    }
}
