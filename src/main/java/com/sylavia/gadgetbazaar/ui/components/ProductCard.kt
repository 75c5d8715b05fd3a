/*
 * Draws a product in two layouts: a vertical card for grids and a clickable row for lists. Both
 * build their content from ProductImage and ProductTexts, so image loading and price formatting
 * stay the same in each. Only the image size, the container and the click callback's shape differ.
 */
package com.sylavia.gadgetbazaar.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.sylavia.gadgetbazaar.R
import com.sylavia.gadgetbazaar.data.model.Product
import com.sylavia.gadgetbazaar.ui.theme.cardBackground
import com.sylavia.gadgetbazaar.ui.theme.primaryColor
import com.sylavia.gadgetbazaar.ui.theme.textPrimary
import com.sylavia.gadgetbazaar.ui.theme.textSecondary
import com.sylavia.gadgetbazaar.util.formatPrice

/** A product in a grid: image, name, brand and price. */
@Composable
fun ProductCard(product: Product, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Passing onClick to the Card makes the whole card one click target. The callback takes no
    // argument, unlike HorizontalProductCard's, which receives the product.
    Card(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = cardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        // The image spans the card's width at a fixed 140dp height, so cards with different source
        // images still line up in a grid.
        ProductImage(product, Modifier.fillMaxWidth().height(140.dp))
        Column(modifier = Modifier.padding(8.dp)) {
            ProductTexts(product)
        }
    }
}

/** A product in a list: a small image beside its name, brand and price. */
@Composable
fun HorizontalProductCard(product: Product, onClick: (Product) -> Unit, modifier: Modifier = Modifier) {
    // Because clickable comes before padding, the touch area includes the 8dp vertical padding as
    // well as the content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick(product) }
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The clip comes after size, so the corners of the 80dp square are rounded.
        ProductImage(product, Modifier.size(80.dp).clip(RoundedCornerShape(8.dp)))
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the texts whatever width is left after the 80dp image and 12dp spacer,
        // so long names ellipsize instead of pushing the row wider.
        Column(modifier = Modifier.weight(1f)) {
            ProductTexts(product)
        }
    }
}

@Composable
private fun ProductImage(product: Product, modifier: Modifier) {
    // Coil loads imageUrl asynchronously. The same placeholder drawable shows while loading and on
    // failure, and Crop fills the given box while keeping the aspect ratio.
    AsyncImage(
        model = product.imageUrl,
        contentDescription = product.name,
        placeholder = painterResource(R.drawable.placeholder_image),
        error = painterResource(R.drawable.placeholder_image),
        contentScale = ContentScale.Crop,
        modifier = modifier
    )
}

/** Name, brand, and the price as sold, with the list price struck through when discounted. */
@Composable
private fun ProductTexts(product: Product) {
    // The name is capped at two lines and ends with an ellipsis when it is longer.
    Text(
        text = product.name,
        color = textPrimary,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis
    )
    // An empty brand shows no line at all, so no blank gap is left.
    if (product.brand.isNotEmpty()) {
        Text(text = product.brand, color = textSecondary, fontSize = 12.sp)
    }
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The bold price is always discountedPrice. The struck-through list price and the
        // percentage below are added only when hasDiscount is true.
        Text(
            text = formatPrice(product.discountedPrice),
            color = primaryColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        if (product.hasDiscount) {
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = formatPrice(product.price),
                color = textSecondary,
                fontSize = 12.sp,
                textDecoration = TextDecoration.LineThrough
            )
            Spacer(modifier = Modifier.width(4.dp))
            // The discount label is discountPercent followed by "% OFF", so a value of 20 reads
            // "20% OFF".
            Text(text = "${product.discountPercent}% OFF", color = primaryColor, fontSize = 12.sp)
        }
    }
}
