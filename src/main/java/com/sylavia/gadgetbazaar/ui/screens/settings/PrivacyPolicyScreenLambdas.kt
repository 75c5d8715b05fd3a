/*
 * Defines the composable pieces of the privacy policy page: a white title, a white back arrow, and
 * a scrolling body that takes a Scaffold's inner padding. The body lays out a heading, a fixed
 * last-updated line and a run of PrivacyPolicySection calls. Each call gets a title and a text
 * block whose bullet lines are separated by newline characters. The only state is the scroll
 * position, and the sections appear in the order they are called.
 */
package com.sylavia.gadgetbazaar.ui.screens.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * White text, matching the titles that the settings and terms screens place on their primaryColor
 * bars.
 */
@OptIn(ExperimentalMaterial3Api::class)
private val privacyPolicyTitle: @Composable () -> Unit = {
    Text("Privacy Policy", color = Color.White)
}
/**
 * The back arrow is tinted white like the title, and the click handler comes from whatever
 * IconButton hosts it.
 */
@OptIn(ExperimentalMaterial3Api::class)
private val privacyPolicyBackIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Back",
        tint = Color.White
    )
}

/**
 * Modifier order matters here. fillMaxSize and the Scaffold padding are applied before
 * verticalScroll, so the viewport fills the space below the bar. The 16.dp padding after
 * verticalScroll lies inside the scrolled content and moves with it. Swapping them would either
 * let the content scroll under the bar or pin the margin to the viewport edges.
 * rememberScrollState keeps the scroll offset across recompositions.
 */
@OptIn(ExperimentalMaterial3Api::class)
private val privacyPolicyContent: @Composable (PaddingValues) -> Unit = { paddingValues ->
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The page heading uses the theme's primary colour at 24sp bold, unlike the bar title,
        // which is fixed white.
        Text(
            text = "Privacy Policy",
            color = MaterialTheme.colorScheme.primary,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold
        )
        
        // A 16.dp gap sits between heading and date line, and the larger 24.dp gap further down
        // separates the date from the first section.
        Spacer(modifier = Modifier.height(16.dp))
        
        // The date is fixed, not the current time. GregorianCalendar months count from zero, so
        // the Calendar constant is used instead of a bare number. The pattern gives the full month
        // name, a two-digit day and a four-digit year in the device's default locale, so the
        // month's spelling follows the device language. A new formatter is built each time this
        // runs. The colour is the theme's onSurface at 70 percent opacity, dimmer than the body
        // text.
        Text(
            text = "Last updated: ${SimpleDateFormat("MMMM dd, yyyy").format(GregorianCalendar(2024, Calendar.MARCH, 8).time)}",
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
            fontSize = 14.sp
        )
        
        // Each call below becomes one child of the Column in call order. Bullet lists are plain
        // strings joined with newline characters, so their line breaks come from the text itself,
        // not from the layout.
        Spacer(modifier = Modifier.height(24.dp))
        
        // Introduction
        PrivacyPolicySection(
            title = "Introduction",
            content = "Welcome to Northwind Shop. We respect your privacy and are committed to protecting your personal data. This Privacy Policy will inform you how we handle your personal data when you visit our application and tell you about your privacy rights."
        )
        
        // Information We Collect
        PrivacyPolicySection(
            title = "Information We Collect",
            content = "• Personal Information: Name, email address, phone number, shipping address, and payment information.\n" +
                    "• Account Information: Login credentials and profile information.\n" +
                    "• Transaction Information: Products purchased, order history, and payment details.\n" +
                    "• Technical Data: Device information, IP address, browser type, and operating system.\n" +
                    "• Usage Data: How you use our app, pages visited, and features used."
        )
        
        // How We Use Your Information
        PrivacyPolicySection(
            title = "How We Use Your Information",
            content = "• To provide, maintain, and improve our services\n" +
                    "• To process transactions and deliver purchased products\n" +
                    "• To notify you about changes to our service\n" +
                    "• To provide customer support\n" +
                    "• To personalize your shopping experience\n" +
                    "• To send promotional communications\n" +
                    "• To ensure app security and prevent fraud"
        )
        
        // Data Sharing and Disclosure
        PrivacyPolicySection(
            title = "Data Sharing and Disclosure",
            content = "We may share your information with:\n" +
                    "• Service Providers: Payment processors, delivery services, and IT service providers\n" +
                    "• Business Partners: For joint promotions or offerings\n" +
                    "• Legal Requirements: When required by law or to protect our rights"
        )
        
        // Advertisements and Third-Party Links
        PrivacyPolicySection(
            title = "Advertisements and Third-Party Links",
            content = "Our app uses Google AdMob to display advertisements. AdMob may use device identifiers and location data to personalize ads. You can adjust your device settings to limit ad tracking. Our app may contain links to third-party websites or services that are not operated by us. We have no control over and assume no responsibility for the content, privacy policies, or practices of any third-party sites or services."
        )
        
        // Data Security
        PrivacyPolicySection(
            title = "Data Security",
            content = "We implement appropriate security measures to protect your personal information from unauthorized access, alteration, disclosure, or destruction. However, no internet transmission is completely secure, and we cannot guarantee the security of your data."
        )
        
        // Children's Privacy
        PrivacyPolicySection(
            title = "Children's Privacy",
            content = "Our services are not directed to children under 13. We do not knowingly collect personal information from children under 13. If you are a parent or guardian and believe your child has provided us with personal information, please contact us."
        )
        
        // Your Rights
        PrivacyPolicySection(
            title = "Your Rights",
            content = "Depending on your location, you may have rights to:\n" +
                    "• Access, update, or delete your personal information\n" +
                    "• Object to our use of your data\n" +
                    "• Request restriction of processing\n" +
                    "• Data portability\n" +
                    "• Withdraw consent"
        )
        
        // Changes to This Privacy Policy
        PrivacyPolicySection(
            title = "Changes to This Privacy Policy",
            content = "We may update our Privacy Policy from time to time. We will notify you of any changes by posting the new Privacy Policy on this page and updating the \"Last Updated\" date."
        )
        
        // Contact Us
        PrivacyPolicySection(
            title = "Contact Us",
            content = "If you have any questions about this Privacy Policy, please contact us at: support@northwindshop.example"
        )
    }
}
