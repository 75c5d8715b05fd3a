package com.sylavia.gadgetbazaar.ui.screens.cart

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Shared composable lambda instances used by the cart screen.
 */
internal object CartScreenLambdas {
    /**
     * Each instance is built once and shared across uses. Each wraps its singleton in a lambda,
     * which Compose can call directly.
     */
    val backIconLambda: @Composable () -> Unit = { BackIconContent() }
    val continueShoppingLambda: @Composable RowScope.() -> Unit = { ContinueShoppingContent(this) }
    val removeItemLambda: @Composable () -> Unit = { RemoveItemContent() }
    val increaseLambda: @Composable () -> Unit = { IncreaseContent() }
    val addToCartLambda: @Composable RowScope.() -> Unit = { AddToCartContent(this) }
}
