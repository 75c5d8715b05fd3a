/*
 * Shows one product's page. The composable collects the product view model's state and the cart
 * count. It asks the view model to load the product for productId and, once a product is present,
 * its related products. It then draws an error, a spinner or the scrolling content. The State
 * object itself, not its value, goes to the detail body, and the main image and the thumbnail row
 * share selectedImageIndex. The private helpers draw the cart button with its badge, the rating
 * line and each related-product card.
 */
package com.sylavia.gadgetbazaar.ui.screens.product

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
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
import com.sylavia.gadgetbazaar.data.model.Product
import com.sylavia.gadgetbazaar.ui.components.ReadOnlyRatingBar
import com.sylavia.gadgetbazaar.ui.theme.primaryColor
import com.sylavia.gadgetbazaar.ui.theme.textPrimary
import com.sylavia.gadgetbazaar.ui.theme.textSecondary
import com.sylavia.gadgetbazaar.ui.viewmodel.CartViewModel
import com.sylavia.gadgetbazaar.ui.viewmodel.ProductUiState
import com.sylavia.gadgetbazaar.ui.viewmodel.ProductViewModel
import com.sylavia.gadgetbazaar.util.formatPrice

/** The border colour of the policy-links card. */
internal val LightGray = Color(0xFFD3D3D3)

/** The state as it is when read; the card's fragments read it at each point of use. */
internal fun productDetailUiState(state: State<ProductUiState>): ProductUiState = state.value

/**
 * One product: its images, the detail card (price, stock, quantity, purchase buttons, policy
 * links), related products, and in the top bar share, favourite and the cart with its count.
 * onBuyNow opens checkout with a product id and quantity, onOpenPolicy opens a policy page and
 * onRelatedProductClick opens a related product by its id; share and favourite run here and then
 * tell onShareProduct, onToggleFavorite and onToggleWishlist the product id.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProductDetailScreen(
    productId: String,
    onNavigateBack: () -> Unit,
    onNavigateToCart: () -> Unit,
    onAddToCart: (Product) -> Unit,
    onBuyNow: (String, Int) -> Unit = NoOpBuyNow,
    onShareProduct: (String) -> Unit,
    onToggleWishlist: (String) -> Unit,
    onToggleFavorite: (String) -> Unit,
    onOpenPolicy: (PolicyType) -> Unit,
    onRelatedProductClick: (String) -> Unit,
    cartViewModel: CartViewModel,
    viewModel: ProductViewModel = hiltViewModel()
) {
    // Kept as a State rather than delegated with by, so ProductDetailBody can be handed the State
    // itself; every read here goes through uiState.value.
    val uiState = viewModel.uiState.collectAsState()
    // Starts at 0 until the cart flow emits, so the badge stays hidden until a count arrives.
    val cartItemCount by cartViewModel.cartItemCount.collectAsState(initial = 0)
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Index into the filtered image list built below, where 0 is the first non-blank image. The
    // thumbnail row is handed this MutableState and so can set it.
    val selectedImageIndex = remember { mutableStateOf(0) }
    // Null until the view model has a product; the when below picks the error, spinner or content
    // branch from it.
    val product = uiState.value.product

    // Keyed on productId, so the load runs on first composition and again only if the id changes.
    LaunchedEffect(productId) { viewModel.loadProduct(productId) }
    // Keyed on product?.id, so it does nothing while the product is null and fires when a loaded
    // product's id first appears or changes. It loads by the productId argument, not by
    // product.id.
    LaunchedEffect(product?.id) { if (product != null) viewModel.loadRelatedProducts(productId) }
    // After a successful add the snackbar shows, then the state is reset.
    LaunchedEffect(uiState.value.isAddedToCart) {
        // The effect reruns on every change of the flag but acts only when it is true.
        // AddedToCartSnackbar(...) returns a function that is called at once, and when the flag
        // goes back to false the rerun does nothing.
        if (uiState.value.isAddedToCart) AddedToCartSnackbar(scope, snackbarHostState, viewModel)()
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(product?.name ?: "Product Details", maxLines = 1, overflow = TextOverflow.Ellipsis) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
                },
                actions = {
                    if (product != null) {
                        // ShareProductAction is built with the context and product and invoked
                        // immediately; only after that does onShareProduct receive the id.
                        IconButton(onClick = { ShareProductAction(context, product)(); onShareProduct(product.id) }) {
                            Icon(Icons.Filled.Share, "Share")
                        }
                        // On each tap the view model's toggle runs first, then onToggleFavorite
                        // and onToggleWishlist both receive the same id.
                        IconButton(onClick = {
                            ToggleFavoriteAction(viewModel, product)()
                            onToggleFavorite(product.id)
                            onToggleWishlist(product.id)
                        }) {
                            // The icon follows isFavorite from the view model's state, not a local
                            // flag, so it changes only when that state changes.
                            if (uiState.value.isFavorite) {
                                Icon(Icons.Filled.Favorite, "Remove from favorites", tint = Color.Red)
                            } else {
                                Icon(Icons.Filled.FavoriteBorder, "Add to favorites")
                            }
                        }
                    }
                    CartButton(cartItemCount, onNavigateToCart)
                }
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { padding ->
        when {
            // This branch has to come before the plain null check, or a failed load would show the
            // spinner forever. An error that arrives while a product is already shown leaves the
            // content in place.
            product == null && uiState.value.error != null ->
                Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                    Text(uiState.value.error ?: "", color = textSecondary)
                }
            // No product and no error is treated as still loading.
            product == null ->
                Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = primaryColor)
                }
            else -> Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState())) {
                // The main image comes first, then the extra ones, and blank URLs are dropped. For
                // imageUrl "" and additionalImages ["a", "b"] the list is ["a", "b"], so index 0
                // shows "a".
                val images = (listOf(product.imageUrl) + product.additionalImages).filter { it.isNotBlank() }
                // getOrNull falls back to product.imageUrl when the index is past the end, for
                // example when the list is empty.
                AsyncImage(
                    model = images.getOrNull(selectedImageIndex.value) ?: product.imageUrl,
                    contentDescription = product.name,
                    placeholder = painterResource(R.drawable.placeholder_image),
                    modifier = Modifier.fillMaxWidth().height(300.dp),
                    contentScale = ContentScale.Crop
                )
                // Thumbnails appear only when there are at least two images to choose between.
                if (images.size > 1) {
                    Box(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) { ThumbnailRow(images, selectedImageIndex) }
                }
                Card(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    shape = RoundedCornerShape(24.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White)
                ) {
                    // ProductDetailBody returns a composable lambda, which is called here with the
                    // Card's ColumnScope as this. It receives the State, not a snapshot of its
                    // value.
                    ProductDetailBody(product, uiState, viewModel, onOpenPolicy, onBuyNow)(this)
                }
                // The heading and the row are left out entirely while the related list is empty.
                if (uiState.value.relatedProducts.isNotEmpty()) {
                    Text(
                        "Related Products",
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = textPrimary,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                    LazyRow(
                        contentPadding = PaddingValues(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // Each card passes only its own product's id to onRelatedProductClick.
                        items(uiState.value.relatedProducts) { related ->
                            RelatedProductItem(related) { onRelatedProductClick(related.id) }
                        }
                    }
                }
            }
        }
    }
}

/** The cart icon, with the number of cart items in a badge while there are any. */
@Composable
private fun CartButton(cartItemCount: Int, onClick: () -> Unit) {
    Box {
        IconButton(onClick = onClick) { Icon(Icons.Filled.ShoppingCart, "Cart") }
        // The badge animates in when the count rises above 0 and out when it returns to 0.
        // CartBadge is handed the outer Box's scope through this@Box.
        AnimatedVisibility(visible = cartItemCount > 0) { CartBadge(this@Box, cartItemCount) }
    }
}

