package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.sylavia.gadgetbazaar.ui.theme.inStock
import h7.d0_2
import i8.y_2
import kotlin.jvm.internal.Lambda
import n1.w_2

/**
 * Icon for the stock toggle. Both its image and its tint read inStockState, so the icon recomposes
 * whenever the flag flips.
 */
internal class ProductEditDialogStockToggleIcon(
    private val inStockState: MutableState<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {

    @Composable
    override fun invoke() {
        Icon(
            imageVector = if (inStockState.value) y_2.F() else d0_2.v0(),
            contentDescription = "Toggle Stock",
            tint = if (inStockState.value) inStock else w_2.g
        )
    }
}
