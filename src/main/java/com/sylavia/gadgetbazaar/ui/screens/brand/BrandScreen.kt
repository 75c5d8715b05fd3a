/*
 * Shows one brand's products by asking the shared HomeViewModel to load them, then filtering the
 * loaded list locally by name. The search bar's visibility and query are saveable local state. The
 * app bar's search button only shows or hides the bar. ProductGrid decides between a spinner, an
 * empty message and the grid. It keeps the spinner up until the view model's state names this
 * brand as selected.
 */
package com.sylavia.gadgetbazaar.ui.screens.brand

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.sylavia.gadgetbazaar.ui.components.SearchBar
import com.sylavia.gadgetbazaar.ui.screens.category.ProductGrid
import com.sylavia.gadgetbazaar.ui.theme.background
import com.sylavia.gadgetbazaar.ui.theme.gradientStart
import com.sylavia.gadgetbazaar.ui.viewmodel.HomeViewModel

/**
 * The products of one brand. The search button opens a field that narrows them by name.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BrandScreen(
    brandName: String,
    onBack: () -> Unit,
    onProductClick: (String) -> Unit,
    homeViewModel: HomeViewModel = hiltViewModel()
) {
    // This is not lifecycle-aware collection, so updates are collected while the screen is in
    // composition even if it is stopped.
    val uiState by homeViewModel.uiState.collectAsState()
    // Hiding the search bar does not clear searchQuery, so a query typed earlier keeps filtering
    // the products while the bar is closed.
    val showSearch = rememberSaveable { mutableStateOf(false) }
    val searchQuery = rememberSaveable { mutableStateOf("") }
    // Keyed on brandName, so navigating to another brand starts a new load. Recomposition for the
    // same brand does not.
    LaunchedEffect(brandName) {
        homeViewModel.loadProductsByBrand(brandName)
    }
    Column(modifier = Modifier.fillMaxSize().background(background)) {
        TopAppBar(
            title = { Text(text = brandName, fontWeight = FontWeight.Bold) },
            navigationIcon = { IconButton(onClick = onBack, content = backArrowIcon) },
            actions = { IconButton(onClick = { showSearch.value = !showSearch.value }, content = searchIcon) },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = gradientStart,
                titleContentColor = Color.White,
                actionIconContentColor = Color.White
            )
        )
        // The bar is composed only while shown. Its text comes from searchQuery, so it reappears
        // with the last query.
        if (showSearch.value) {
            SearchBar(
                query = searchQuery.value,
                onQueryChange = { searchQuery.value = it },
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                placeholder = "Search $brandName products"
            )
        }
        // The products shown are the brand's once its load has reported.
        val products = uiState.products.filter { it.name.contains(searchQuery.value, ignoreCase = true) }
        // HomeViewModel state is shared, so it can still hold another brand's products. For
        // example, coming from brand "A" to "B", the spinner stays until selectedBrand becomes
        // "B". This comparison is case-sensitive. A load error replaces the empty text, which also
        // shows when the search matches nothing.
        ProductGrid(
            products = products,
            isLoading = uiState.isLoading || uiState.selectedBrand != brandName,
            emptyText = uiState.error ?: "No products found for $brandName",
            onProductClick = onProductClick
        )
    }
}
