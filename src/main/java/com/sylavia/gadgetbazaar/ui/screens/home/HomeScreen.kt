/*
 * Builds the home screen around HomeViewModel. uiState is collected as a State and passed unread
 * to HomeScreenLazyContent, which fills the LazyColumn, while isRefreshing drives both the
 * pull-to-refresh indicator and a toast. The search icon sets a remembered flag that shows the
 * search dialog, and the flag and the query are MutableStates owned here and handed to small
 * action classes that read and change them. The rest of the file holds the section composables the
 * list content draws, which send a product id, brand name or category name back through the
 * navigation callbacks.
 */
package com.sylavia.gadgetbazaar.ui.screens.home

import android.content.Context
import android.widget.Toast
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.sylavia.gadgetbazaar.data.model.Category
import com.sylavia.gadgetbazaar.data.model.Product
import com.sylavia.gadgetbazaar.ui.components.AdminPasscodeDialog
import com.sylavia.gadgetbazaar.ui.components.BrandShowcaseSingletons
import com.sylavia.gadgetbazaar.ui.theme.background
import com.sylavia.gadgetbazaar.ui.theme.cardBackground
import com.sylavia.gadgetbazaar.ui.theme.primaryColor
import com.sylavia.gadgetbazaar.ui.theme.secondaryColor
import com.sylavia.gadgetbazaar.ui.theme.textPrimary
import com.sylavia.gadgetbazaar.ui.theme.textSecondary
import com.sylavia.gadgetbazaar.ui.viewmodel.HomeUiState
import com.sylavia.gadgetbazaar.ui.viewmodel.HomeViewModel
import com.sylavia.gadgetbazaar.util.AdminGuard
import com.sylavia.gadgetbazaar.util.formatPrice

/**
 * The home screen: a top bar (a long press on the title opens admin when access was granted; search,
 * the pulsing referral button and the cart), the home list of HomeScreenLazyContent under
 * pull-to-refresh, and the ad banner below it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(
    onNavigateToCart: () -> Unit,
    onNavigateToProductDetail: (String) -> Unit,
    onNavigateToAdmin: () -> Unit,
    onOpenExternalUrl: (String) -> Unit,
    onNavigateToBrand: (String) -> Unit,
    onNavigateToCategoryDetail: (String) -> Unit,
    onNavigateToReferral: () -> Unit,
    onNavigateToAllProducts: () -> Unit,
    viewModel: HomeViewModel
) {
    // Kept as State rather than delegated, so its value is read inside HomeScreenLazyContent and
    // not here.
    val uiState = viewModel.uiState.collectAsState()
    val isRefreshing by viewModel.isRefreshing.collectAsState()
    val context = LocalContext.current
    // Tied to this composition: coroutines launched in it, as by the long-press handler, are
    // cancelled when HomeScreen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Plain remember, not rememberSaveable, so the dialog flag and the query reset when the
    // activity is recreated.
    val showSearchDialog = remember { mutableStateOf(false) }
    val searchQuery = remember { mutableStateOf("") }

    // Keyed on isRefreshing, so the toast shows once each time it turns true, not on every
    // recomposition.
    LaunchedEffect(isRefreshing) {
        if (isRefreshing) showRefreshingToast(context)
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        "Gadget Bazaar",
                        color = primaryColor,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.pointerInput(Unit) {
                            // With the key Unit, the detector starts once and keeps the scope,
                            // callback and context from the title's first composition.
                            detectAdminLongPress(coroutineScope, onNavigateToAdmin, context)
                        }
                    )
                },
                actions = {
                    IconButton(onClick = OpenSearchDialogAction(showSearchDialog)) {
                        Icon(Icons.Filled.Search, contentDescription = "Search", tint = textPrimary)
                    }
                    ReferralButton(onNavigateToReferral)
                    IconButton(onClick = onNavigateToCart) {
                        Icon(Icons.Filled.ShoppingCart, contentDescription = "Shopping Cart", tint = textPrimary)
                    }
                }
            )
        },
        containerColor = background
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            // weight(1f) gives the refresh box the height left after the banner below is measured.
            PullToRefreshBox(
                isRefreshing = isRefreshing,
                onRefresh = viewModel::refreshAllData,
                modifier = Modifier.weight(1f)
            ) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    content = HomeScreenLazyContent(
                        uiState, context, onNavigateToProductDetail, onNavigateToBrand,
                        onNavigateToCategoryDetail, viewModel, onNavigateToAllProducts
                    )
                )
            }
            // Outside the refresh box, so the banner stays in place while the list scrolls and
            // refreshes.
            AdBannerView()
        }
    }

    // The same MutableState goes to the dismiss handler and both buttons, so any of them can close
    // the dialog by writing false.
    if (showSearchDialog.value) {
        AlertDialog(
            onDismissRequest = DismissSearchDialogAction(showSearchDialog),
            confirmButton = { SearchDialogConfirmButton(viewModel, searchQuery, showSearchDialog)() },
            dismissButton = { SearchDialogDismissButton(showSearchDialog)() },
            title = { Text("Search Products") },
            text = { SearchFieldContent(searchQuery, viewModel)() }
        )
    }
}

/** The setter behind the search dialog's shown state. */
internal fun setShowSearchDialog(showSearchDialog: MutableState<Boolean>, value: Boolean) {
    // Writing the value recomposes its readers, such as the check that shows the dialog in
    // HomeScreen.
    showSearchDialog.value = value
}

