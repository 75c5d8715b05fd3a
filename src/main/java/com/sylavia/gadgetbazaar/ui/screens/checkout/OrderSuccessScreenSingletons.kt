/*
 * Holds the order success screen's fixed pieces of UI as lambdas created once in a singleton
 * object. A large success-coloured check icon and a "Continue Shopping" label are provided for
 * reuse.
 */
package com.sylavia.gadgetbazaar.ui.screens.checkout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylavia.gadgetbazaar.ui.theme.Success
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle

// Composable lambdas shared by the order success screen.
object OrderSuccessScreenSingletons {
    /**
     * The icon is 80 dp, tinted with the theme's Success colour, and labelled "Success" for
     * accessibility.
     */
    internal val successCheckIcon: @Composable () -> Unit = {
        Box(contentAlignment = Alignment.Center) {
            Icon(
                Icons.Filled.CheckCircle,
                "Success",
                modifier = Modifier.size(80.dp),
                tint = Success
            )
        }
    }

    /**
     * The RowScope receiver lets this serve as row-scoped content, such as a button body.
     */
    internal val continueShoppingText: @Composable RowScope.() -> Unit = {
        Text("Continue Shopping", fontSize = 16.sp)
    }
}
