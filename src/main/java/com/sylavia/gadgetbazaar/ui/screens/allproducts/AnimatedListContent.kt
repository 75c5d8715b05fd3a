/*
 * Single-column product list drawn as one panel of an AnimatedVisibility transition, the list
 * counterpart of the grid panel. It holds the list's scroll state, the screen's UI state and a
 * click callback, and is called like a composable function. Each product becomes a
 * HorizontalProductCard followed by a divider. Item keys come from ProductIdKey, and content types
 * come from NoContentType.
 */
package com.sylavia.gadgetbazaar.ui.screens.allproducts

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.sylavia.gadgetbazaar.ui.viewmodel.AllProductsViewModel.AllProductsUiState
import com.sylavia.gadgetbazaar.data.model.Product
import com.sylavia.gadgetbazaar.ui.components.HorizontalProductCard

// List panel for AnimatedVisibility.
internal class AnimatedListContent(
    val listScrollState: LazyListState,
    val uiState: State<AllProductsUiState>,
    val onProductClick: (Product) -> Unit,
) {

    /**
     * Runs as the AnimatedVisibility content, using the caller's scroll state so the list position
     * survives being hidden and shown again.
     */
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope
    ) {
        // Vertical-only padding lets each row set its own 12dp side inset.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listScrollState,
            contentPadding = PaddingValues(vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Reading the state inside this lambda makes a new products list rebuild the rows.
            val products = uiState.value.products

            // Rows are keyed by product id, so ids must be unique. Every row gets the same null
            // content type.
            items(
                items = products,
                key = ProductIdKey,
                contentType = NoContentType
            ) { product ->
                HorizontalProductCard(
                    product = product,
                    onClick = onProductClick,
                    modifier = Modifier.padding(horizontal = 12.dp)
                )
                // A divider follows every card, including the last one.
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 12.dp).fillMaxWidth()
                )
            }
        }
    }
}
