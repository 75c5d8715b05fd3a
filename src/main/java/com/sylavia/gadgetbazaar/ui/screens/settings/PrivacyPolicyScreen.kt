/*
 * Renders a fixed, scrollable privacy policy page: a Scaffold whose top bar hands the back tap to
 * the caller, and a LazyColumn holding a header item followed by ten numbered sections. Each
 * section passes a title and a block of hard-coded text to PrivacyPolicySection, which emits two
 * Text nodes and a Spacer into that lazy item. The screen holds no state. Every piece of text is a
 * literal here, so changing the policy means editing these strings.
 */
package com.sylavia.gadgetbazaar.ui.screens.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylavia.gadgetbazaar.ui.theme.background
import com.sylavia.gadgetbazaar.ui.theme.gradientStart
import com.sylavia.gadgetbazaar.ui.theme.textPrimary
import com.sylavia.gadgetbazaar.ui.theme.textSecondary

/**
 * The opt-in is needed because Material 3 marks TopAppBar and TopAppBarDefaults as experimental.
 * Without it the compiler flags those calls.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PrivacyPolicyScreen(
    onBackClick: () -> Unit
) {
    // The bar uses the gradientStart constant and the body uses background. Both are fixed theme
    // values rather than MaterialTheme colors.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        "Privacy Policy",
                        color = textPrimary
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        // "Back" is the content description read by accessibility services. The
                        // tap is handled by the enclosing IconButton, which calls onBackClick
                        // directly, so this screen never navigates on its own.
                        Icon(
                            Icons.Default.ArrowBack,
                            "Back",
                            tint = textPrimary
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = gradientStart
                )
            )
        },
        containerColor = background
    ) { padding ->
        LazyColumn(
            modifier = Modifier.padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The list takes the Scaffold padding so it starts below the top bar, then adds 16dp
            // contentPadding and 16dp spacedBy between items. This first item groups the heading,
            // the last-updated line and a spacer as one lazy item.
            item {
                Text(
                    text = "Gadget Bazaar Privacy Policy",
                    color = textPrimary,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = "Last updated: March 8, 2024",
                    color = textSecondary,
                    fontSize = 14.sp
                )
                // This 16dp adds to the list's 16dp item gap and the next title's 8dp top padding,
                // giving 40dp between this spacer's top and the first section title text.
                Spacer(modifier = Modifier.height(16.dp))
            }

            item {
                // trimIndent removes the shared leading whitespace and the first and last blank
                // lines of the raw string, so each bullet starts at column zero. The bullets are
                // plain characters in the text, not a list layout.
                PrivacyPolicySection(
                    title = "1. Information We Collect",
                    content = """
                        We collect the following information:
                        • Account information (name, email, phone)
                        • Device information and ID
                        • Purchase history and preferences
                        • IMEI database for verification
                        • Location data for delivery
                        • Usage data and app interactions
                    """.trimIndent()
                )
            }

            item {
                PrivacyPolicySection(
                    title = "2. Use of Information",
                    content = """
                        We use your information to:
                        • Process purchases and manage orders
                        • Verify device ownership via IMEI
                        • Provide warranty services
                        • Improve our services and user experience
                        • Send important notifications
                        • Ensure app security and prevent fraud
                    """.trimIndent()
                )
            }

            item {
                // The whitespace-only line inside this string survives trimIndent as an empty
                // line, leaving a paragraph gap before the closing sentence.
                PrivacyPolicySection(
                    title = "3. Information Sharing",
                    content = """
                        We may share your information with:
                        • Service providers and partners
                        • Authorized service centers
                        • Law enforcement when required
                        • Business transfers or mergers
                        
                        We never sell your personal information.
                    """.trimIndent()
                )
            }

            item {
                PrivacyPolicySection(
                    title = "4. Data Security",
                    content = """
                        We implement security measures including:
                        • Encryption of sensitive data
                        • Secure data storage
                        • Regular security audits
                        • Access controls and authentication
                        • Secure data transmission
                    """.trimIndent()
                )
            }

            item {
                PrivacyPolicySection(
                    title = "5. Data Retention",
                    content = """
                        We retain your information:
                        • While your account is active
                        • As needed for legal purposes
                        • To resolve disputes
                        • To enforce our policies
                        • For warranty and service purposes
                    """.trimIndent()
                )
            }

            item {
                PrivacyPolicySection(
                    title = "6. User Rights",
                    content = """
                        You have the right to:
                        • Access your personal data
                        • Correct inaccurate information
                        • Request data deletion
                        • Opt-out of marketing
                        • Export your data
                        • File complaints
                    """.trimIndent()
                )
            }

            item {
                PrivacyPolicySection(
                    title = "7. Third-party Services",
                    content = """
                        Our app integrates with:
                        • Payment processors
                        • Analytics services
                        • Cloud storage providers
                        • Customer support tools
                        • Social media platforms (for sign-in)
                    """.trimIndent()
                )
            }

            item {
                // This section has no bullets. Its line breaks show exactly where the string
                // breaks, because Text renders the newlines that remain after trimIndent.
                PrivacyPolicySection(
                    title = "8. Children's Privacy",
                    content = """
                        Our services are not intended for children under 13.
                        We do not knowingly collect information from children.
                        If you believe we have collected data from a child,
                        please contact us immediately.
                    """.trimIndent()
                )
            }

            item {
                PrivacyPolicySection(
                    title = "9. Changes to Policy",
                    content = """
                        We will notify you of significant changes via:
                        • App notifications
                        • Email updates
                        • Website announcements
                        
                        Continued use after changes constitutes acceptance.
                    """.trimIndent()
                )
            }

            item {
                // These contact details are plain text only. Nothing here makes them tappable or
                // hands them to an email or phone action.
                PrivacyPolicySection(
                    title = "10. Contact Us",
                    content = """
                        For privacy-related inquiries:
                        • Email: privacy@support.example
                        • Phone: 00000000000
                        • Address: 1 Sample Street, Example City
                    """.trimIndent()
                )
            }
        }
    }
}

/**
 * Emits two Text nodes and a Spacer without a wrapping Column, so the caller's layout scope
 * decides how they are arranged; here each call fills one LazyColumn item. Colors come from
 * MaterialTheme.colorScheme, unlike the rest of the screen, so they follow whichever MaterialTheme
 * wraps this composable.
 */
@Composable
fun PrivacyPolicySection(
    title: String,
    content: String
) {
    // The title's 8dp vertical padding, the body's 16dp bottom padding and the trailing 8dp spacer
    // set each section's own spacing. Together with the list's 16dp gap, one section's body text
    // ends 16 + 8 + 16 + 8 = 48dp above the next title's text.
    Text(
        text = title,
        color = MaterialTheme.colorScheme.primary,
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
        modifier = Modifier.padding(vertical = 8.dp)
    )
    // A 20sp line height on 14sp text adds 6sp of leading per line, which keeps multi-line bullet
    // blocks readable. The same body style is used in PolicyComponents.
    Text(
        text = content,
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 14.sp,
        lineHeight = 20.sp,
        modifier = Modifier.padding(bottom = 16.dp)
    )
    Spacer(modifier = Modifier.height(8.dp))
}
