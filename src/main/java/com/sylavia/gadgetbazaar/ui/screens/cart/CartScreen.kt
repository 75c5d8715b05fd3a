/*
 * Renders the cart from CartViewModel state in one of three forms: a spinner while the first load
 * runs with no items, an empty-cart prompt, or a lazy list. The list holds the item rows, a
 * summary card with the total, the rewarded-ad offer and checkout, and then a row of recommended
 * products. Quantity and removal actions reach the view model through CartItemQuantityChange and
 * CartItemRemove. CartItemCard renders each line from a CartItem and those two callbacks. Icons
 * and button contents come from the shared lambdas in CartScreenSingletons.
 */
package com.sylavia.gadgetbazaar.ui.screens.cart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.sylavia.gadgetbazaar.R
import com.sylavia.gadgetbazaar.data.model.CartItem
import com.sylavia.gadgetbazaar.data.model.Product
import com.sylavia.gadgetbazaar.ui.theme.primaryColor
import com.sylavia.gadgetbazaar.ui.theme.textPrimary
import com.sylavia.gadgetbazaar.ui.theme.textSecondary
import com.sylavia.gadgetbazaar.ui.viewmodel.CartViewModel
import com.sylavia.gadgetbazaar.util.formatPrice

/**
 * The cart: its items with their quantities, the total, the reward a rewarded ad earns, checkout
 * and popular products not in the cart. An empty cart offers to continue shopping.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CartScreen(
    onNavigateBack: () -> Unit,
    onNavigateToCheckout: (String) -> Unit,
    onNavigateToHome: () -> Unit,
    viewModel: CartViewModel = hiltViewModel()
) {
    // Not lifecycle-aware: the state keeps being collected while the screen stays in composition.
    val uiState by viewModel.uiState.collectAsState()
    // The context is passed to ShowRewardedAdAction when the ad button is built.
    val context = LocalContext.current
    // A List copy, so rows can be addressed by position in the lazy list below.
    val items = uiState.cart.items.toList()

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("My Cart", color = textPrimary, fontWeight = FontWeight.Bold) },
                navigationIcon = { IconButton(onClick = onNavigateBack, content = CartScreenSingletons.backIcon) }
            )
        }
    ) { padding ->
        when {
            // The spinner takes over only when there is nothing to show yet. A reload with items
            // present keeps the list on screen.
            uiState.isLoading && items.isEmpty() ->
                Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = primaryColor)
                }
            // Reached only when not loading and the cart has no items.
            items.isEmpty() ->
                Column(
                    Modifier.fillMaxSize().padding(padding),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The null contentDescription marks the icon as decorative, so screen readers
                    // skip it.
                    Icon(Icons.Filled.ShoppingCart, null, Modifier.size(80.dp), tint = textSecondary)
                    Spacer(Modifier.height(16.dp))
                    Text("Your cart is empty", color = textPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                    Spacer(Modifier.height(16.dp))
                    // The button's text comes from the shared RowScope lambda.
                    Button(onClick = onNavigateToHome, content = CartScreenSingletons.continueShoppingLabel)
                }
            else -> LazyColumn(
                Modifier.fillMaxSize().padding(padding),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // No key is given, so rows are tracked by position. CartItemsContent returns an
                // item function that is called with this lazy item scope and the row index.
                items(items.size) { index -> CartItemsContent(items, viewModel)(this, index) }
                // The summary card always follows the last item row.
                item {
                    Card(colors = CardDefaults.cardColors(containerColor = Color.White)) {
                        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                                // The count is the sum of quantities, not of lines. Two of one
                                // product and three of another read "Total (5 items)".
                                Text("Total (${items.sumOf { it.quantity }} items)", color = textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                                // Shows the cart's own totalAmount rather than summing the lines
                                // shown above.
                                Text(formatPrice(uiState.cart.totalAmount), color = primaryColor, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                            }
                            // The reward is earned once a rewarded ad reports it and stays for the session.
                            if (uiState.rewardApplied) {
                                // Shown instead of the ad button once rewardApplied is true, so
                                // the offer cannot be taken twice from this screen.
                                Text("Reward discount applied", color = Color(0xFF2E7D32), fontWeight = FontWeight.Medium)
                            } else {
                                // ShowRewardedAdAction is built from the current context and view
                                // model on each composition.
                                OutlinedButton(onClick = ShowRewardedAdAction(context, viewModel), modifier = Modifier.fillMaxWidth()) {
                                    Text("Watch an Ad for a Reward Discount")
                                }
                            }
                            // CheckoutAction receives only the navigation callback.
                            Button(onClick = CheckoutAction(onNavigateToCheckout), modifier = Modifier.fillMaxWidth()) {
                                Text("Proceed to Checkout")
                            }
                        }
                    }
                }
                // The heading and the row are added only when there are recommendations, so an
                // empty list leaves no stray title.
                if (uiState.recommendedProducts.isNotEmpty()) {
                    item {
                        Text("Recommended for You", color = textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                    }
                    item {
                        LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                            // Each card adds its product to the cart through the view model.
                            items(uiState.recommendedProducts) { product ->
                                RecommendedProductCard(product) { viewModel.addToCart(product) }
                            }
                        }
                    }
                }
            }
        }
    }
}

/** Passes a new quantity for an item on to the view model, which ignores one below 1. */
internal class CartItemQuantityChange(private val viewModel: CartViewModel) : (String, Int) -> Unit {
    /**
     * Forwards the product id and the new quantity unchanged. No range check happens here.
     */
    override fun invoke(productId: String, quantity: Int) = viewModel.updateQuantity(productId, quantity)
}

