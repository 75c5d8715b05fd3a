/*
 * Renders a full-width row of two policy links with a small dot between them. The class is itself
 * a composable function type, so an instance can be passed wherever a ColumnScope content block is
 * expected. Links wraps the shared onNavigateToPolicy callback in one remembered action object per
 * link, return link first, then shipping.
 */
package com.sylavia.gadgetbazaar.ui.screens.product

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylavia.gadgetbazaar.ui.theme.primaryColor

class PolicyLinksContent(
    private val onNavigateToPolicy: (PolicyType) -> Unit,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(
        cardScope: ColumnScope,
    ) {
        // The ColumnScope argument is not used; SpaceEvenly spreads the link, dot and link evenly
        // across the full width.
        Row(Modifier.fillMaxWidth().padding(8.dp), Arrangement.SpaceEvenly, Alignment.CenterVertically) { Links() }
    }

    @Composable
    private fun Links() {
        // Horizontal padding in dp for both links; clickable comes before padding, so the padded
        // area is also tappable.
        val padding = 8f
        val navigate = onNavigateToPolicy

        val returnLinkColor = primaryColor
        val returnFontSize = 12.sp
        val weight = FontWeight.Medium
        // Click handlers are remembered and only recreated when the callback changes
        val returnClick = remember(navigate) { NavigateToReturnPolicyAction(navigate) }
        val verticalPadding = 4f
        Text(
            "View Return Policy",
            Modifier.clickable(onClick = returnClick).padding(padding.dp, verticalPadding.dp),
            returnLinkColor,
            returnFontSize,
            null,
            weight,
        )
        // Separator dot: verticalPadding doubles as its 4dp diameter, drawn as a half-transparent
        // gray circle.
        Box(Modifier.size(verticalPadding.dp).background(Color.Gray.copy(alpha = 0.5f), CircleShape))

        val shippingLinkColor = primaryColor
        val shippingFontSize = 12.sp
        // Keyed on navigate like the return handler, so a new callback yields a new
        // OpenShippingPolicy.
        val shippingClick = remember(navigate) { OpenShippingPolicy(navigate) }
        Text(
            "View Shipping Policy",
            Modifier.clickable(onClick = shippingClick).padding(padding.dp, verticalPadding.dp),
            shippingLinkColor,
            shippingFontSize,
            null,
            weight,
        )
    }
}
