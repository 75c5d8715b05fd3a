/*
 * Lists all categories from CategoryViewModel below a shared catalogue top bar and a search field.
 * The field shows the view model's searchQuery, and CategorySearchQueryChange carries each edit
 * back to the view model. CategoryScreenContent receives the view model, the collected state and a
 * coroutine scope, and renders into this screen's column. The icon helpers turn a category name
 * into an icon. getCategoryIconName gives a key and categoryIcons maps that key to a vector,
 * falling back to a generic icon. CatalogueTopBar and CategoryTab are also used by the category
 * detail screen.
 */
package com.sylavia.gadgetbazaar.ui.screens.category

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Category
import androidx.compose.material.icons.filled.Headphones
import androidx.compose.material.icons.filled.Laptop
import androidx.compose.material.icons.filled.Smartphone
import androidx.compose.material.icons.filled.Tablet
import androidx.compose.material.icons.filled.Watch
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.sylavia.gadgetbazaar.data.model.Category
import com.sylavia.gadgetbazaar.ui.components.SearchBar
import com.sylavia.gadgetbazaar.ui.theme.background
import com.sylavia.gadgetbazaar.ui.theme.cardBackground
import com.sylavia.gadgetbazaar.ui.theme.gradientEnd
import com.sylavia.gadgetbazaar.ui.theme.gradientStart
import com.sylavia.gadgetbazaar.ui.theme.textPrimary
import com.sylavia.gadgetbazaar.ui.viewmodel.CategoryViewModel
import com.sylavia.gadgetbazaar.ui.viewmodel.HomeViewModel

/**
 * All categories in a searchable two-column grid with a staggered entrance; a tap hands the
 * category's name on.
 */
@Composable
fun CategoryScreen(
    onBack: () -> Unit,
    onCategoryClick: (String) -> Unit,
    viewModel: CategoryViewModel = hiltViewModel()
) {
    // Kept as a State rather than delegated, so CategoryScreenContent receives the holder and
    // reads the current value itself.
    val uiState = viewModel.uiState.collectAsState()
    // The scope is bound to this composition, so its coroutines are cancelled when the screen
    // leaves.
    val coroutineScope = rememberCoroutineScope()
    Column(modifier = Modifier.fillMaxSize().background(background)) {
        // The shared bar with a fixed title.
        CatalogueTopBar("Categories", onBack)
        // The query text always reflects the view model, so the field shows only what the view
        // model has stored.
        SearchBar(
            query = uiState.value.searchQuery,
            onQueryChange = CategorySearchQueryChange(viewModel),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            placeholder = "Search categories"
        )
        // CategoryScreenContent returns a function that is invoked here with this column's scope.
        CategoryScreenContent(viewModel, uiState, coroutineScope, onCategoryClick)(this)
    }
}

/** The white-on-gradient bar with a back button that the catalogue screens share. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CatalogueTopBar(title: String, onBack: () -> Unit) {
    // The back icon has no tint of its own, so it takes navigationIconContentColor, which is white
    // here.
    TopAppBar(
        title = { Text(text = title, fontWeight = FontWeight.Bold) },
        navigationIcon = {
            IconButton(onClick = onBack) {
                // The "Back" text is what screen readers announce for the icon.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = gradientStart,
            titleContentColor = Color.White,
            navigationIconContentColor = Color.White,
            actionIconContentColor = Color.White
        )
    )
}

/** The icon name for a category; the five with their own card pattern have their own icon. */
fun getCategoryIconName(name: String): String = when (name.lowercase()) {
    "phones" -> "smartphone"
    "laptops" -> "laptop"
    "wearables" -> "watch"
    "accessories" -> "headphones"
    "tablets" -> "tablet"
    else -> "category"
}

/**
 * Its keys are the icon names that getCategoryIconName returns, except "category". For example,
 * "Laptops" lowercases to "laptops", maps to "laptop" and finds Icons.Filled.Laptop. "Cameras"
 * maps to "category", which has no entry here.
 */
private val categoryIcons = mapOf(
    "smartphone" to Icons.Filled.Smartphone,
    "laptop" to Icons.Filled.Laptop,
    "watch" to Icons.Filled.Watch,
    "headphones" to Icons.Filled.Headphones,
    "tablet" to Icons.Filled.Tablet
)

/** A gradient card with the category's pattern drawn behind its icon and name. */
@Composable
fun ModernCategoryCard(category: CategoryItem, onClick: () -> Unit) {
    // A fixed 120dp card. ModernCategoryCardOnClick wraps the caller's onClick.
    Card(
        onClick = ModernCategoryCardOnClick(onClick),
        modifier = Modifier.fillMaxWidth().height(120.dp),
        shape = RoundedCornerShape(16.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        // Modifiers draw in order: the gradient fills first, then drawBehind paints the card's
        // pattern over it. The icon and name are drawn last, on top.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Brush.linearGradient(listOf(gradientStart, gradientEnd)))
                .drawBehind(ModernCategoryCardDraw(category)),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // Any icon key missing from categoryIcons, including "category" and unknown names,
            // falls back to Icons.Filled.Category.
            Icon(
                imageVector = categoryIcons[category.icon] ?: Icons.Filled.Category,
                contentDescription = null,
                tint = Color.White,
                modifier = Modifier.size(36.dp)
            )
            // White text on the gradient, under the icon.
            Text(text = category.name, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        }
    }
}

/**
 * One tab of the category row: the category's image (the view model's default image when it has
 * none) over its name, highlighted while selected.
 */
@Composable
fun CategoryTab(category: Category, isSelected: Boolean, onClick: () -> Unit, homeViewModel: HomeViewModel) {
    // Clipping before background and clickable keeps both the fill and the ripple rounded. The
    // padding comes after clickable, so the padded area also takes taps.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(if (isSelected) gradientStart else cardBackground)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // An empty imageUrl falls back to the view model's default image for the category name.
        AsyncImage(
            model = category.imageUrl.ifEmpty { homeViewModel.getDefaultImageForCategory(category.name) },
            contentDescription = null,
            modifier = Modifier.size(32.dp)
        )
        // The selected tab shows white bold text on gradientStart, and the others show normal text
        // on cardBackground.
        Text(
            text = category.name,
            color = if (isSelected) Color.White else textPrimary,
            fontSize = 12.sp,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
        )
    }
}
