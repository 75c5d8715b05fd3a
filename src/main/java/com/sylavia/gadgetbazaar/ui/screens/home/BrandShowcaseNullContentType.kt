/*
 * Content-type function that ignores its argument and always returns null.
 */
package com.sylavia.gadgetbazaar.ui.screens.home

object BrandShowcaseNullContentType : Function1<Any?, Nothing?> {
    override fun invoke(it: Any?): Nothing? = null
}
