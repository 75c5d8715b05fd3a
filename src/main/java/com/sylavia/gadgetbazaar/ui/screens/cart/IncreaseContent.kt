package com.sylavia.gadgetbazaar.ui.screens.cart

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.sylavia.gadgetbazaar.ui.theme.primaryColor

internal object IncreaseContent : @Composable () -> Unit {
    /**
     * Stateless singleton that CartScreenSingletons shares.
     */
    @Composable
    override fun invoke(
    ) {
        // Uses the same 16dp size as the remove icon, tinted with primaryColor so it stands
        // apart from removal.
        Icon(
            Icons.Filled.Add,
            "Increase",
            Modifier.size(16.dp),
            primaryColor,
        )
    }
}
