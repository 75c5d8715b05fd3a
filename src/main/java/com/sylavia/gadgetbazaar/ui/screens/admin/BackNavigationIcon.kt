/*
 * A file-private composable that shows the default back arrow inside an icon button and calls
 * onBackClick when the button is pressed.
 */
package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
private fun BackNavigationIcon(onBackClick: () -> Unit) {
    IconButton(
        onClick = onBackClick,
        content = { Icon(Icons.Default.ArrowBack, contentDescription = "Back") },
    )
}
