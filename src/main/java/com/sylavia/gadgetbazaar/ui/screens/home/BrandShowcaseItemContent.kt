/*
 * Renders one brand entry of a lazy list by index: it looks up that brand's products and draws a
 * BrandCard with their count, first image and click action, or nothing for a brand with no
 * products.
 */
package com.sylavia.gadgetbazaar.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.sylavia.gadgetbazaar.data.model.Product

/** One showcase item: a non-empty brand's [BrandCard]. */
class BrandShowcaseItemContent(
    private val items: List<String>,
    private val brandProductMap: Map<String, List<Product>>,
    private val onBrandClick: (String) -> Unit,
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        val brand = items[index]
        val products = brandProductMap[brand] ?: emptyList()
        if (products.isNotEmpty()) {
            val count = products.size
            // A null first imageUrl falls back to an empty string.
            val thumb = products.firstOrNull()?.imageUrl ?: ""
            // Remembered per callback and brand, so recompositions reuse one action instance.
            val onClick: () -> Unit = remember(onBrandClick, brand) { BrandClickAction(onBrandClick, brand) }
            BrandCard(
                brand = brand,
                productCount = count,
                imageUrl = thumb,
                onClick = onClick,
            )
        }
    }
}
