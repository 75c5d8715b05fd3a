/*
 * Holds the checkout screen's fixed pieces of UI: a back icon, five address field labels and an
 * advertisement placeholder. Each is a composable lambda stored once in a singleton object, so
 * every use passes the same lambda instance. None of them reads state or takes parameters, so they
 * render the same on every call.
 */
package com.sylavia.gadgetbazaar.ui.screens.checkout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylavia.gadgetbazaar.ui.theme.TextPrimary
import com.sylavia.gadgetbazaar.ui.theme.TextSecondary
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

// Composable lambdas shared by the checkout screen.
object CheckoutScreenSingletons {
    /**
     * The "Back" content description is read by accessibility services. The AutoMirrored icon
     * flips to point the other way in right-to-left layouts.
     */
    internal val backArrowIcon: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            "Back",
            tint = TextPrimary
        )
    }

    /**
     * The label lambdas take no receiver, so they fit any slot that expects a plain composable
     * lambda.
     */
    internal val fullNameLabel: @Composable () -> Unit = {
        Text("Full Name")
    }

    internal val streetAddressLabel: @Composable () -> Unit = {
        Text("Street Address")
    }

    internal val cityLabel: @Composable () -> Unit = {
        Text("City")
    }

    internal val stateLabel: @Composable () -> Unit = {
        Text("State")
    }

    internal val zipCodeLabel: @Composable () -> Unit = {
        Text("Zip Code")
    }

    /**
     * The ColumnScope receiver means this can only be invoked from inside a Column's content. It
     * draws a full-width, 70 dp high band of gray at 30% opacity, with the text centred.
     */
    internal val advertisementSpace: @Composable ColumnScope.() -> Unit = {
        Box(
            Modifier
                .fillMaxWidth()
                .height(70.dp)
                .background(Color.Gray.copy(alpha = 0.3f)),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "Advertisement Space",
                color = TextSecondary,
                fontSize = 14.sp
            )
        }
    }
}
