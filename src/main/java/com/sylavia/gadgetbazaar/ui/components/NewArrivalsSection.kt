/*
 * Renders the new-arrivals block: a title, then a horizontal row of products sorted newest first
 * by createdAt, then a full-width button. Each card reuses the home screen's PopularProductItem
 * and reports taps by product id.
 */
package com.sylavia.gadgetbazaar.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylavia.gadgetbazaar.data.model.Product
import com.sylavia.gadgetbazaar.ui.screens.home.PopularProductItem
import com.sylavia.gadgetbazaar.ui.theme.primaryColor
import com.sylavia.gadgetbazaar.ui.theme.textPrimary

/**
 * The newest products first, then "VIEW ALL PRODUCTS", which calls onViewAllClick. While loading, or
 * with no products, an empty box stands in for the row.
 */
@Composable
fun NewArrivalsSection(
    products: List<Product>,
    onProductClick: (String) -> Unit,
    onViewAllClick: () -> Unit,
    isLoading: Boolean
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            "New Arrivals",
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            color = textPrimary,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
        )
        // Loading and an empty list share one placeholder, so nothing here tells the two cases
        // apart.
        if (isLoading || products.isEmpty()) {
            NewArrivalsSectionSingletons.emptyPlaceholder()
        } else {
            LazyRow(
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // The sort runs on each composition of the row, not once. It is stable, so
                // products with equal createdAt keep their input order. Keys are product ids, so a
                // duplicate id would make LazyRow throw.
                items(products.sortedByDescending { it.createdAt }, key = { it.id }) { product ->
                    PopularProductItem(product, onClick = { onProductClick(product.id) })
                }
            }
        }
        // The button is shown in every state, including while the row is only a placeholder, so
        // View All stays reachable.
        Button(
            onClick = onViewAllClick,
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            colors = ButtonDefaults.buttonColors(containerColor = primaryColor),
            content = NewArrivalsSectionSingletons.viewAllButtonContent
        )
    }
}
