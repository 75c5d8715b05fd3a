/*
 * Holds one question with its answer text; as a data class, two entries with equal text compare
 * equal.
 */
package com.sylavia.gadgetbazaar.ui.screens.support

data class Faq(val question: String, val answer: String)
