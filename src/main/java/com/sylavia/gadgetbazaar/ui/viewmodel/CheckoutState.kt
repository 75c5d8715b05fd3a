package com.sylavia.gadgetbazaar.ui.viewmodel

import com.sylavia.gadgetbazaar.data.model.Address
import com.sylavia.gadgetbazaar.data.model.OrderStatus
import com.sylavia.gadgetbazaar.data.model.ShoppingCart

/**
 * Data class to hold the state of the checkout process
 */
data class CheckoutState(
    val currentStep: CheckoutStep = CheckoutStep.ADDRESS,
    val userName: String = "",
    val address: Address = Address("", "", "", "", "India"),
    val cart: ShoppingCart = ShoppingCart(emptyList(), 0.0),
    val isLoading: Boolean = false,
    val orderId: String = "",
    val orderStatus: OrderStatus = OrderStatus.PENDING,
    val paymentMethod: String = "COD" // Cash on Delivery
)
