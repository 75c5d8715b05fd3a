/*
 * Renders the cart item at a lazy-list index through CartItemCard, with quantity-change and remove
 * handlers bound to the shared CartViewModel.
 */
package com.sylavia.gadgetbazaar.ui.screens.cart

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.sylavia.gadgetbazaar.data.model.CartItem
import com.sylavia.gadgetbazaar.ui.viewmodel.CartViewModel

class CartItemsContent(
    private val items: List<CartItem>,
    private val viewModel: CartViewModel,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must lie within items, and the scope parameter is not read.
        CartItemCard(
            items[index],
            CartItemQuantityChange(viewModel),
            CartItemRemove(viewModel),
        )
    }
}