/** The referral entry: a gift icon that pulses and wiggles in a loop (runPulseAndRotate). */
@Composable
private fun ReferralButton(onNavigateToReferral: () -> Unit) {
    // Remembered so the animation values survive recomposition; the scale starts at 1 and the
    // rotation at 0 degrees.
    val pulseAnim = remember { Animatable(1f) }
    val rotateAnim = remember { Animatable(0f) }
    // With the key Unit, the loop starts once when the button enters composition and is cancelled
    // when it leaves.
    LaunchedEffect(Unit) {
        // The loop never ends: it runs as an infinite animation, under the policy of the window's
        // context where there is one (as tests set one, which stops such animations).
        val policy = coroutineContext[InfiniteAnimationPolicy]
        if (policy == null) runPulseAndRotate(pulseAnim, rotateAnim)
        else policy.onInfiniteOperation { runPulseAndRotate(pulseAnim, rotateAnim) }
    }
    // The animated values are read inside graphicsLayer, so each frame changes scale and rotation
    // at the layer without recomposing the button.
    IconButton(
        onClick = ReferralNavigationAction(onNavigateToReferral),
        modifier = Modifier.graphicsLayer {
            scaleX = pulseAnim.value
            scaleY = pulseAnim.value
            rotationZ = rotateAnim.value
        }
    ) {
        Icon(Icons.Filled.CardGiftcard, contentDescription = "Refer & Earn", tint = secondaryColor)
    }
}

/**
 * The settings control at the top of the list: it asks for the admin passcode, which AdminGuard
 * checks; a right one opens admin access (the title's long press), a wrong one is told by a toast.
 */
@Composable
internal fun HomeHeader(showSettings: Boolean, context: Context) {
    // Remembered apart from showSettings, so the dialog's open state survives recompositions.
    var showPasscodeDialog by remember { mutableStateOf(false) }
    if (showSettings) {
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp), horizontalArrangement = Arrangement.End) {
            IconButton(onClick = { showPasscodeDialog = true }) {
                Icon(Icons.Filled.Settings, contentDescription = "Settings", tint = textSecondary)
            }
        }
    }
    // Outside the showSettings check, so an open dialog stays up even if showSettings turns false.
    if (showPasscodeDialog) {
        AdminPasscodeDialog(
            onDismiss = { showPasscodeDialog = false },
            onVerify = { passcode ->
                if (AdminGuard.verifyPasscode(passcode)) {
                    showPasscodeDialog = false
                } else {
                    // The dialog stays open after a wrong passcode, so the user can try again.
                    Toast.makeText(context, "Invalid passcode", Toast.LENGTH_SHORT).show()
                }
            }
        )
    }
}

@Composable
internal fun LoadingContent() {
    // A full-width, centred spinner with 32dp padding, used in place of a section's content while
    // it loads.
    Box(modifier = Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = primaryColor)
    }
}

@Composable
private fun SectionTitle(title: String) {
    Text(
        title,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        color = textPrimary,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    )
}

/** The category tabs; a tap hands the category's name to onCategoryClick. */
@Composable
internal fun CategoriesSection(state: HomeUiState, onCategoryClick: (String) -> Unit, modifier: Modifier = Modifier) {
    // Gets its view model from hiltViewModel() rather than a parameter, and passes it to each tab
    // for default icons.
    val viewModel: HomeViewModel = hiltViewModel()
    Column(modifier = modifier) {
        SectionTitle("Categories")
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The items have no key, so each tab is tied to its position and built by
            // HorizontalCategoryItem from the list and index.
            items(state.categories.size) { index ->
                HorizontalCategoryItem(state.categories, index, state.selectedCategory, onCategoryClick, viewModel)(this)
            }
        }
    }
}

