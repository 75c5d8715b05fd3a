/*
 * Banner with image, link, order value and active flag, active by default.
 */
package com.sylavia.gadgetbazaar.data.model

data class Banner(
    val id: String = "",
    val imageUrl: String = "",
    val webUrl: String = "https://portal.example/",
    val order: Int = 0,
    val active: Boolean = true
)
