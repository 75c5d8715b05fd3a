/*
 * Adapts a one-string callback so that a tapped URL opens outside the app through BrowserUtils,
 * using the context captured at construction.
 */
package com.sylavia.gadgetbazaar.ui.screens.home

import android.content.Context

import com.sylavia.gadgetbazaar.util.BrowserUtils.INSTANCE as BrowserUtils

internal class BannerUrlListener(
    private val context: Context,
) : Function1<String, Unit> {
    override fun invoke(url: String) {
        BrowserUtils.openUrlInExternalBrowser(context, url)
    }
}
