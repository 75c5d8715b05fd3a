/*
 * Shows the home banners as swipeable pages, with each image loaded from its URL by Coil, and
 * reports taps by redirect URL.
 */
package com.sylavia.gadgetbazaar.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.sylavia.gadgetbazaar.ui.theme.gradientStart

/**
 * The home banners, one page each; a tap hands the banner's redirect URL to onBannerClick. Nothing
 * shows without banners.
 */
@Composable
fun BannerSlider(
    modifier: Modifier = Modifier,
    banners: List<BannerItem>,
    onBannerClick: (String) -> Unit
) {
    // Returning early means no pager or pager state is created, so an empty list takes up no space
    // at all.
    if (banners.isEmpty()) return
    val pagerState = rememberPagerState { banners.size }
    // The 16.dp horizontal content padding lets neighbouring pages peek in at the edges, 8.dp
    // apart.
    HorizontalPager(
        state = pagerState,
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp),
        pageSpacing = 8.dp
    ) { page ->
        val banner = banners[page]
        // Pages are numbered from 1 for screen readers, so page 0 is read as "Banner 1". Clipping
        // comes before background and clickable, so both keep the rounded corners. The
        // gradientStart colour shows until the image loads, or if it fails.
        AsyncImage(
            model = banner.imageUrl,
            contentDescription = "Banner ${page + 1}",
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxWidth()
                .height(160.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(gradientStart)
                .clickable { onBannerClick(banner.redirectUrl) }
        )
    }
}
