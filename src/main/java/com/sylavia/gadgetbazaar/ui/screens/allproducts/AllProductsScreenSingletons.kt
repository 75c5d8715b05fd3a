package com.sylavia.gadgetbazaar.ui.screens.allproducts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterAlt
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Sort
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.sylavia.gadgetbazaar.ui.theme.gradientStart
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search

/**
 * Every lambda here reads no parameters and no outside state, so one shared instance can serve
 * every place that shows it. Adding a captured value would break that and means moving the lambda
 * into the composable that owns the value. The RowScope lambdas go only into slots that supply a
 * Row receiver, such as button content. The Sort and Filter entries are tinted gradientStart, and
 * the other icons are white. cancelLabel and searchCancelLabel are separate vals that show the same
 * "Cancel" label. emptyContent draws nothing.
 */
internal object AllProductsScreenSingletons {
  /**
   * Back navigation icon
   */
  internal val backArrowIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = Color.White)
  }

  /**
   * Search icon
   */
  internal val searchIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Search, contentDescription = "Search", tint = Color.White)
  }

  /**
   * Sort button content: icon, spacer and label
   */
  internal val sortButtonContent: @Composable RowScope.() -> Unit = {
    Icon(imageVector = Icons.Filled.Sort, contentDescription = "Sort Options", tint = gradientStart)
    Spacer(modifier = Modifier.width(4.dp))
    Text(
      text = "Sort",
      color = gradientStart
    )
  }

  /**
   * Filter button content: icon, spacer and label
   */
  internal val filterButtonContent: @Composable RowScope.() -> Unit = {
    Icon(imageVector = Icons.Filled.FilterAlt, contentDescription = "Filter Options", tint = gradientStart)
    Spacer(modifier = Modifier.width(4.dp))
    Text(
      text = "Filter",
      color = gradientStart
    )
  }

  /**
   * Back to top icon
   */
  internal val backToTopIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.KeyboardArrowUp, contentDescription = "Back to top", tint = Color.White)
  }

  /**
   * Empty content
   */
  internal val emptyContent: @Composable () -> Unit = {
  }

  /**
   * Cancel button label
   */
  internal val cancelLabel: @Composable RowScope.() -> Unit = {
    Text(
      text = "Cancel"
    )
  }

  /**
   * Sort sheet title
   */
  internal val sortTitle: @Composable () -> Unit = {
    Text(
      text = "Sort By"
    )
  }

  /**
   * Apply button label
   */
  internal val applyLabel: @Composable RowScope.() -> Unit = {
    Text(
      text = "Apply"
    )
  }

  /**
   * Reset button label
   */
  internal val resetLabel: @Composable RowScope.() -> Unit = {
    Text(
      text = "Reset"
    )
  }

  /**
   * Filter sheet title
   */
  internal val filterTitle: @Composable () -> Unit = {
    Text(text = "Filter Options")
  }

  /**
   * Search button label
   */
  internal val searchLabel: @Composable RowScope.() -> Unit = {
    Text(
      text = "Search"
    )
  }

  /**
   * Cancel button label
   */
  internal val searchCancelLabel: @Composable RowScope.() -> Unit = {
    Text(
      text = "Cancel"
    )
  }

  /**
   * Search field label
   */
  internal val searchFieldLabel: @Composable () -> Unit = {
    Text(text = "Search Products")
  }

  /**
   * Search field placeholder
   */
  internal val searchPlaceholder: @Composable () -> Unit = {
    Text(text = "Product name, brand, etc.")
  }
}
