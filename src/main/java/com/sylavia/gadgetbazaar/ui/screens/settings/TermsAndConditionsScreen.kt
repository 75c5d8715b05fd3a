/*
 * Builds the terms and conditions page as a Scaffold with a top bar on a primaryColor background
 * and a scrolling column of terms. The bar shows a white title and a back arrow that calls
 * onNavigateBack. The bar slots and the body are file-level composable lambdas, and the body
 * receives the Scaffold's inner padding as PaddingValues and applies it before scrolling. Each
 * section goes through TermsSection, which hands its title and text on to PrivacyPolicySection, so
 * both policy pages share one section layout. The only state the page keeps is the scroll
 * position.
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
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import com.sylavia.gadgetbazaar.ui.theme.primaryColor

/**
 * The title colour is set on the Text itself, so it stays white whatever title colour the bar's
 * colour set provides.
 */
@OptIn(ExperimentalMaterial3Api::class)
private val termsAndConditionsTitle: @Composable () -> Unit = {
    Text("Terms & Conditions", color = Color.White)
}

/**
 * This is the content of the back IconButton, tinted white to match the title on the primaryColor
 * bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
private val termsAndConditionsBackIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Back",
        tint = Color.White
    )
}

/**
 * The layout is the same as the privacy policy body. The Scaffold padding and fillMaxSize are
 * applied before verticalScroll, so the scrolling area starts below the top bar. The 16.dp padding
 * after verticalScroll belongs to the scrolled content. If padding(paddingValues) moved after
 * verticalScroll, the text could scroll underneath the bar. rememberScrollState keeps the offset
 * across recompositions.
 */
@OptIn(ExperimentalMaterial3Api::class)
private val termsAndConditionsContent: @Composable (PaddingValues) -> Unit = { paddingValues ->
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The page heading is in the theme's primary colour at 24sp bold, while the bar title
        // above uses separate fixed white text.
        Text(
            text = "Terms and Conditions",
            color = MaterialTheme.colorScheme.primary,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold
        )
        
        // A 16.dp gap separates heading and date, and the later 24.dp spacer sets the section list
        // further apart.
        Spacer(modifier = Modifier.height(16.dp))
        
        // Shows a fixed date built from GregorianCalendar, whose months start at zero, hence
        // Calendar.MARCH instead of a numeric month. The pattern writes the full month name, a
        // two-digit day and a four-digit year in the default locale, so the month name changes
        // with the device language. The same expression appears in the privacy policy body, so
        // each page holds its own copy and they are edited separately. A fresh SimpleDateFormat is
        // created on every run of this lambda.
        Text(
            text = "Last updated: ${SimpleDateFormat("MMMM dd, yyyy").format(GregorianCalendar(2024, Calendar.MARCH, 8).time)}",
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
            fontSize = 14.sp
        )
        
        // The sections below are called in order, and the Column stacks them top to bottom in that
        // order. Bullets are plain strings whose lines are joined with newline characters, so
        // adding a bullet means adding a line to the string, not another call.
        Spacer(modifier = Modifier.height(24.dp))
        
        // Introduction
        TermsSection(
            title = "Introduction",
            content = "Welcome to Northwind Shop. By accessing or using our application, you agree to be bound by these Terms and Conditions and our Privacy Policy. If you disagree with any part of the terms, you may not access the application."
        )
        
        // Use of the Application
        TermsSection(
            title = "Use of the Application",
            content = "• You must be at least 13 years old to use this application.\n" +
                    "• You are responsible for maintaining the confidentiality of your account information.\n" +
                    "• You are responsible for all activities that occur under your account.\n" +
                    "• You agree not to use the application for any illegal or unauthorized purpose."
        )
        
        // Products and Purchases
        TermsSection(
            title = "Products and Purchases",
            content = "• All product descriptions attempt to be as accurate as possible.\n" +
                    "• We do not guarantee that all information is accurate or complete.\n" +
                    "• We reserve the right to modify prices at any time.\n" +
                    "• We reserve the right to limit or prohibit orders that appear to be placed by dealers, resellers or distributors."
        )
        
        // Payment and Delivery
        TermsSection(
            title = "Payment and Delivery",
            content = "• All orders are subject to availability and confirmation of the order price.\n" +
                    "• Delivery times are estimates and not guaranteed.\n" +
                    "• Risk of loss and title for items purchased pass to you upon delivery of the items to the shipping carrier.\n" +
                    "• Current supported payment method is Cash on Delivery (COD) only."
        )
        
        // Returns and Refunds
        TermsSection(
            title = "Returns and Refunds",
            content = "• You may return new, unopened items within 7 days of delivery for a full refund.\n" +
                    "• You should expect to receive your refund within 14 days of receiving your returned item.\n" +
                    "• If you receive a damaged or defective item, please contact us within 48 hours of delivery.\n" +
                    "• Certain products may be exempt from returns, which will be clearly indicated on the product description."
        )
        
        // Intellectual Property
        TermsSection(
            title = "Intellectual Property",
            content = "The application and its original content, features, and functionality are owned by Northwind Shop and are protected by international copyright, trademark, patent, trade secret, and other intellectual property or proprietary rights laws."
        )
        
        // User-Generated Content
        TermsSection(
            title = "User-Generated Content",
            content = "By submitting content to our application (such as product reviews), you grant us a worldwide, non-exclusive, royalty-free license to use, reproduce, adapt, publish, translate, and distribute your content in any existing or future media."
        )
        
        // Termination
        TermsSection(
            title = "Termination",
            content = "We may terminate or suspend your account immediately, without prior notice or liability, for any reason whatsoever, including without limitation if you breach the Terms and Conditions."
        )
        
        // Limitation of Liability
        TermsSection(
            title = "Limitation of Liability",
            content = "In no event shall Northwind Shop, nor its directors, employees, partners, agents, suppliers, or affiliates, be liable for any indirect, incidental, special, consequential or punitive damages, including without limitation, loss of profits, data, use, goodwill, or other intangible losses, resulting from your access to or use of or inability to access or use the application."
        )
        
        // Changes to Terms
        TermsSection(
            title = "Changes to Terms",
            content = "We reserve the right, at our sole discretion, to modify or replace these Terms at any time. If a revision is material, we will try to provide at least 30 days' notice prior to any new terms taking effect."
        )
        
        // Contact Us
        TermsSection(
            title = "Contact Us",
            content = "If you have any questions about these Terms, please contact us at: support@northwindshop.example"
        )
    }
}

/**
 * The terms page: the white title and back arrow on a primaryColor bar, over the scrolling terms.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TermsAndConditionsScreen(onNavigateBack: () -> Unit) {
    // No containerColor is passed, so the body uses Scaffold's default container colour, unlike
    // AppSettingsScreen, which sets background. No actions are passed either, so the bar shows
    // only the back arrow and the title. content receives the inner padding, which
    // termsAndConditionsContent applies itself.
    Scaffold(
        topBar = {
            TopAppBar(
                title = termsAndConditionsTitle,
                navigationIcon = { IconButton(onClick = onNavigateBack, content = termsAndConditionsBackIcon) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = primaryColor)
            )
        },
        content = termsAndConditionsContent
    )
}

/** A titled section of the terms, laid out as the privacy policy's sections are. */
@Composable
fun TermsSection(title: String, content: String) = PrivacyPolicySection(title = title, content = content)
