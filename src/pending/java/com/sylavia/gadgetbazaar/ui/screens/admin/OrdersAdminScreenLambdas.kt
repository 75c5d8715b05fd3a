package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import com.sylavia.gadgetbazaar.ui.theme.textSecondary

import i8.d0_2
import n0.a
import n0.b_2

private val lambda1: @Composable () -> Unit = {
    Text(
        text = "Orders Management",
        color = Color.White
    )
}

/**
 * The second positional argument is contentDescription, the label screen readers announce.
 */
private val lambda2: @Composable () -> Unit = {
    Icon(
        d0_2.Q0(),
        "Back",
        tint = Color.White
    )
}

private val lambda3: @Composable () -> Unit = {
    Icon(
        imageVector = d0_2.Z0(),
        contentDescription = "Filter",
        tint = Color.White
    )
}

private val lambda4: @Composable () -> Unit = {
    Text(
        "All Orders"
    )
}

/**
 * Refresh and lambda8's Clear filter use the same b_2.i() image; only the description, size and
 * tint tell them apart.
 */
private val lambda5: @Composable () -> Unit = {
    Icon(
        imageVector = b_2.i(),
        contentDescription = "Refresh",
        tint = Color.White
    )
}

private val lambda6: @Composable () -> Unit = {
    Text(text = "Search orders by ID or customer")
}

private val lambda7: @Composable () -> Unit = {
    Icon(
        imageVector = a.q(),
        contentDescription = "Search"
    )
}

/**
 * The 16.dp size and textSecondary tint set this icon apart from the full-size white ones.
 */
private val lambda8: @Composable () -> Unit = {
    Icon(
        imageVector = b_2.i(),
        contentDescription = "Clear filter",
        modifier = Modifier.size(16.dp),
        tint = textSecondary
    )
}

/**
 * The LazyItemScope receiver lets this be passed straight to a lazy list item block.
 */
private val lambda9: @Composable LazyItemScope.() -> Unit = {
    // Add some space at the bottom
    Spacer(modifier = Modifier.height(80.dp))
}
