/*
 * Builds the support menu as a scrolling column of clickable list rows under two headers, plus the
 * top bar that FeedbackScreen and HelpCenterScreen also use. The Help Center and feedback rows
 * call their own callbacks. Every policy row calls onNavigateToPolicy with a fixed key string,
 * leaving the mapping from key to screen to the caller. SupportHeader and SupportItem keep the
 * header and row styling in one place.
 */
package com.sylavia.gadgetbazaar.ui.screens.support

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Help
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Feedback
import androidx.compose.material.icons.filled.LocalShipping
import androidx.compose.material.icons.filled.PrivacyTip
import androidx.compose.material.icons.filled.Replay
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.sylavia.gadgetbazaar.ui.theme.background
import com.sylavia.gadgetbazaar.ui.theme.primaryColor
import com.sylavia.gadgetbazaar.ui.theme.textPrimary

/**
 * The support hub: the Help Center, feedback, and the policies, each policy opened by the key that
 * SupportPolicyAction maps to its screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SupportScreen(
    onBack: () -> Unit,
    onHelpCenter: () -> Unit,
    onFeedback: () -> Unit,
    onNavigateToPolicy: (String) -> Unit
) {
    // The column scrolls inside the Scaffold's inner padding, so rows pass under nothing and stop
    // below the top bar.
    Scaffold(
        topBar = { SupportTopBar("Support", onBack) },
        containerColor = background
    ) { padding ->
        Column(modifier = Modifier.padding(padding).verticalScroll(rememberScrollState())) {
            SupportHeader("Get Help")
            SupportItem(Icons.AutoMirrored.Filled.Help, "Help Center", "Answers to common questions", onHelpCenter)
            SupportItem(Icons.Filled.Feedback, "Send Feedback", "Tell us how we are doing", onFeedback)
            // The divider and the second header split navigation to help from the policy
            // documents.
            HorizontalDivider()
            SupportHeader("Policies")
            // The keys "privacy", "terms", "shipping" and "return_refund" are the contract with
            // the receiver of onNavigateToPolicy, so changing one here requires the same change on
            // that side. Policy rows pass null as the description, so each one shows only its
            // title.
            SupportItem(Icons.Filled.PrivacyTip, "Privacy Policy", null) { onNavigateToPolicy("privacy") }
            SupportItem(Icons.Filled.Description, "Terms & Conditions", null) { onNavigateToPolicy("terms") }
            SupportItem(Icons.Filled.LocalShipping, "Shipping Policy", null) { onNavigateToPolicy("shipping") }
            SupportItem(Icons.Filled.Replay, "Return & Refund Policy", null) { onNavigateToPolicy("return_refund") }
        }
    }
}

/**
 * The header is plain bold text with 16.dp padding. It has no click handler, so it is a label
 * rather than a row.
 */
@Composable
private fun SupportHeader(title: String) {
    Text(title, color = textPrimary, fontWeight = FontWeight.Bold, modifier = Modifier.padding(16.dp))
}

@Composable
private fun SupportItem(icon: ImageVector, title: String, description: String?, onClick: () -> Unit) {
    // description?.let turns a null description into a null supportingContent slot, so ListItem
    // draws a one-line row. A non-null description is wrapped in a lambda that shows it, for
    // example "Answers to common questions" under "Help Center".
    ListItem(
        headlineContent = { Text(title) },
        supportingContent = description?.let { { Text(it) } },
        leadingContent = { Icon(icon, contentDescription = null, tint = primaryColor) },
        modifier = Modifier.clickable(onClick = onClick)
    )
}

/** The white-on-primary bar with a back button that the support and about screens share. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SupportTopBar(title: String, onBack: () -> Unit) {
    // The title and arrow are white on primaryColor. Each caller supplies only the text and the
    // back action, so every screen using this bar shares the same look.
    TopAppBar(
        title = { Text(title, color = Color.White) },
        navigationIcon = {
            IconButton(onClick = onBack) {
                // "Back" is the label screen readers announce. The AutoMirrored arrow flips to
                // point the other way in right-to-left layouts.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = Color.White)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = primaryColor)
    )
}
