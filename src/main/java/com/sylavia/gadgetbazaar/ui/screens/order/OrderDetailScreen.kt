/*
 * Shows one order, loaded by id through OrderViewModel, and lets the user change its status or
 * cancel it. OrderDetailScreen collects uiState and asks the view model for the order whenever
 * orderId changes. It then shows a spinner, a message, or OrderDetails. OrderDetails lays out the
 * header with StatusMenu, the StatusTimeline, item lines, the total, the address and payment, and
 * a cancel button. Status changes and cancelling both go through action builders that take the
 * view model and the order id, and the results return through uiState.
 */
package com.sylavia.gadgetbazaar.ui.screens.order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.LocalShipping
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.sylavia.gadgetbazaar.data.model.Order
import com.sylavia.gadgetbazaar.data.model.OrderStatus
import com.sylavia.gadgetbazaar.ui.theme.Success
import com.sylavia.gadgetbazaar.ui.theme.primaryColor
import com.sylavia.gadgetbazaar.ui.theme.textPrimary
import com.sylavia.gadgetbazaar.ui.theme.textSecondary
import com.sylavia.gadgetbazaar.ui.viewmodel.OrderViewModel
import com.sylavia.gadgetbazaar.util.formatPrice

// The way an order goes when nothing stops it; a cancelled order leaves it.
private val timeline = listOf(
    StatusItem(OrderStatus.PENDING, Icons.Filled.Schedule, "Order Placed"),
    StatusItem(OrderStatus.CONFIRMED, Icons.Filled.CheckCircle, "Confirmed"),
    StatusItem(OrderStatus.PROCESSING, Icons.Filled.Settings, "Processing"),
    StatusItem(OrderStatus.SHIPPED, Icons.Filled.LocalShipping, "Shipped"),
    StatusItem(OrderStatus.DELIVERED, Icons.Filled.Home, "Delivered")
)

/**
 * One order: its items and total, the delivery address, the status timeline, the status menu and
 * cancelling, with a snackbar once a status change is stored.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrderDetailScreen(orderId: String, onBack: () -> Unit, viewModel: OrderViewModel = hiltViewModel()) {
    // Each new uiState emission recomposes the screen, so every branch below reads the latest
    // loading, error and order values.
    val uiState by viewModel.uiState.collectAsState()
    // Remembered so the same host survives recomposition; a fresh host would lose a snackbar that
    // is already showing.
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on orderId, so the fetch runs on first composition and again only when the id changes,
    // not on every recomposition.
    LaunchedEffect(orderId) {
        viewModel.getOrderById(orderId)
    }
    // Keyed on the flag itself, so the effect restarts only when the value changes. A flag that
    // stays true shows the message once, and it shows again only after going false and then true.
    LaunchedEffect(uiState.statusUpdateSuccess) {
        if (uiState.statusUpdateSuccess) showOrderStatusUpdatedMessage(snackbarHostState)
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = OrderDetailScreenSingletons.orderDetailsTitle,
                navigationIcon = { OrderDetailBackButton(onBack) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = primaryColor)
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { padding ->
        val order = uiState.currentOrder
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            when {
                // Loading is tested first, so while it is true the spinner hides any order or
                // error left from before.
                uiState.isLoading -> CircularProgressIndicator(Modifier.align(Alignment.Center), color = primaryColor)
                // Reached only when not loading and there is no order. The error text wins, and
                // "Order not found" shows only when error is null too.
                order == null -> Text(uiState.error ?: "Order not found", Modifier.align(Alignment.Center), color = textSecondary)
                else -> OrderDetails(order, viewModel, uiState.isUpdatingStatus)
            }
        }
    }
}

@Composable
private fun OrderDetails(order: Order, viewModel: OrderViewModel, isUpdating: Boolean) {
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The weight gives the title all the width the menu does not need, which keeps the
            // status button at the end of the row.
            Text("Order #${order.id}", fontWeight = FontWeight.Bold, color = textPrimary, modifier = Modifier.weight(1f))
            StatusMenu(order, viewModel)
        }
        StatusTimeline(order.status)
        HorizontalDivider()
        Text("Items", fontWeight = FontWeight.SemiBold, color = textPrimary)
        order.items.forEach { item ->
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text("${item.productName} × ${item.quantity}", color = textPrimary, modifier = Modifier.weight(1f))
                // The line amount is worked out here as price times quantity, so 25.0 × 3 prints
                // formatPrice(75.0).
                Text(formatPrice(item.price * item.quantity), color = textPrimary)
            }
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text("Total", fontWeight = FontWeight.Bold, color = textPrimary)
            // The total comes from order.totalAmount, not from adding up the lines above, so
            // nothing here makes the two agree.
            Text(formatPrice(order.totalAmount), fontWeight = FontWeight.Bold, color = textPrimary)
        }
        HorizontalDivider()
        val address = order.address
        Text("Delivery Address", fontWeight = FontWeight.SemiBold, color = textPrimary)
        // Fields are joined as they stand, so an empty field still leaves its separator; an empty
        // state gives "city,  zip" with a double space.
        Text("${address.street}, ${address.city}, ${address.state} ${address.zipCode}, ${address.country}", color = textSecondary)
        Text("Payment: ${order.paymentMethod}", color = textSecondary)
        // A cancelled order gets no button. Otherwise the button is disabled while isUpdating is
        // true, so it takes no clicks during a status update.
        if (order.status != OrderStatus.CANCELLED) {
            Button(
                onClick = cancelOrderAction(viewModel, order.id),
                enabled = !isUpdating,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = Color.Red)
            ) {
                Text("Cancel Order", color = Color.White)
            }
        }
    }
}

/**
 * The status with a menu of the other statuses to change it to.
 */
@Composable
private fun StatusMenu(order: Order, viewModel: OrderViewModel) {
    // The open state lives only in this composable and is remembered across recompositions, not
    // held in the view model.
    val expanded = remember { mutableStateOf(false) }
    Box {
        OutlinedButton(onClick = expandMenuAction(expanded)) {
            StatusLabel(order.status)
        }
        DropdownMenu(expanded = expanded.value, onDismissRequest = collapseMenuAction(expanded)) {
            // The change action is built with this order's id, so whatever StatusMenuItems picks
            // applies to the order shown.
            StatusMenuItems(order.status, orderStatusChangeAction(viewModel, order.id), expanded)
        }
    }
}

@Composable
private fun StatusTimeline(status: OrderStatus) {
    // A cancelled order shows only the cancel row, and the early return skips every timeline step.
    if (status == OrderStatus.CANCELLED) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.Cancel, status.name, tint = Color.Red)
            Spacer(Modifier.width(8.dp))
            StatusLabel(status)
        }
        return
    }
    // A step counts as reached when its ordinal is at or below the current status's ordinal. This
    // depends on OrderStatus declaring these five states in timeline order: with SHIPPED, the
    // first four steps light up and Delivered does not.
    timeline.forEach { item ->
        val reached = item.status.ordinal <= status.ordinal
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon tint and the label colour both come from reached, so they change together.
            Icon(item.icon, item.label, tint = if (reached) Success else textSecondary)
            Spacer(Modifier.width(8.dp))
            Text(item.label, color = if (reached) textPrimary else textSecondary)
        }
    }
}
