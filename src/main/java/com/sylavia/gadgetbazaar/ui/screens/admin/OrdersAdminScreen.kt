/*
 * Builds the admin orders screen. OrderViewModel's uiState is collected, orders are loaded once,
 * and the list is filtered locally by the chosen status and the trimmed search text before the
 * orders are shown in a LazyColumn. OrderAdminItem draws each card along with its status-change
 * dropdown. Screen-local MutableState for filter visibility, selected status and query is handed
 * to small action helpers and menus in this package, which write it. A snackbar appears whenever
 * uiState's statusUpdateSuccess turns true.
 */
package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import com.sylavia.gadgetbazaar.ui.theme.textSecondary
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import com.sylavia.gadgetbazaar.data.model.Order
import com.sylavia.gadgetbazaar.data.model.OrderStatus
import com.sylavia.gadgetbazaar.ui.theme.cardBackground
import com.sylavia.gadgetbazaar.ui.theme.primaryColor
import com.sylavia.gadgetbazaar.ui.theme.textPrimary
import com.sylavia.gadgetbazaar.ui.viewmodel.OrderViewModel
import com.sylavia.gadgetbazaar.util.formatPrice

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search

/**
 * The labels and icons are top-level lambda values, so each one is a single instance reused on
 * every recomposition rather than a new lambda at each call site.
 */
private val ordersAdminTitle: @Composable () -> Unit = {
    Text(
        text = "Orders Management",
        color = Color.White
    )
}

private val backArrowIcon: @Composable () -> Unit = {
    Icon(
        Icons.AutoMirrored.Filled.ArrowBack,
        "Back",
        tint = Color.White
    )
}

private val filterIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.FilterList,
        contentDescription = "Filter",
        tint = Color.White
    )
}

private val allOrdersLabel: @Composable () -> Unit = {
    Text(
        "All Orders"
    )
}

/**
 * Refresh and clearFilterIcon's Clear filter use the same Refresh image; only the description, size and
 * tint tell them apart.
 */
private val refreshIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Refresh,
        contentDescription = "Refresh",
        tint = Color.White
    )
}

private val searchPlaceholder: @Composable () -> Unit = {
    Text(text = "Search orders by ID or customer")
}

private val searchIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Search,
        contentDescription = "Search"
    )
}

private val clearFilterIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Refresh,
        contentDescription = "Clear filter",
        modifier = Modifier.size(16.dp),
        tint = textSecondary
    )
}

private val bottomSpacer: @Composable LazyItemScope.() -> Unit = {
    // Add some space at the bottom
    Spacer(modifier = Modifier.height(80.dp))
}

