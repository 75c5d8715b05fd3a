/*
 * Shows the shipping policy and the payment policy together on one scrollable page of fixed text,
 * below a top app bar whose back button calls onBackClick. The layout follows the return policy
 * screen: Scaffold insets, then 16dp side margins, then vertical scrolling, then a centered icon
 * and heading. Two headed groups of four sections follow. Each section is a heading plus one
 * string passed to PolicyComponents.PolicySection, with any bullets written into the string
 * itself. The scroll position is the only state held.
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
import androidx.compose.material.icons.filled.ShoppingCart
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
import com.sylavia.gadgetbazaar.ui.theme.background
import com.sylavia.gadgetbazaar.ui.theme.primaryColor
import com.sylavia.gadgetbazaar.ui.theme.textPrimary

/**
 * TopAppBar and TopAppBarDefaults come from the experimental Material 3 API and need this opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShippingPolicyScreen(onBackClick: () -> Unit) {
    // The offset is saved through rememberSaveable, so scrolling survives recomposition and
    // rotation.
    val scrollState = rememberScrollState()
    
    // Unlike the return policy screen, containerColor here is set to the theme's background value.
    // The top bar takes MaterialTheme.colorScheme.background instead, so the bar and body match
    // only when the theme gives both the same color.
    Scaffold(
        topBar = {
            TopAppBar(
                title = shippingPolicyTitle,
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        // shippingPolicyBackIcon only draws inside the IconButton, which owns the
                        // click. shippingPolicyTitle fills TopAppBar's composable title slot.
                        shippingPolicyBackIcon()
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.background
                )
            )
        },
        containerColor = background
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(horizontal = 16.dp)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top
        ) {
            // Column aligns children to Start by default, so align(CenterHorizontally) is needed
            // to center the icon.
            Icon(
                imageVector = Icons.Filled.ShoppingCart,
                contentDescription = "Shipping",
                modifier = Modifier
                    .size(48.dp)
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 16.dp),
                tint = primaryColor
            )
            
            Spacer(modifier = Modifier.height(16.dp))
            
            Text(
                text = "Shipping Policy",
                modifier = Modifier.fillMaxWidth(),
                color = textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            
            Spacer(modifier = Modifier.height(16.dp))
            
            // No Spacer sits between consecutive PolicySection calls, unlike the return screen, so
            // any gap between these sections must come from PolicySection itself.
            PolicyComponents.PolicySection(
                "Shipping Process",
                "We process your order within 24 hours of receiving it (on working days). Once the order is processed, you will receive shipping confirmation and tracking details via email."
            )
            
            // The bullets are part of the text. Each "•" line ends in "\n" and the pieces are
            // joined with +, so one Text shows the whole list. The final "\n\n" leaves a blank
            // line between the list and the closing note.
            PolicyComponents.PolicySection(
                "Delivery Time",
                "• Major cities (Delhi, Mumbai, Bangalore, Chennai, Hyderabad): 3-5 business days\n" +
                "• Other cities and towns: 5-7 business days\n" +
                "• Remote areas: 7-10 business days\n\n" +
                "Shipping delays may occur during festivals and weekends."
            )
            
            PolicyComponents.PolicySection(
                "Courier Services",
                "We use reputable courier services such as DTDC, BlueDart, and Delhivery for delivery across the country. Based on your address, we will select the most suitable courier service for your order."
            )
            
            // Only the last bullet has no "\n", so no empty line is left at the end of the block.
            PolicyComponents.PolicySection(
                "Shipping Charges",
                "• Free shipping on all orders above ₹999\n" +
                "• ₹99 shipping charge on orders below ₹999\n" +
                "• Additional ₹50 charge may apply for remote areas"
            )
            
            // This 24dp gap is larger than the 16dp used after headings. It separates the shipping
            // group from the payment group, which share the same scrolling Column.
            Spacer(modifier = Modifier.height(24.dp))
            
            // This heading repeats the styling of the Shipping Policy heading: 20sp, bold, full
            // width and centered. A style change made to one heading has to be copied to the other
            // by hand.
            Text(
                text = "Payment Policy",
                modifier = Modifier.fillMaxWidth(),
                color = textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            
            Spacer(modifier = Modifier.height(16.dp))
            
            PolicyComponents.PolicySection(
                "Accepted Payment Methods",
                "Currently, we only accept Cash on Delivery (COD) payment method. In the future, we will add options like UPI, credit/debit cards, and net banking."
            )
            
            // The bullets follow the same pattern: one "\n" per line except the last, joined with
            // +.
            PolicyComponents.PolicySection(
                "COD Limitations",
                "• Maximum COD limit: ₹20,000 per order\n" +
                "• No additional charge on COD\n" +
                "• ID proof is required at the time of delivery\n" +
                "• Only Indian Rupees cash is accepted"
            )
            
            PolicyComponents.PolicySection(
                "Payment Related Issues",
                "If you have any payment-related issues, please contact our support team at support@store.example or at +91-9000000000. We will assist you within 24-48 hours."
            )
            
            PolicyComponents.PolicySection(
                "Billing Information",
                "All bills and invoices are sent digitally to your registered email address. A printed bill will also be sent with your order. GST is included in all prices."
            )
            
            // The trailing 32dp spacer lies inside the scroll area, so the Billing Information
            // section can scroll clear of the bottom edge.
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}
