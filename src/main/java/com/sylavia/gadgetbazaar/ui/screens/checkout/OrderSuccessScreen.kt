/*
 * Shows a centered order confirmation made of a tinted circle, a bold heading, the order number, a
 * thank-you note and a button. The caller supplies the order id and the callback the button runs.
 * The screen keeps no state and handles nothing after the tap itself.
 */
package com.sylavia.gadgetbazaar.ui.screens.checkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylavia.gadgetbazaar.ui.theme.Success

/**
 * Redraws only from its two parameters; an empty orderId still renders, giving the text "Order #"
 * with nothing after it.
 */
@Composable
fun OrderSuccessScreen(orderId: String, onContinueShopping: () -> Unit) {
    val context = LocalContext.current

    // Fills the screen less 16dp on each side and centers the column, so the whole group sits
    // mid-screen both ways.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 120dp Surface is clipped to a circle to make a round badge, and its content
            // lambda comes from OrderSuccessScreenSingletons.
            Surface(
                modifier = Modifier
                    .size(120.dp)
                    .clip(CircleShape),
                color = Success.copy(alpha = 0.2f),
                content = OrderSuccessScreenSingletons.successCheckIcon
            )

            Spacer(Modifier.height(32.dp))

            Text(
                "Order Placed Successfully!",
                fontWeight = FontWeight.Bold,
                fontSize = 24.sp,
                color = MaterialTheme.colorScheme.onBackground
            )

            Spacer(Modifier.height(16.dp))

            // orderId is inserted unchanged, so the caller must do any formatting.
            Text(
                text = "Order #$orderId",
                fontSize = 16.sp,
                color = Color.Gray
            )

            Spacer(Modifier.height(8.dp))

            Text(
                "Thank you for shopping with Example Store. Your order has been received and is being processed.",
                textAlign = TextAlign.Center,
                color = Color.Gray,
                modifier = Modifier.padding(horizontal = 24.dp)
            )

            Spacer(Modifier.height(48.dp))

            // fillMaxWidth(0.7f) gives 70% of the column, e.g. about 230dp of a 328dp column; a
            // click calls onContinueShopping.
            Button(
                onClick = { onContinueShopping() },
                modifier = Modifier
                    .fillMaxWidth(0.7f)
                    .height(50.dp),
                content = OrderSuccessScreenSingletons.continueShoppingText
            )
        }
    }
}
