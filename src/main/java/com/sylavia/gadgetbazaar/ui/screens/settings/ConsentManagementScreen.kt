/*
 * Lets the user toggle consent for personalised ads, analytics and marketing, and request an
 * export or deletion of their data. Everything shown comes from ConsentViewModel's consentState,
 * and each control calls a ViewModel method, so the screen holds no state of its own. The
 * isLoading flag shows a progress bar and disables both data buttons, while the switches stay
 * enabled. ConsentSwitch renders each toggle as a list row with a trailing switch.
 */
package com.sylavia.gadgetbazaar.ui.screens.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.sylavia.gadgetbazaar.ui.theme.background
import com.sylavia.gadgetbazaar.ui.theme.primaryColor
import com.sylavia.gadgetbazaar.ui.theme.textPrimary
import com.sylavia.gadgetbazaar.ui.theme.textSecondary
import com.sylavia.gadgetbazaar.ui.viewmodel.ConsentViewModel

/**
 * The color is fixed white and stays the same whether the theme is light or dark.
 */
@OptIn(ExperimentalMaterial3Api::class)
private val consentManagementTitle: @Composable () -> Unit = {
    Text("Privacy Settings", color = Color.White)
}

/**
 * The arrow mirrors for right-to-left layouts. "Back" is read aloud by accessibility services.
 */
@OptIn(ExperimentalMaterial3Api::class)
private val consentManagementBackIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Back",
        tint = Color.White
    )
}

/**
 * The user's privacy choices as ConsentViewModel keeps them: a switch for personalised ads,
 * analytics and marketing, and the data export and deletion requests, which wait while one runs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConsentManagementScreen(onNavigateBack: () -> Unit, viewModel: ConsentViewModel = hiltViewModel()) {
    // collectAsState keeps collecting for as long as the composable is in composition, whatever
    // the lifecycle state, unlike collectAsStateWithLifecycle.
    val state by viewModel.consentState.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = consentManagementTitle,
                navigationIcon = { IconButton(onClick = onNavigateBack, content = consentManagementBackIcon) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = primaryColor)
            )
        },
        containerColor = background
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The bar appears at the top of the list only while isLoading is true, and it pushes
            // the rest of the list down by its height.
            if (state.isLoading) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            Text("Your Choices", color = textPrimary, fontWeight = FontWeight.Bold)
            // Each switch is controlled: a tap passes the new value to the ViewModel method, and
            // the switch moves only once consentState reports the updated flag.
            ConsentSwitch("Personalized Ads", "Ads based on your interests", state.personalizedAdsEnabled, viewModel::updatePersonalizedAdsConsent)
            ConsentSwitch("Analytics", "Help us improve the app with usage data", state.analyticsEnabled, viewModel::updateAnalyticsConsent)
            ConsentSwitch("Marketing", "Offers and news about our products", state.marketingEnabled, viewModel::updateMarketingConsent)
            Text("Your Data", color = textPrimary, fontWeight = FontWeight.Bold)
            // Disabled while isLoading, so a second export or deletion request cannot start while
            // one is in progress.
            Button(
                onClick = viewModel::requestDataExport,
                enabled = !state.isLoading,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = primaryColor)
            ) { Text("Request Data Export") }
            // This button has the same loading guard as the export button; the red text sets
            // deletion apart but is a fixed color, not taken from the theme.
            OutlinedButton(
                onClick = viewModel::requestDataDeletion,
                enabled = !state.isLoading,
                modifier = Modifier.fillMaxWidth()
            ) { Text("Request Data Deletion", color = Color.Red) }
        }
    }
}

/**
 * A stateless row: checked is the only source for the switch position, and onCheckedChange
 * receives the toggled value.
 */
@Composable
private fun ConsentSwitch(title: String, description: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // ListItem places the title and the secondary-colored description at the start and the switch
    // in the trailing slot; the row itself has no click handler, so only the switch toggles.
    ListItem(
        headlineContent = { Text(title) },
        supportingContent = { Text(description, color = textSecondary) },
        trailingContent = { Switch(checked = checked, onCheckedChange = onCheckedChange) }
    )
}
