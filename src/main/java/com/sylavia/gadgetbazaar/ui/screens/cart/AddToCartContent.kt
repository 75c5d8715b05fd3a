/*
 * Supplies the body of an add-to-cart button: a 16dp cart icon followed by a 12sp medium-weight
 * label, laid out in its own Row.
 */
package com.sylavia.gadgetbazaar.ui.screens.cart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Stateless object that implements the RowScope content type, so one instance can be passed
 * wherever a button expects row content; buttonScope is never read, and the nested Row does the
 * layout.
 */
internal object AddToCartContent : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(
        buttonScope: RowScope,
    ) {
        // Row layout, vertically centered with 6dp spacing, holding the icon and the label.
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(
                Icons.Filled.ShoppingCart,
                "Add to Cart",
                Modifier.size(16.dp),
            )
            Text(
                "Add to Cart",
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}