/** Removes an item from the cart by its product id. */
internal class CartItemRemove(private val viewModel: CartViewModel) : (String) -> Unit {
    /**
     * Forwards the product id to the view model.
     */
    override fun invoke(productId: String) = viewModel.removeItem(productId)
}

/** One cart line: image, name, unit price times quantity, the line amount, the stepper and remove. */
@Composable
internal fun CartItemCard(item: CartItem, onQuantityChange: (String, Int) -> Unit, onRemove: (String) -> Unit) {
    // One white rounded card per cart line.
    Card(colors = CardDefaults.cardColors(containerColor = Color.White), shape = RoundedCornerShape(12.dp)) {
        Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The placeholder drawable shows until the image loads.
            AsyncImage(
                model = item.imageUrl,
                contentDescription = item.productName,
                placeholder = painterResource(R.drawable.placeholder_image),
                modifier = Modifier.size(72.dp),
                contentScale = ContentScale.Crop
            )
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives the text column all width left between the 72dp image and the
            // remove button.
            Column(Modifier.weight(1f)) {
                Text(item.productName, color = textPrimary, fontWeight = FontWeight.Bold, maxLines = 2, overflow = TextOverflow.Ellipsis)
                // Unit price and quantity, each as given. For example, price 250 and quantity 3
                // show as the formatted 250 × 3, and the next line shows 750 formatted.
                Text("${formatPrice(item.price)} × ${item.quantity}", color = textSecondary, fontSize = 14.sp)
                Text(formatPrice(item.price * item.quantity), color = primaryColor, fontWeight = FontWeight.Bold)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Always sends quantity - 1, so a line at 1 sends 0. The button stays enabled,
                    // and only the icon tint turns gray at quantity 1.
                    IconButton(onClick = { onQuantityChange(item.id, item.quantity - 1) }) {
                        Icon(Icons.Filled.Remove, "Decrease", Modifier.size(16.dp), if (item.quantity > 1) primaryColor else Color.Gray)
                    }
                    // Shows the current quantity between the two buttons.
                    Text(item.quantity.toString(), color = textPrimary, fontWeight = FontWeight.Bold)
                    // Sends quantity + 1, with no upper limit applied here.
                    IconButton(onClick = { onQuantityChange(item.id, item.quantity + 1) }, content = CartScreenSingletons.increaseIcon)
                }
            }
            // Removes the whole line whatever its quantity.
            IconButton(onClick = { onRemove(item.id) }, content = CartScreenSingletons.removeItemIcon)
        }
    }
}

/**
 * A fixed 150dp card so recommended products line up in the horizontal row.
 */
@Composable
private fun RecommendedProductCard(product: Product, onAddToCart: () -> Unit) {
    // A white card so the product reads against the list background.
    Card(Modifier.width(150.dp), colors = CardDefaults.cardColors(containerColor = Color.White)) {
        // The image fills the card width at a fixed 100dp height, cropped to fit.
        AsyncImage(
            model = product.imageUrl,
            contentDescription = product.name,
            placeholder = painterResource(R.drawable.placeholder_image),
            modifier = Modifier.fillMaxWidth().height(100.dp),
            contentScale = ContentScale.Crop
        )
        // Name, price and the add button stacked under the image.
        Column(Modifier.padding(8.dp)) {
            // A single line, so long names end in an ellipsis.
            Text(product.name, color = textPrimary, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // Shows discountedPrice, not the list price.
            Text(formatPrice(product.discountedPrice), color = primaryColor, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            // Narrow horizontal padding fits the add button inside the 150dp card.
            Button(onClick = onAddToCart, contentPadding = PaddingValues(horizontal = 8.dp), content = CartScreenSingletons.addToCartButtonContent)
        }
    }
}
