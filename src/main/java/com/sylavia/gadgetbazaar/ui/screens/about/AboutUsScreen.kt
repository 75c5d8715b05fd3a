/*
 * Shows the About Us page under SupportTopBar, inside a scrolling column. The page has a shop
 * icon, the app name from resources, the installed version, and two fixed text sections laid out
 * by PolicyComponents. onBack is only passed to the top bar.
 */
package com.sylavia.gadgetbazaar.ui.screens.about

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Storefront
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylavia.gadgetbazaar.R
import com.sylavia.gadgetbazaar.ui.screens.settings.PolicyComponents
import com.sylavia.gadgetbazaar.ui.screens.support.SupportTopBar
import com.sylavia.gadgetbazaar.ui.theme.background
import com.sylavia.gadgetbazaar.ui.theme.primaryColor
import com.sylavia.gadgetbazaar.ui.theme.textPrimary
import com.sylavia.gadgetbazaar.ui.theme.textSecondary

/**
 * Who the shop is and what it offers, with the installed app's version.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AboutUsScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    // Flags 0 read the app's own package info. A null versionName becomes an empty string, so the
    // version line is simply left out rather than showing "Version null".
    val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    // The Scaffold padding comes before verticalScroll, so content scrolls below the top bar. The
    // 16dp padding comes after it, so that margin scrolls with the content.
    Scaffold(
        topBar = { SupportTopBar("About Us", onBack) },
        containerColor = background
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it.
            Icon(Icons.Filled.Storefront, contentDescription = null, modifier = Modifier.size(64.dp), tint = primaryColor)
            Text(stringResource(R.string.app_name), color = textPrimary, fontSize = 24.sp, fontWeight = FontWeight.Bold)
            // This line is shown only when a version name was found.
            if (version.isNotEmpty()) Text("Version $version", color = textSecondary, fontSize = 14.sp)
            // PolicySection takes a heading and one paragraph.
            PolicyComponents.PolicySection(
                "Who We Are",
                "Gadget Bazaar is an online store for smartphones, laptops, audio and other gadgets from the brands you know, delivered across India."
            )
            // PolicySectionWithBox takes a heading and a list of lines, and the five offers here
            // are fixed strings.
            PolicyComponents.PolicySectionWithBox(
                "What We Offer",
                listOf(
                    "Genuine products with brand warranty",
                    "Flash sales and discounts every day",
                    "Cash on Delivery on every order",
                    "Easy returns within 7 days of delivery",
                    "Rewards for referring your friends"
                )
            )
        }
    }
}
