/*
 * Shows OrderViewModel's orders in a single LazyColumn. It always begins with a banner item and
 * ends with a spacer item. Between them goes a spinner, an error line, an empty message, or one
 * card per order. The screen calls loadFirestoreOrders on entry and reads the state with
 * collectAsState. Tapping a card navigates through the given NavHostController to the detail route
 * built from that order's id. OrderCard formats the date, the item count and the total.
 */
package com.sylavia.gadgetbazaar.ui.screens.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.sylavia.gadgetbazaar.data.model.Order
import com.sylavia.gadgetbazaar.ui.navigation.Screen
import com.sylavia.gadgetbazaar.ui.screens.order.StatusLabel
import com.sylavia.gadgetbazaar.ui.theme.cardBackground
import com.sylavia.gadgetbazaar.ui.theme.primaryColor
import com.sylavia.gadgetbazaar.ui.theme.textPrimary
import com.sylavia.gadgetbazaar.ui.theme.textSecondary
import com.sylavia.gadgetbazaar.ui.viewmodel.OrderViewModel
import com.sylavia.gadgetbazaar.util.formatPrice
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The signed-in user's orders, newest first, under the ad banner card; each opens its detail.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrdersScreen(navController: NavHostController, viewModel: OrderViewModel = hiltViewModel()) {
    // Plain collectAsState keeps collecting while the screen is stopped, unlike the
    // lifecycle-aware collection on the other profile screens.
    val uiState by viewModel.uiState.collectAsState()

    // Keyed on the view model instance, so the effect runs once per entry into composition. It
    // runs again only if a different view model is passed in.
    LaunchedEffect(viewModel) {
        viewModel.loadFirestoreOrders()
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = OrdersScreenSingletons.titleText,
                navigationIcon = { IconButton(onClick = { navController.navigateUp() }, content = OrdersScreenSingletons.backArrowIcon) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = primaryColor)
            )
        }
    ) { padding ->
        LazyColumn(modifier = Modifier.fillMaxSize().padding(padding)) {
            // The banner is the first item in every state, so loading, errors and the list all
            // appear beneath it.
            item(content = OrdersScreenSingletons.adBannerCard)
            // Inside the LazyColumn builder, this when chooses which items to add. Loading wins
            // over an error, and an error wins over an empty list. Order cards are keyed by order
            // id, so duplicate ids would make LazyColumn throw.
            when {
                uiState.isLoading -> item {
                    Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(color = primaryColor)
                    }
                }
                uiState.error != null -> item {
                    // The ?: is needed because uiState is a delegated property, so the non-null
                    // check in the branch condition does not smart-cast this second read.
                    Text(uiState.error ?: "", color = textSecondary, modifier = Modifier.padding(16.dp))
                }
                uiState.orders.isEmpty() -> item {
                    Text("No orders yet", color = textSecondary, modifier = Modifier.padding(16.dp))
                }
                else -> items(uiState.orders, key = { it.id }) { order ->
                    OrderCard(order) { navController.navigate(Screen.OrderDetail.createRoute(order.id)) }
                }
            }
            // The trailing spacer is added in every state, after whatever the when produced.
            item(content = OrdersScreenSingletons.bottomSpacer)
        }
    }
}

/**
 * Draws one order card: the id and a status label in the top row, then the creation time, then the
 * item count with the formatted total. The whole card is the click target.
 */
@Composable
private fun OrderCard(order: Order, onClick: () -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = cardBackground)
    ) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text("Order #${order.id}", fontWeight = FontWeight.Bold, color = textPrimary)
                StatusLabel(order.status)
            }
            // createdAt is treated as epoch milliseconds. A new SimpleDateFormat per card uses the
            // device locale and time zone with a 12-hour clock. For example, 0 in UTC shows as "01
            // Jan 1970, 12:00 AM".
            Text(SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(Date(order.createdAt)), color = textSecondary)
            // order.items.size counts list entries. formatPrice produces the text for totalAmount.
            Text("${order.items.size} item(s) · ${formatPrice(order.totalAmount)}", color = textPrimary)
        }
    }
}