/**
 * Every user's orders for an admin, newest first: filtered by status from the top bar, searched by
 * order id or customer (user id), each order's status changed from its own menu.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrdersAdminScreen(onBackClick: () -> Unit, viewModel: OrderViewModel = hiltViewModel()) {
    // Reading uiState.value during composition subscribes this screen to the view model, so every
    // new state recomposes it and reruns the filter below.
    val uiState = viewModel.uiState.collectAsState()
    // These states live only in composition. They survive recomposition but reset to a closed
    // menu, no status and an empty search when the screen leaves composition or the activity is
    // recreated.
    val showStatusFilter = remember { mutableStateOf(false) }
    val selectedStatus = remember { mutableStateOf<OrderStatus?>(null) }
    val searchQuery = remember { mutableStateOf("") }
    // A single remembered host, so the effect below and the Scaffold's SnackbarHost use the same
    // instance.
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on the view model, so the orders load once when the screen enters composition and not
    // on each recomposition.
    LaunchedEffect(viewModel) {
        viewModel.loadFirestoreOrders()
    }
    // The effect restarts only when statusUpdateSuccess changes. A change to true shows the
    // message, and a change to false cancels a snackbar that is still showing. While the flag
    // stays true, later updates show nothing.
    LaunchedEffect(uiState.value.statusUpdateSuccess) {
        if (uiState.value.statusUpdateSuccess) showOrderUpdatedMessage(snackbarHostState)
    }

    // The query is trimmed so surrounding spaces don't affect matching. A query made only of
    // spaces becomes empty and matches every order.
    val query = searchQuery.value.trim()
    // Both tests must pass, and the result keeps the view model's order. A null status keeps every
    // status. The query is a case-insensitive substring test on id or userId, so "ab1" keeps an
    // order with id "XAB12" or userId "ab1".
    val filteredOrders = uiState.value.orders.filter { order ->
        (selectedStatus.value == null || order.status == selectedStatus.value) &&
            (query.isEmpty() || order.id.contains(query, ignoreCase = true) || order.userId.contains(query, ignoreCase = true))
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = ordersAdminTitle,
                navigationIcon = { IconButton(onClick = onBackClick, content = backArrowIcon) },
                actions = {
                    OrdersAdminTopBarContent(showStatusFilter, selectedStatus)
                    IconButton(onClick = OrdersAdminLoadOrdersAction(viewModel), content = refreshIcon)
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = primaryColor)
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            // Each keystroke writes searchQuery through the handler, which recomposes the screen
            // and narrows filteredOrders immediately.
            OutlinedTextField(
                value = searchQuery.value,
                onValueChange = OrdersAdminSearchQueryChange(searchQuery),
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                placeholder = searchPlaceholder,
                leadingIcon = searchIcon,
                singleLine = true
            )
            // This row shows only while a status filter is set. Its button receives the same
            // selectedStatus state that the top bar's filter writes.
            selectedStatus.value?.let { status ->
                Row(modifier = Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text("Status: ${status.displayName}", color = textSecondary)
                    IconButton(onClick = OrdersAdminClearStatusAction(selectedStatus), content = clearFilterIcon)
                }
            }
            // While loading, the spinner replaces the whole list, so even the filtered results
            // stay hidden until loading ends.
            if (uiState.value.isLoading) {
                CircularProgressIndicator(modifier = Modifier.padding(16.dp).align(Alignment.CenterHorizontally), color = primaryColor)
            } else {
                LazyColumn(modifier = Modifier.fillMaxSize(), content = OrdersAdminLazyColumnContent(filteredOrders, viewModel, uiState))
            }
        }
    }
}

/**
 * One order in the orders admin: who placed it, what it holds, its status and the menu of the
 * other statuses. isUpdating (one flag for the list) shows a spinner in place of the menu button.
 */
@Composable
internal fun OrderAdminItem(order: Order, onStatusChange: (OrderStatus) -> Unit, isUpdating: Boolean) {
    // Each card keeps its own menu-open state. It is shared by the button that opens the menu, the
    // dismiss callback and the menu items that close it after a choice.
    val expanded = remember { mutableStateOf(false) }
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        colors = CardDefaults.cardColors(containerColor = cardBackground)
    ) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text("Order #${order.id}", fontWeight = FontWeight.Bold, color = textPrimary)
            Text("Customer: ${order.userId}", color = textSecondary)
            // The item count comes from order.items. For example, three items show "3 item(s) · "
            // followed by formatPrice of totalAmount.
            Text("${order.items.size} item(s) · ${formatPrice(order.totalAmount)}", color = textPrimary)
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A weight of 1 makes the label take the free width, which pushes the button to
                // the end of the row.
                Text("Status: ${order.status.displayName}", color = textPrimary, modifier = Modifier.weight(1f))
                Box {
                    // While isUpdating is true the spinner replaces the button, so the menu can't
                    // be opened. A menu that is already open stays open, because DropdownMenu sits
                    // outside this branch.
                    if (isUpdating) {
                        CircularProgressIndicator(modifier = Modifier.size(24.dp), color = primaryColor)
                    } else {
                        TextButton(onClick = ExpandOrderItemAction(expanded)) { Text("Change Status") }
                    }
                    DropdownMenu(expanded = expanded.value, onDismissRequest = CollapseOrderItemAction(expanded)) {
                        // Lists every status except the order's current one.
                        OrderStatusMenuItems(order, onStatusChange, expanded)
                    }
                }
            }
        }
    }
}
