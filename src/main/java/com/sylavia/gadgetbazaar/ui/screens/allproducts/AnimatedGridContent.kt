/*
 * Two-column product grid drawn as one panel of an AnimatedVisibility transition. The caller
 * supplies the grid's scroll state, the screen's UI state and a click callback, then calls the
 * instance like a composable function. It reads the current products from the state and shows one
 * ProductCard per product, keyed by id.
 */
package com.sylavia.gadgetbazaar.ui.screens.allproducts

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.sylavia.gadgetbazaar.ui.viewmodel.AllProductsViewModel.AllProductsUiState
import com.sylavia.gadgetbazaar.data.model.Product
import com.sylavia.gadgetbazaar.ui.components.ProductCard

// Grid panel for AnimatedVisibility.
internal class AnimatedGridContent(
    val gridScrollState: LazyGridState,
    val uiState: State<AllProductsUiState>,
    val onProductClick: (Product) -> Unit,
) {

    /**
     * Passing the instance to AnimatedVisibility as its content lets the grid share the caller's
     * scroll state.
     */
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope
    ) {
        // With 12dp padding and gaps, a 360dp-wide screen gives each card (360 − 24 − 12) / 2 =
        // 162dp.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxSize(),
            state = gridScrollState,
            contentPadding = PaddingValues(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Reading the state inside this lambda makes a new products list rebuild the items.
            val products = uiState.value.products

            // Product ids must be unique, because Compose rejects duplicate keys.
            items(
                items = products,
                key = { product -> product.id }
            ) { product ->
                ProductCard(product = product, onClick = { onProductClick(product) })
            }
        }
    }
}
