/*
 * Shows a fixed failure message under a warning icon, with a Retry button below. The screen holds
 * no state, so what a retry does and when the screen goes away are both decided by the caller.
 */
package com.sylavia.gadgetbazaar.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.sylavia.gadgetbazaar.ui.theme.primaryColor
import com.sylavia.gadgetbazaar.ui.theme.secondaryColor
import com.sylavia.gadgetbazaar.ui.theme.textPrimary

/** Shown when the data could not be loaded; Retry calls onRetry. */
@Composable
fun DataLoadErrorScreen(onRetry: () -> Unit) {
    // Only the width is filled, so the content is centred across but sits at the top of whatever
    // holds it.
    Column(
        modifier = Modifier.fillMaxWidth().padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null description makes screen readers skip the icon and read only the message.
        Icon(Icons.Filled.Warning, contentDescription = null, tint = secondaryColor, modifier = Modifier.size(48.dp))
        Spacer(Modifier.height(12.dp))
        // The text is fixed and carries no error details, so every failure reads the same.
        Text("Failed to load data", color = textPrimary, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(16.dp))
        // The container colour is overridden with the theme's primaryColor, and the label comes
        // from DataLoadErrorScreenSingletons.
        Button(
            onClick = onRetry,
            colors = ButtonDefaults.buttonColors(containerColor = primaryColor),
            content = DataLoadErrorScreenSingletons.retryLabel
        )
    }
}
