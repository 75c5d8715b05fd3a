/*
 * Holds a category whose properties all have defaults, with priority starting at 0.
 */
package com.sylavia.gadgetbazaar.data.model

data class Category(
    val id: String = "",
    val name: String = "",
    val priority: Int = 0,
    val imageUrl: String = ""
)
