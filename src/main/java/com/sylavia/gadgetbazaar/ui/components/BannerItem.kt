package com.sylavia.gadgetbazaar.ui.components

/**
 * One slide of the home banner slider: the image shown and the page a tap opens.
 */
data class BannerItem(
    val imageUrl: String,
    val redirectUrl: String
)
