/*
 * Groups a list of question-and-answer entries under an identifier, a title and a vector icon.
 */
package com.sylavia.gadgetbazaar.ui.screens.support

import androidx.compose.ui.graphics.vector.ImageVector

data class FaqCategory(val id: String, val title: String, val icon: ImageVector, val faqs: List<Faq>)