/** One category: its icon (the view model's default icon when it has none) and its name. */
@Composable
internal fun CategoryTab(category: Category, isSelected: Boolean, onClick: () -> Unit, viewModel: HomeViewModel) {
    // The fixed 72dp width keeps every tab the same size; longer names are cut with an ellipsis.
    Column(
        modifier = Modifier.width(72.dp).clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // An empty imageUrl falls back to the view model's default, e.g. a category named "Phones"
        // loads getDefaultImageForCategory("Phones"). In the modifier chain, clip, background and
        // border come before padding, so the 12dp padding insets the image inside the bordered
        // circle.
        AsyncImage(
            model = category.imageUrl.ifEmpty { viewModel.getDefaultImageForCategory(category.name) },
            contentDescription = null,
            modifier = Modifier
                .size(56.dp)
                .clip(CircleShape)
                .background(cardBackground)
                .border(2.dp, if (isSelected) primaryColor else Color.LightGray, CircleShape)
                .padding(12.dp)
        )
        Spacer(Modifier.height(4.dp))
        Text(
            category.name,
            fontSize = 12.sp,
            color = if (isSelected) primaryColor else textPrimary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * "Top Brands": a card for each brand that has products, with their number and the first one's
 * image; a tap hands the brand's name to onBrandClick.
 */
@Composable
internal fun BrandShowcase(state: HomeUiState, onBrandClick: (String) -> Unit, modifier: Modifier = Modifier) {
    // distinct() drops repeated names; the names are the LazyRow keys, and a repeated key makes
    // the lazy list throw.
    val brands = state.brands.map { it.name }.distinct()
    // Products are grouped by their brand string, so a brand with no products has no entry in the
    // map.
    val brandProductMap = state.allProducts.groupBy { it.brand }
    Column(modifier = modifier) {
        BrandShowcaseSingletons.topBrandsHeader()
        LazyRow(
            contentPadding = PaddingValues(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The key is the brand name itself, through the identity lambda, and the content type
            // is null for every item.
            items(
                brands.size,
                key = BrandShowcaseKeyAt({ it }, brands),
                contentType = BrandShowcaseContentTypeAt(BrandShowcaseNullContentType, brands)
            ) { index ->
                BrandShowcaseItemContent(brands, brandProductMap, onBrandClick)(this, index)
            }
        }
    }
}

@Composable
internal fun BrandCard(brand: String, productCount: Int, imageUrl: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Cards have a fixed 140dp width, so the row scrolls sideways once the brands no longer fit.
    Card(
        onClick = onClick,
        modifier = modifier.width(140.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = cardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        // The light gray background shows wherever no image is drawn, such as while it loads.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxWidth().height(90.dp).background(Color.LightGray)
        )
        Column(modifier = Modifier.padding(8.dp)) {
            Text(brand, color = textPrimary, fontWeight = FontWeight.Bold, maxLines = 1)
            Text("$productCount products", color = textSecondary, fontSize = 12.sp)
        }
    }
}

@Composable
internal fun PopularProductsSection(products: List<Product>, onProductClick: (String) -> Unit, isLoading: Boolean) {
    Column {
        SectionTitle("Popular Products")
        // While loading, the spinner takes the row's place; the section title still shows.
        if (isLoading) {
            LoadingContent()
        } else {
            LazyRow(
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Keyed by product id, so ids must be unique within the list, or the lazy row
                // throws.
                items(
                    products.size,
                    key = PopularProductsKeyAt({ it.id }, products),
                    contentType = PopularProductsContentTypeAt(PopularProductsDefaultContentType, products)
                ) { index ->
                    PopularProductsItemContent(products, onProductClick)(this, index)
                }
            }
        }
    }
}

/** A product card: image, name and price (after any discount). */
@Composable
internal fun PopularProductItem(product: Product, onClick: () -> Unit, modifier: Modifier = Modifier.width(160.dp)) {
    // The default 160dp width applies only when the caller passes no modifier; the featured grid
    // passes fillMaxWidth instead.
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = cardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        AsyncImage(
            model = product.imageUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxWidth().height(120.dp).background(Color.LightGray)
        )
        Column(modifier = Modifier.padding(8.dp)) {
            Text(
                product.name,
                color = textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            Spacer(Modifier.height(4.dp))
            // The price shown is discountedPrice, formatted by formatPrice.
            Text(formatPrice(product.discountedPrice), color = primaryColor, fontWeight = FontWeight.Bold)
        }
    }
}

/** The featured products, laid out alternately in two columns. */
@Composable
internal fun FeaturedProductsStaggeredGrid(products: List<Product>, onProductClick: (String) -> Unit) {
    val featured = products.filter { it.isFeatured }
    // With no featured products the whole section, title included, is left out.
    if (featured.isEmpty()) return
    Column(modifier = Modifier.padding(bottom = 16.dp)) {
        SectionTitle("Featured Products")
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Item i goes to column i % 2; with five featured products, indexes 0, 2 and 4 go left
            // and 1 and 3 go right.
            for (column in 0..1) {
                // Each column has weight 1f, so the two share the row's width equally.
                Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    featured.filterIndexed { index, _ -> index % 2 == column }.forEach { product ->
                        PopularProductItem(product, onClick = { onProductClick(product.id) }, modifier = Modifier.fillMaxWidth())
                    }
                }
            }
        }
    }
}
