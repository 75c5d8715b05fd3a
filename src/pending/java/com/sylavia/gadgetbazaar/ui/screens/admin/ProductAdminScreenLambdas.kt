package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.sylavia.gadgetbazaar.ui.theme.primaryColor

import i8.y_2
import n0.b_2

private val lambda1: @Composable () -> Unit = {
  Text(
    "Product Admin",
    color = Color.White,
  )
}

/**
 * i8.d0_2.Q0() is the same image the Orders screen uses for its Back icon.
 */
private val lambda2: @Composable () -> Unit = {
  Icon(i8.d0_2.Q0(), contentDescription = "Back", tint = Color.White)
}

/**
 * Without a tint, the icon takes LocalContentColor from its container. lambda6 is identical, so
 * change both together.
 */
private val lambda3: @Composable () -> Unit = {
  Icon(y_2.A(), contentDescription = "Add Product")
}

/**
 * b_2.i() is the same image the Orders screen shows for Refresh, here described as Update Policy.
 */
private val lambda4: @Composable () -> Unit = {
  Icon(b_2.i(), contentDescription = "Update Policy", tint = primaryColor)
}

private val lambda5: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.List, contentDescription = "Manage Orders", tint = Color.White)
      }

private val lambda6: @Composable () -> Unit = {
  Icon(y_2.A(), contentDescription = "Add Product")
}

private val lambda7: @Composable RowScope.() -> Unit = { Text("Retry") }

private val lambda8: @Composable () -> Unit = {
  Icon(i8.d0_2.V0(), contentDescription = "Edit", tint = primaryColor)
}

/**
 * Delete and lambda28's Remove condition share this image and red tint.
 */
private val lambda9: @Composable () -> Unit = {
  Icon(i8.d0_2.U0(), contentDescription = "Delete", tint = Color.Red)
}

private val lambda10: @Composable RowScope.() -> Unit = {
  Text("Cancel")
}

/**
 * These labels carry no styling of their own, so the slot that hosts them decides their look.
 */
private val lambda11: @Composable () -> Unit = { Text(text = "Product Name") }

private val lambda12: @Composable () -> Unit = { Text(text = "Description") }

private val lambda13: @Composable () -> Unit = { Text("Price") }

private val lambda14: @Composable () -> Unit = { Text("Discount Percent") }

private val lambda15: @Composable () -> Unit = { Text("Category") }

private val lambda16: @Composable () -> Unit = { Text("Brand") }

private val lambda17: @Composable () -> Unit = { Text("Stock Count") }

/**
 * h7.d0_2 is a different class from i8.d0_2 despite the same simple name. lambda20 is identical,
 * so change both together.
 */
private val lambda18: @Composable () -> Unit = {
  Icon(
    h7.d0_2.v0(),
    contentDescription = "Remove",
    modifier = Modifier.size(16.dp),
    tint = Color.White,
  )
}

private val lambda19: @Composable RowScope.() -> Unit = {
  Text("Select Main Image")
}

private val lambda20: @Composable () -> Unit = {
  Icon(
    h7.d0_2.v0(),
    contentDescription = "Remove",
    modifier = Modifier.size(16.dp),
    tint = Color.White,
  )
}

private val lambda21: @Composable () -> Unit = { Text("Features") }

private val lambda22: @Composable () -> Unit = { Text("Key") }

private val lambda23: @Composable () -> Unit = { Text("Value") }

private val lambda24: @Composable () -> Unit = {
        Icon(imageVector = y_2.A(), contentDescription = "Add Specification", tint = primaryColor)
      }

/**
 * Same image as lambda18, but at default size and red instead of 16.dp and white.
 */
private val lambda25: @Composable () -> Unit = {
  Icon(
    h7.d0_2.v0(),
    contentDescription = "Remove Specification",
    tint = Color.Red,
  )
}

private val lambda26: @Composable () -> Unit = { Text("Warranty") }

private val lambda27: @Composable () -> Unit = { Text("Return Policy") }

private val lambda28: @Composable () -> Unit = {
  Icon(i8.d0_2.U0(), contentDescription = "Remove condition", tint = Color.Red)
}
