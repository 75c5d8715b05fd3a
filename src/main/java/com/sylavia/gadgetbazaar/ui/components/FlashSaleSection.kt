/*
 * Lays out the flash-sale row: a header, then a lazy horizontal list. While loading, the list
 * holds three placeholders; otherwise it holds one card per sale. Each card comes from
 * FlashSaleItem and shows the product image with a discount badge over it, then the name, the sale
 * price and the struck-through original price, both formatted by formatPrice. FlashSalePlaceholder
 * is as wide as a card, so the row keeps its spacing when the data arrives.
 */
package com.sylavia.gadgetbazaar.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FlashOn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.sylavia.gadgetbazaar.data.model.FlashSaleProduct
import com.sylavia.gadgetbazaar.ui.theme.cardBackground
import com.sylavia.gadgetbazaar.ui.theme.primaryColor
import com.sylavia.gadgetbazaar.ui.theme.secondaryColor
import com.sylavia.gadgetbazaar.ui.theme.textPrimary
import com.sylavia.gadgetbazaar.ui.theme.textSecondary
import com.sylavia.gadgetbazaar.util.formatPrice

/**
 * The flash-sale row: each sale with its sale price, original price and discount, or placeholders
 * while the sales load. A tap hands the sale's product id to onProductClick.
 */
@Composable
fun FlashSaleSection(
    products: List<FlashSaleProduct>,
    onProductClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false
) {
    // Only vertical padding is set here. Each child adds its own 16.dp horizontal padding, so the
    // LazyRow's contentPadding lets cards scroll right to the edge.
    Column(modifier = modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Row(modifier = Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.FlashOn, contentDescription = null, tint = secondaryColor)
            Text("Flash Sale", fontSize = 20.sp, fontWeight = FontWeight.Bold, color = textPrimary)
        }
        Spacer(Modifier.height(8.dp))
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // products is ignored while loading. Once loading ends, an empty list leaves only the
            // header visible.
            if (isLoading) {
                // A fixed count of three placeholder items, all built from one shared item lambda.
                items(3, itemContent = FlashSaleSectionSingletons.placeholderItem)
            } else {
                // Items are keyed by the sale's id, not its productId, so two sales of one product
                // stay separate items. Duplicate ids in the list would make LazyRow throw.
                items(products, key = { it.id }) { sale ->
                    FlashSaleItem(sale, onClick = { onProductClick(sale.productId) })
                }
            }
        }
    }
}

/** A grey card in the shape of a flash-sale item, shown while the sales load. */
@Composable
fun FlashSalePlaceholder() {
    // The box has a fixed 150 by 200 dp size, is light grey at 40% alpha, and uses the same 12.dp
    // corners as the card.
    Box(
        modifier = Modifier
            .size(width = 150.dp, height = 200.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(Color.LightGray.copy(alpha = 0.4f))
    )
}

/**
 * The whole card is the tap target. onClick already carries the product id, so the card itself
 * knows nothing of navigation.
 */
@Composable
private fun FlashSaleItem(sale: FlashSaleProduct, onClick: () -> Unit) {
    Card(
        onClick = onClick,
        modifier = Modifier.width(150.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = cardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        // Box draws its children in order, so the badge is laid over the image's top-left corner.
        Box {
            // Crop fills the 110.dp-high area and trims images of another aspect ratio. LightGray
            // shows until the image loads.
            AsyncImage(
                model = sale.product.imageUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxWidth().height(110.dp).background(Color.LightGray)
            )
            // The discount is shown as stored, not derived from the two prices: 25 appears as
            // "-25%". The first padding keeps the badge 6.dp from the image edge, and the second
            // pads inside the badge.
            Text(
                "-${sale.discount}%",
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .padding(6.dp)
                    .background(secondaryColor, RoundedCornerShape(6.dp))
                    .padding(horizontal = 6.dp, vertical = 2.dp)
            )
        }
        Column(modifier = Modifier.padding(8.dp)) {
            // A single line with an ellipsis keeps long names from making one card taller than the
            // rest.
            Text(
                sale.product.name,
                color = textPrimary,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Text(formatPrice(sale.salePrice), color = primaryColor, fontWeight = FontWeight.Bold)
            // The original price is smaller, secondary-coloured and struck through, so the sale
            // price above it stands out.
            Text(
                formatPrice(sale.originalPrice),
                color = textSecondary,
                fontSize = 12.sp,
                textDecoration = TextDecoration.LineThrough
            )
        }
    }
}
