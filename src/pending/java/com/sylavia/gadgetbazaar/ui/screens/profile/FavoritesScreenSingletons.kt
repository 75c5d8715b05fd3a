package com.sylavia.gadgetbazaar.ui.screens.profile

import androidx.compose.foundation.layout.d_2
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.sylavia.gadgetbazaar.ui.theme.gradientStart
import g1.p_2
import i8.d0_2
import n0.c_2
import n1.w_2

/**
 * Kept in an object so lambdas are shared across compositions.
 */
internal object FavoritesScreenSingletons {
    val lambda1: @Composable (() -> Unit) = { Text("My Favorites", color = w_2.f) }
    val lambda2: @Composable (() -> Unit) = { Icon(d0_2.R0(), "Back", tint = w_2.f) }
    /**
     * Uses w_2.g, unlike the w_2.f tint on the back icon.
     */
    val lambda3: @Composable (() -> Unit) = { Icon(d0_2.Y0(), "Remove from favorites", tint = w_2.g) }
    val lambda4: @Composable (() -> Unit) = { Icon(c_2.j(), "Add to Cart", modifier = d_2.k(p_2.b, 20f), tint = gradientStart) }
}
