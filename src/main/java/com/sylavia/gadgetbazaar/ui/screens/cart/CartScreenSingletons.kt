package com.sylavia.gadgetbazaar.ui.screens.cart

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Shared composable lambda instances used by the cart screen.
 */
internal object CartScreenSingletons {
    /**
     * Each instance is built once and shared across uses. Each wraps its singleton in a lambda,
     * which Compose can call directly.
     */
    val backIcon: @Composable () -> Unit = { BackIconContent() }
    val continueShoppingLabel: @Composable RowScope.() -> Unit = { ContinueShoppingContent(this) }
    val removeItemIcon: @Composable () -> Unit = { RemoveItemContent() }
    val increaseIcon: @Composable () -> Unit = { IncreaseContent() }
    val addToCartButtonContent: @Composable RowScope.() -> Unit = { AddToCartContent(this) }
}
