/*
 * Shows the return and refund policy as one scrollable page of fixed text, under a top app bar
 * whose back button calls the caller's onBackClick. Scaffold provides the bar and the inner
 * padding. The body Column applies that padding, then its own 16dp side margins, then vertical
 * scrolling. It stacks an icon, a centered heading, an intro paragraph and six policy blocks: the
 * first four pass lists to PolicyComponents.PolicySectionWithBox and the last two pass single
 * strings to PolicyComponents.PolicySection. The only state held is the scroll position, and
 * navigation happens entirely through the callback.
 */
package com.sylavia.gadgetbazaar.ui.screens.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.sylavia.gadgetbazaar.ui.theme.primaryColor
import com.sylavia.gadgetbazaar.ui.theme.textPrimary
import com.sylavia.gadgetbazaar.ui.theme.textSecondary

/**
 * TopAppBar and TopAppBarDefaults belong to the experimental Material 3 API, which needs an
 * explicit opt-in before this function can use them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReturnRefundPolicyScreen(onBackClick: () -> Unit) {
    // rememberScrollState keeps the scroll offset through rememberSaveable, so the position
    // survives recomposition and configuration changes such as rotation.
    val scrollState = rememberScrollState()
    
    // Scaffold gives its content lambda the space taken by the top bar as padding, and the body
    // must apply it or the first lines would sit under the bar. The title slot takes a composable
    // lambda, so returnRefundPolicyTitle is passed as one rather than called. No containerColor is
    // set here, so the body uses Scaffold's default.
    Scaffold(
        topBar = {
            TopAppBar(
                title = returnRefundPolicyTitle,
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        // The IconButton owns the touch target, and returnRefundPolicyBackIcon
                        // only draws inside it. A tap reaches the caller only through onBackClick.
                        returnRefundPolicyBackIcon()
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.background
                )
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(horizontal = 16.dp)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top
        ) {
            // Column's default horizontal alignment is Start, so the icon needs
            // align(CenterHorizontally) to be centered. The heading below instead fills the width
            // and centers its own text with TextAlign.Center.
            Icon(
                imageVector = Icons.Filled.Refresh,
                contentDescription = "Return Policy",
                modifier = Modifier
                    .size(48.dp)
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 16.dp),
                tint = primaryColor
            )
            
            Spacer(modifier = Modifier.height(16.dp))
            
            Text(
                text = "Return and Refund Policy",
                modifier = Modifier.fillMaxWidth(),
                color = textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            
            Spacer(modifier = Modifier.height(8.dp))
            
            // This text has no textAlign, so it stays start-aligned under the centered heading. A
            // 20sp line height with a 14sp font adds 6sp of leading per line.
            Text(
                text = "We want you to be satisfied with our products. If for any reason you are not satisfied with your purchased product, you can return it according to the following rules.",
                modifier = Modifier.fillMaxWidth(),
                color = textSecondary,
                fontSize = 14.sp,
                lineHeight = 20.sp
            )
            
            Spacer(modifier = Modifier.height(24.dp))
            
            // PolicySectionWithBox takes a heading and a list with one string per rule. To add a
            // rule, add one list element; the strings carry no bullet characters or newlines,
            // unlike the shipping screen, which builds its bullets inside one string. The four
            // boxed sections here hold 5, 5, 5 and 6 items.
            PolicyComponents.PolicySectionWithBox(
                "Return Eligibility",
                listOf(
                    "Returns are accepted within 7 days of delivery",
                    "Product must be unused, undamaged and in original packaging",
                    "Original bill/invoice is required",
                    "Gift cards and downloadable software are not returnable",
                    "Electronics can only be returned in case of DOA (Dead on Arrival) or manufacturing defect"
                )
            )
            
            // Each boxed section is followed by a 16dp Spacer, so the gap between sections comes
            // from this screen rather than from the component.
            Spacer(modifier = Modifier.height(16.dp))
            
            PolicyComponents.PolicySectionWithBox(
                "Return Process",
                listOf(
                    "Go to your order history and click on the 'Return' option",
                    "Explain the reason for return and the condition of the product",
                    "Pickup will be arranged after our team reviews your return request",
                    "Keep the product ready in its original packaging for return pickup",
                    "Sign the return initiation form at the time of pickup"
                )
            )
            
            Spacer(modifier = Modifier.height(16.dp))
            
            PolicyComponents.PolicySectionWithBox(
                "Refund Process",
                listOf(
                    "For COD orders, refunds will be credited to your bank account/UPI within 5-7 working days",
                    "You will need to provide your bank details for the refund request",
                    "We only refund the product price, shipping charges are not refunded",
                    "Refund status updates will be sent via email or SMS",
                    "All refund requests will be resolved within 10 working days"
                )
            )
            
            Spacer(modifier = Modifier.height(16.dp))
            
            PolicyComponents.PolicySectionWithBox(
                "Non-returnable Items",
                listOf(
                    "Products with broken seals or opened packages",
                    "Personal care products and cosmetics",
                    "Undergarments, earphones and headphones",
                    "Downloadable software or digital content",
                    "Gift cards and e-vouchers",
                    "Custom orders or personalized items"
                )
            )
            
            Spacer(modifier = Modifier.height(16.dp))
            
            // PolicySection takes a heading and one block of prose instead of a list, so the last
            // two sections appear as paragraphs.
            PolicyComponents.PolicySection(
                "Warranty Claims",
                "For warranty claims, please contact the manufacturer or brand directly. Warranty policies depend on the product and are provided with the product. We can assist you in the warranty claim process, but the final decision rests with the manufacturer or brand."
            )
            
            Spacer(modifier = Modifier.height(16.dp))
            
            // The "\n\n" leaves a blank line between the request and the contact details. Each
            // single "\n" puts the next contact line on its own row within the same Text.
            PolicyComponents.PolicySection(
                "Contact for Return/Refund",
                "For any questions related to returns or refunds, please contact our support team:\n\nEmail: returns@store.example\nPhone: +91-9000000000\n(Monday to Saturday, 10 AM to 6 PM)"
            )
            
            // The 32dp trailing spacer is inside the scrolling Column, so the last section can
            // scroll up clear of the bottom edge.
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}
