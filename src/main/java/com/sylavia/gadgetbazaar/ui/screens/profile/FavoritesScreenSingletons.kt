/*
 * Holds composable lambdas for a favorites list: a white title and back arrow, a heart icon for
 * removing an item and a small cart icon. Each is created once, so reads return one instance.
 */
package com.sylavia.gadgetbazaar.ui.screens.profile

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.sylavia.gadgetbazaar.ui.theme.gradientStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object FavoritesScreenSingletons {
    val titleText: @Composable (() -> Unit) = { Text("My Favorites", color = Color.White) }
    val backArrowIcon: @Composable (() -> Unit) = { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = Color.White) }
    /**
     * Uses Color.Red, unlike the Color.White tint on the back icon.
     */
    val removeFavoriteIcon: @Composable (() -> Unit) = { Icon(Icons.Filled.Favorite, "Remove from favorites", tint = Color.Red) }
    /**
     * Fixed at 20dp instead of the Icon default size and tinted with the theme's gradientStart, so
     * it differs from the other icons here in both size and color.
     */
    val addToCartIcon: @Composable (() -> Unit) = { Icon(Icons.Filled.ShoppingCart, "Add to Cart", modifier = Modifier.size(20.dp), tint = gradientStart) }
}
