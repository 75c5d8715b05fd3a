/*
 * Lists the products in FavoritesViewModel's uiState as cards. Loading, error and empty states
 * each fill the whole screen, checked in that order. Two view models are involved: removing a
 * favourite goes to FavoritesViewModel, while adding to the cart goes to a separate CartViewModel
 * and is confirmed with a Toast. FavoriteItem only draws a product and passes on its three taps;
 * the screen decides what each tap does.
 */
package com.sylavia.gadgetbazaar.ui.screens.profile

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.sylavia.gadgetbazaar.data.model.Product
import com.sylavia.gadgetbazaar.ui.theme.background
import com.sylavia.gadgetbazaar.ui.theme.cardBackground
import com.sylavia.gadgetbazaar.ui.theme.primaryColor
import com.sylavia.gadgetbazaar.ui.theme.textPrimary
import com.sylavia.gadgetbazaar.ui.theme.textSecondary
import com.sylavia.gadgetbazaar.ui.viewmodel.CartViewModel
import com.sylavia.gadgetbazaar.ui.viewmodel.FavoritesViewModel

/**
 * The user's favourite products: a tap opens the product, the heart removes it from favourites and
 * the cart icon adds it to the cart.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FavoritesScreen(
    onBack: () -> Unit,
    onProductClick: (String) -> Unit,
    viewModel: FavoritesViewModel = hiltViewModel(),
    cartViewModel: CartViewModel = hiltViewModel()
) {
    // Lifecycle-aware collection, so the list stops updating while the screen is not started.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The Context is captured during composition because the Toast is shown from a click lambda,
    // and composition locals cannot be read there.
    val context = LocalContext.current
    // Runs once each time the screen enters composition. Later recompositions do not reload the
    // favourites.
    LaunchedEffect(Unit) { viewModel.loadFavorites() }

    Scaffold(
        topBar = {
            TopAppBar(
                title = FavoritesScreenSingletons.titleText,
                navigationIcon = { IconButton(onClick = onBack, content = FavoritesScreenSingletons.backArrowIcon) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = primaryColor)
            )
        }
    ) { padding ->
        Box(Modifier.fillMaxSize().background(background).padding(padding)) {
            val error = uiState.error
            // Order matters: loading, then error, then empty. An empty list that also has an error
            // shows only the error, and the error state offers no retry.
            when {
                uiState.isLoading -> CircularProgressIndicator(color = primaryColor, modifier = Modifier.align(Alignment.Center))
                // The local copy of error lets this branch pass it as a non-null String, since
                // uiState.error read through the delegate would not smart-cast.
                error != null -> Text(error, color = MaterialTheme.colorScheme.error, modifier = Modifier.align(Alignment.Center).padding(16.dp))
                uiState.favorites.isEmpty() -> Text("No favorites yet", color = textSecondary, modifier = Modifier.align(Alignment.Center))
                else -> LazyColumn(
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Keyed by product id, so each row keeps its identity when another one is
                    // removed. Ids must be unique in the list, because LazyColumn throws on a
                    // duplicate key. Removal hands the whole Product to removeFavoriteFromList.
                    // The Toast is shown as soon as addToCart has been called and does not wait
                    // for any result from the cart view model.
                    items(uiState.favorites, key = { it.id }) { product ->
                        FavoriteItem(
                            product = product,
                            onClick = { onProductClick(product.id) },
                            onRemove = { viewModel.removeFavoriteFromList(product) },
                            onAddToCart = {
                                cartViewModel.addToCart(product)
                                Toast.makeText(context, "${product.name} added to cart", Toast.LENGTH_SHORT).show()
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one favourite: a cropped 64dp image, the name (two lines at most, ellipsized), the brand
 * and the discounted price. The whole card opens the product.
 */
@Composable
private fun FavoriteItem(product: Product, onClick: () -> Unit, onRemove: () -> Unit, onAddToCart: () -> Unit) {
    // The card's clickable covers the entire row. The two icon buttons handle their own taps, so
    // pressing them does not also open the product.
    Card(
        colors = CardDefaults.cardColors(containerColor = cardBackground),
        shape = RoundedCornerShape(12.dp),
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)
    ) {
        Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // Coil loads imageUrl asynchronously. The product name serves as the image's
            // accessibility description.
            AsyncImage(
                model = product.imageUrl,
                contentDescription = product.name,
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(64.dp).clip(RoundedCornerShape(8.dp))
            )
            Spacer(Modifier.width(12.dp))
            // weight(1f) lets the text take the width the image and the two icons leave, so a long
            // name is ellipsized instead of pushing the icons out.
            Column(Modifier.weight(1f)) {
                Text(product.name, color = textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Medium, maxLines = 2, overflow = TextOverflow.Ellipsis)
                Text(product.brand, color = textSecondary, fontSize = 12.sp)
                // Formatted with the default locale's decimal rules and no grouping separator. For
                // example, 1299.5 shows as ₹1299.50.
                Text("₹%.2f".format(product.discountedPrice), color = primaryColor, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            }
            // Removes the product from favourites through onRemove.
            IconButton(onClick = onRemove, content = FavoritesScreenSingletons.removeFavoriteIcon)
            // Adds the product to the cart through onAddToCart.
            IconButton(onClick = onAddToCart, content = FavoritesScreenSingletons.addToCartIcon)
        }
    }
}
