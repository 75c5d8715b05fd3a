package com.sylavia.gadgetbazaar.ui.screens.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.sylavia.gadgetbazaar.util.AdManager

/**
 * The banner ad, built and loaded by AdBannerViewFactory. Nothing shows while the settings/ads
 * document switches ads off (AdManager.adsEnabled).
 */
@Composable
fun AdBannerView(modifier: Modifier = Modifier) {
    if (AdManager.adsEnabled) {
        AndroidView(factory = AdBannerViewFactory, modifier = modifier.fillMaxWidth(), update = AdBannerViewUpdate)
    }
}
