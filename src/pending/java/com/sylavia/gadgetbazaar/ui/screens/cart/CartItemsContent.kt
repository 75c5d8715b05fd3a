package com.sylavia.gadgetbazaar.ui.screens.cart

import a0.c_2
import com.sylavia.gadgetbazaar.data.model.CartItem
import com.sylavia.gadgetbazaar.ui.viewmodel.CartViewModel
import kotlin.jvm.internal.Lambda
import u0.o_2
import u0.s_2

class CartItemsContent(
    private val items: List<CartItem>,
    private val viewModel: CartViewModel,
) : Lambda<Unit>(4),
    (c_2, Int, o_2, Int) -> Unit {
    /**
     * index must be a valid position in items, since items[index] throws otherwise. New increase
     * and remove actions are built on every call, all bound to the same viewModel.
     */
    override fun invoke(
        scope: c_2,
        index: Int,
        composer: o_2,
        changed: Int,
    ) {
        var dirty: Int
        // Each flag group is filled in only when changed leaves it zero; otherwise the caller's
        // bits are kept as given.
        if ((changed and 6) == 0) {
            dirty = (if ((composer as s_2).g(scope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as s_2).e(index)) 32 else 16)
        }
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((dirty and 0x93) == 146) {
            val composerImpl = composer as s_2
            if (composerImpl.F()) {
                composerImpl.U()
                return
            }
        }
        CartItemCard(
            items[index],
            CartItemIncrease(viewModel),
            CartItemRemove(viewModel),
            composer,
            (dirty and 0xe) shr 3 and 0xe,
        )
    }
}
