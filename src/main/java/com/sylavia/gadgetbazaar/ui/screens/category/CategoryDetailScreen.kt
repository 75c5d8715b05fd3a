/*
 * Shows one category's products under a row of category tabs. Both come from the shared
 * HomeViewModel. The selected category starts from categoryName and is then held in saveable local
 * state. A tab tap changes it, and a launched effect keyed on it asks the view model to load that
 * category. ProductGrid, also used by the brand screen, keeps a spinner up until the state reports
 * the selected category as loaded.
 */
package com.sylavia.gadgetbazaar.ui.screens.category

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.sylavia.gadgetbazaar.data.model.Product
import com.sylavia.gadgetbazaar.ui.components.ProductCard
import com.sylavia.gadgetbazaar.ui.theme.background
import com.sylavia.gadgetbazaar.ui.theme.secondaryColor
import com.sylavia.gadgetbazaar.ui.theme.textSecondary
import com.sylavia.gadgetbazaar.ui.viewmodel.HomeViewModel

/**
 * The products of one category, under a row of category tabs that switch to another category.
 */
@Composable
fun CategoryDetailScreen(
    categoryName: String,
    onBack: () -> Unit,
    onProductClick: (String) -> Unit,
    homeViewModel: HomeViewModel = hiltViewModel()
) {
    // Not lifecycle-aware: the state keeps being collected while the screen stays in composition.
    val uiState by homeViewModel.uiState.collectAsState()
    // categoryName seeds the selection only when the state is first created. A later categoryName
    // does not reset it.
    val selectedCategory = rememberSaveable { mutableStateOf(categoryName) }
    // Each new selection starts a load. Tapping the tab that is already selected leaves the key
    // unchanged, so nothing reloads.
    LaunchedEffect(selectedCategory.value) {
        homeViewModel.loadProductsByCategory(selectedCategory.value)
    }
    // The top bar, the tab row and the product grid stack in one full-screen column.
    Column(modifier = Modifier.fillMaxSize().background(background)) {
        // The title follows the selected tab, not the category the screen was opened with.
        CatalogueTopBar(selectedCategory.value, onBack)
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The categories come from the same HomeViewModel state as the products.
            val categories = uiState.categories
            // Built on each pass with the current selection and a setter for it.
            val itemContent = CategoryTabContent(categories, selectedCategory.value, { selectedCategory.value = it }, homeViewModel)
            // Keys are category ids, so a tab's state follows its category when the list changes.
            // Compose rejects duplicate keys in a lazy list.
            items(
                count = categories.size,
                key = { index -> categories[index].id },
                contentType = { index -> NullContentType(categories[index]) }
            ) { index -> itemContent(this, index) }
        }
        // The products shown are the selected category's once its load has reported.
        val loaded = uiState.selectedCategory.equals(selectedCategory.value, ignoreCase = true)
        // The loaded check ignores case, so "Phones" in state matches a selection of "phones".
        // Until they match, the grid shows the spinner.
        ProductGrid(
            products = uiState.products,
            isLoading = uiState.isLoading || !loaded,
            emptyText = uiState.error ?: "No products found in this category",
            onProductClick = onProductClick
        )
    }
}

/**
 * Two columns of product cards; a spinner while [isLoading], [emptyText] when there are none. A
 * tap hands the product's id to [onProductClick].
 */
@Composable
internal fun ProductGrid(products: List<Product>, isLoading: Boolean, emptyText: String, onProductClick: (String) -> Unit) {
    // isLoading is checked first, so an empty list during a load shows the spinner, not emptyText.
    if (isLoading) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = secondaryColor)
        }
    } else if (products.isEmpty()) {
        // Shown when loading has ended with no products, for example when a search filters out
        // every item.
        Text(
            text = emptyText,
            color = textSecondary,
            modifier = Modifier.padding(16.dp)
        )
    } else {
        // Always two columns, with equal 12dp gaps and outer padding.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            contentPadding = PaddingValues(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Keyed by product id, so each card keeps its item identity across updates. A
            // duplicate id would be rejected.
            items(products, key = { it.id }) { product ->
                ProductCard(product = product, onClick = { onProductClick(product.id) })
            }
        }
    }
}
