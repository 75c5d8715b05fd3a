package com.sylavia.gadgetbazaar.ui.viewmodel

import com.sylavia.gadgetbazaar.data.model.Cart
import com.sylavia.gadgetbazaar.data.model.Product

/**
 * The cart screen: the cart, popular products not in it, and whether a rewarded ad's discount was
 * earned.
 */
data class CartUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val cart: Cart = Cart(),
    val isCartEmpty: Boolean = true,
    val isUpdating: Boolean = false,
    val isRefreshing: Boolean = false,
    val recommendedProducts: List<Product> = emptyList(),
    val rewardApplied: Boolean = false
)
