/*
 * Holds composable lambdas for an orders list: a bold white title, a back arrow, an ad card and a
 * bottom spacer. adBannerBox is the ColumnScope content that adBannerCard hands to Card. The card
 * and the spacer are LazyItemScope lambdas meant to be passed as lazy list items. Every lambda is
 * built once as an object property, so each read yields the same instance.
 */
package com.sylavia.gadgetbazaar.ui.screens.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.sylavia.gadgetbazaar.ui.theme.cardBackground
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.CardDefaults
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.ui.unit.dp
import com.sylavia.gadgetbazaar.ui.screens.home.AdBannerView

internal object OrdersScreenSingletons {
    val titleText: @Composable (() -> Unit) = { Text("My Orders", color = Color.White, fontWeight = FontWeight.Bold) }
    /**
     * The back icon is the auto-mirrored arrow, as on the other profile screens.
     */
    val backArrowIcon: @Composable (() -> Unit) = { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = Color.White) }
    // Card content: a full-width, fixed-height box holding the ad banner
    val adBannerBox: @Composable ColumnScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth().height(60.dp),
            contentAlignment = Alignment.Center
        ) {
            // The box fixes the slot at full width and 60dp tall, and centers the banner in it.
            AdBannerView()
        }
    }
    /**
     * Passes adBannerBox as the card content, so the banner box is defined once and read each time
     * this card composes.
     */
    val adBannerCard: @Composable LazyItemScope.() -> Unit = {
        Card(
            modifier = Modifier.fillMaxWidth().padding(
                16.dp
            ),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = cardBackground),
            content = adBannerBox
        )
    }
    /**
     * Adds 80dp of empty vertical space as its own list item, with no content of its own.
     */
    val bottomSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(80.dp))
    }
}
