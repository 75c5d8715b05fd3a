package com.sylavia.gadgetbazaar.ui.screens.cart

import c1.b_2
import u0.o_2
import z.p1_2

/**
 * Shared composable lambda instances used by the cart screen.
 */
internal object CartScreenLambdas {
    /**
     * Each instance is built once and shared across uses, and every entry has its own integer key.
     */
    val backIconLambda: (o_2, Int) -> Unit = b_2(-1631720403, BackIconContent, false)
    val continueShoppingLambda: (p1_2, o_2, Int) -> Unit = b_2(-1010188997, ContinueShoppingContent, false)
    val removeItemLambda: (o_2, Int) -> Unit = b_2(908865305, RemoveItemContent, false)
    val increaseLambda: (o_2, Int) -> Unit = b_2(-770542234, IncreaseContent, false)
    val addToCartLambda: (p1_2, o_2, Int) -> Unit = b_2(1783656049, AddToCartContent, false)
}
