/*
 * Loads and changes orders for the order screens through one OrderUiState flow. Each public method
 * first updates the state to mark the work as busy. It then runs the work with
 * viewModelScope.async and turns the Deferred into a Play services Task with asTask. The listeners
 * write either the result or the error back into the state. loadFirestoreOrders and getOrderById
 * share isLoading, so if the two overlap, whichever finishes first clears it.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.Query
import com.sylavia.gadgetbazaar.data.model.Order
import com.sylavia.gadgetbazaar.data.model.OrderStatus
import com.sylavia.gadgetbazaar.data.repository.OrderRepository
import com.sylavia.gadgetbazaar.util.AdminGuard
import com.sylavia.gadgetbazaar.util.FirebaseManager.INSTANCE as FirebaseManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.tasks.asTask
import kotlinx.coroutines.tasks.await

/**
 * Orders for the order screens and the orders admin. Each operation runs as a Task; its result
 * comes back through OrderSuccessListener and its failure through OrderFailureListener, both
 * registered with the operation's kind: 0 getOrderById, 1 loadFirestoreOrders, 2 updateOrderStatus.
 */
@HiltViewModel
class OrderViewModel @Inject constructor(
    private val orderRepository: OrderRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(OrderUiState())
    val uiState: StateFlow<OrderUiState> = _uiState.asStateFlow()

    /**
     * Every order, newest first, in an admin session; otherwise the signed-in user's orders.
     */
    fun loadFirestoreOrders() {
        // Clearing error at the start hides an earlier failure while this load runs.
        _uiState.update { it.copy(isLoading = true, error = null) }
        // Any exception thrown inside async completes the Task as failed. That failure reaches
        // OrderFailureListener instead of crashing the scope.
        viewModelScope.async {
            // Admin access is checked when the coroutine runs, not when it is launched.
            if (AdminGuard.verifyAdminAccess()) {
                // The admin path queries the orders collection directly, newest createdAt first,
                // and bypasses OrderRepository.
                FirebaseManager.ordersRef.orderBy("createdAt", Query.Direction.DESCENDING).get().await()
                    .toObjects(Order::class.java)
            } else {
                // With nobody signed in, an empty uid is passed to getUserOrders.
                orderRepository.getUserOrders(FirebaseManager.getCurrentUser()?.uid ?: "")
            }
        }.asTask()
            .addOnSuccessListener(OrderSuccessListener({ orders: List<Order> ->
                _uiState.update { it.copy(isLoading = false, orders = orders) }
            }, 1))
            .addOnFailureListener(OrderFailureListener(this, 1))
    }

    fun getOrderById(orderId: String) {
        _uiState.update { it.copy(isLoading = true, error = null) }
        // A null order from the repository is not treated as a failure. The success listener
        // clears isLoading, sets currentOrder to null and shows "Order not found".
        viewModelScope.async { orderRepository.getOrderById(orderId) }.asTask()
            .addOnSuccessListener(OrderSuccessListener({ order: Order? ->
                _uiState.update { it.copy(isLoading = false, currentOrder = order, error = if (order == null) "Order not found" else null) }
            }, 0))
            .addOnFailureListener(OrderFailureListener(this, 0))
    }

    /**
     * Stores the new status (an admin's change or a customer's cancel) and shows it in the loaded
     * orders and the open order.
     */
    fun updateOrderStatus(orderId: String, status: OrderStatus) {
        // statusUpdateSuccess is reset to false, so the screen sees true again only after this
        // update finishes.
        _uiState.update { it.copy(isUpdatingStatus = true, statusUpdateSuccess = false, error = null) }
        viewModelScope.async { orderRepository.updateOrderStatus(orderId, status) }.asTask()
            .addOnSuccessListener(OrderSuccessListener({ _: Unit ->
                _uiState.update { state ->
                    val changed = { order: Order -> if (order.id == orderId) order.copy(status = status) else order }
                    // The new status is patched into local state instead of being reloaded. For
                    // example, with orders [A, B] where B is updated, the list becomes [A, B with
                    // the new status]. An open order A stays unchanged.
                    state.copy(
                        isUpdatingStatus = false,
                        statusUpdateSuccess = true,
                        orders = state.orders.map(changed),
                        currentOrder = state.currentOrder?.let(changed)
                    )
                }
            }, 2))
            .addOnFailureListener(OrderFailureListener(this, 2))
    }

    /**
     * OrderFailureListener reports here, by the kind it was registered with.
     */
    companion object {
        /**
         * Each failure handler clears only the busy flag its own operation set and builds its
         * message from e.message.
         */
        @JvmStatic
        fun onGetOrderFailure(viewModel: OrderViewModel, e: Exception) =
            viewModel._uiState.update { it.copy(isLoading = false, error = "Failed to load order: ${e.message}") }

        @JvmStatic
        fun onQueryFailure(viewModel: OrderViewModel, e: Exception) =
            viewModel._uiState.update { it.copy(isLoading = false, error = "Failed to load orders: ${e.message}") }

        /**
         * A failed status update leaves isLoading untouched and statusUpdateSuccess false.
         */
        @JvmStatic
        fun onUpdateFailure(viewModel: OrderViewModel, e: Exception) =
            viewModel._uiState.update { it.copy(isUpdatingStatus = false, error = "Failed to update order status: ${e.message}") }
    }
}