/** The product's rating as stars, its value and the number of reviews. */
@Composable
internal fun RatingBar(rating: Float, reviews: Int, modifier: Modifier = Modifier) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        ReadOnlyRatingBar(rating = rating)
        Spacer(Modifier.width(8.dp))
        // The Float is printed as is, so a rating of 4.0 with 120 reviews reads "4.0 (120
        // reviews)".
        Text("$rating ($reviews reviews)", color = textSecondary, fontSize = 14.sp)
    }
}

/**
 * A fixed 150 dp card for the related-products row. The whole card is clickable and shows a
 * cropped 110 dp image, the name cut to two lines and the discounted price.
 */
@Composable
private fun RelatedProductItem(product: Product, onClick: () -> Unit) {
    Card(
        modifier = Modifier.width(150.dp).clickable(onClick = onClick),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        AsyncImage(
            model = product.imageUrl,
            contentDescription = product.name,
            placeholder = painterResource(R.drawable.placeholder_image),
            modifier = Modifier.fillMaxWidth().height(110.dp),
            contentScale = ContentScale.Crop
        )
        Column(Modifier.padding(8.dp)) {
            Text(product.name, color = textPrimary, fontSize = 14.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
            Spacer(Modifier.size(4.dp))
            // Shows discountedPrice through formatPrice; these cards do not show the regular
            // price.
            Text(formatPrice(product.discountedPrice), color = primaryColor, fontSize = 14.sp, fontWeight = FontWeight.Bold)
        }
    }
}
