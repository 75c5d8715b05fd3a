/*
 * Builds the app settings page as a Scaffold with a top bar and one list row. The bar's back arrow
 * calls onNavigateBack, and both the bar's support action and the row call onNavigateToSupport.
 * The bar slots come from file-level composable lambdas, so the same lambda instance is passed on
 * every recomposition. The screen keeps no state of its own, and the caller decides where each
 * callback leads.
 */
package com.sylavia.gadgetbazaar.ui.screens.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Support
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.ui.Modifier
import com.sylavia.gadgetbazaar.ui.theme.background
import com.sylavia.gadgetbazaar.ui.theme.primaryColor

/**
 * The title is white text set on the Text itself, so it stays white whatever title colour the
 * bar's colour set provides for the primaryColor container.
 */
@OptIn(ExperimentalMaterial3Api::class)
private val appSettingsTitle: @Composable () -> Unit = { Text("App Settings", color = Color.White) }
/**
 * Used as the content of the back IconButton, with the tint fixed white to match the title.
 */
@OptIn(ExperimentalMaterial3Api::class)
private val appSettingsBackIcon: @Composable () -> Unit = { Icon(
    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
    contentDescription = "Back",
    tint = Color.White
) }
/**
 * No tint is given, so the icon takes the content colour provided by the enclosing IconButton and
 * bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
private val appSettingsSupportIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Support,
        contentDescription = "Navigate to Support"
    )
}

/**
 * The app's settings: a white title and back arrow on a primaryColor bar, and the way to Support,
 * both as the bar's action and as a row.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppSettingsScreen(onNavigateBack: () -> Unit, onNavigateToSupport: () -> Unit) {
    // The padding from Scaffold covers the top bar's height and insets, and the Column applies it
    // so the row is not drawn under the bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = appSettingsTitle,
                navigationIcon = { IconButton(onClick = onNavigateBack, content = appSettingsBackIcon) },
                actions = { IconButton(onClick = onNavigateToSupport, content = appSettingsSupportIcon) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = primaryColor)
            )
        },
        containerColor = background
    ) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            // The whole row is clickable and fires the same callback as the bar's action icon, so
            // both lead to the same place.
            ListItem(
                headlineContent = { Text("Help & Support") },
                supportingContent = { Text("Help Center, feedback and our policies") },
                modifier = Modifier.clickable(onClick = onNavigateToSupport)
            )
        }
    }
}
