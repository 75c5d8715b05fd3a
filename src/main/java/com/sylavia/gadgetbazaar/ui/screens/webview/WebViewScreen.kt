/*
 * Hosts an Android WebView inside a Compose screen whose top bar shows the URL and a back button.
 * The view is built once in AndroidView's factory, which loads url at that moment. With no update
 * block, a later change of url on the same composition does not load a new page. The back button
 * only calls onBackClick; it does not step back through the page history.
 */
package com.sylavia.gadgetbazaar.ui.screens.webview

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.viewinterop.AndroidView
import com.sylavia.gadgetbazaar.ui.theme.primaryColor

/**
 * Shows the page at [url] inside the app, with the URL in the bar; links open in the same view.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WebViewScreen(url: String, onBackClick: () -> Unit) {
    // The title is capped at one line with an ellipsis, so a long URL is cut off instead of
    // growing the bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(url, color = Color.White, maxLines = 1, overflow = TextOverflow.Ellipsis) },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = Color.White)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = primaryColor)
            )
        }
    ) { padding ->
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    // Setting a plain WebViewClient keeps link taps loading inside this WebView
                    // rather than handing them to another app.
                    webViewClient = WebViewClient()
                    // JavaScript is switched on before loadUrl, so scripts on the very first page
                    // already run.
                    settings.javaScriptEnabled = true
                    // The load happens inside the factory, which runs when the view is created,
                    // not on each recomposition.
                    loadUrl(url)
                }
            },
            modifier = Modifier.padding(padding).fillMaxSize()
        )
    }
}
