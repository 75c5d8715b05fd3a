package com.sylavia.gadgetbazaar.ui.screens.support

import t1.f_2

/**
 * Equality covers every field, including the order and contents of faqs.
 */
data class FaqCategory(val id: String, val title: String, val icon: f_2, val faqs: List<Faq>)
