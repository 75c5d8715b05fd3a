/*
 * Renders the bottom bar from a fixed list of four items and highlights the item whose route
 * equals the current route. The cart item shows a badge with the count from
 * CartViewModel.cartItemCount, which is collected as Compose state. Taps are reported through
 * onNavigate, which changes the destination.
 */
package com.sylavia.gadgetbazaar.ui.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Category
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.outlined.Category
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.ShoppingCart
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.sylavia.gadgetbazaar.ui.viewmodel.CartViewModel

/**
 * Categories uses the literal route "categories" rather than a Screen entry. Selection is an exact
 * string match, so any other current route, including one with arguments, highlights no item.
 */
private val bottomNavItems = listOf(
    BottomNavItem("Home", Screen.Home.route, Icons.Filled.Home, Icons.Outlined.Home),
    BottomNavItem("Categories", "categories", Icons.Filled.Category, Icons.Outlined.Category),
    BottomNavItem("Cart", Screen.Cart.route, Icons.Filled.ShoppingCart, Icons.Outlined.ShoppingCart),
    BottomNavItem("Profile", Screen.Profile.route, Icons.Filled.Person, Icons.Outlined.Person)
)

/**
 * The app's bottom bar: Home, Categories, Cart (with the number of items in the cart) and Profile.
 */
@Composable
fun BottomNavigationBar(
    currentRoute: String?,
    onNavigate: (String) -> Unit,
    cartViewModel: CartViewModel
) {
    // The count starts at 0, so no badge shows until the flow emits a positive value.
    val cartItemCount by cartViewModel.cartItemCount.collectAsState(initial = 0)
    NavigationBar {
        bottomNavItems.forEach { item ->
            val selected = currentRoute == item.route
            // Tapping the item that is already selected does nothing, so onNavigate is only called
            // for a different route.
            NavigationBarItem(
                selected = selected,
                onClick = { if (!selected) onNavigate(item.route) },
                icon = {
                    val icon = if (selected) item.selectedIcon else item.unselectedIcon
                    if (item.route == Screen.Cart.route && cartItemCount > 0) {
                        // The badge appears only on Cart and only when the count is above zero;
                        // with three items it shows "3".
                        BadgedBox(badge = { Badge { Text(cartItemCount.toString()) } }) {
                            Icon(icon, contentDescription = item.name)
                        }
                    } else {
                        Icon(icon, contentDescription = item.name)
                    }
                },
                label = { Text(item.name) }
            )
        }
    }
}
