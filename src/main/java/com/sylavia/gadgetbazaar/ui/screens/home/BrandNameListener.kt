/*
 * Wraps the brand navigation callback and passes each brand name to it unchanged.
 */
package com.sylavia.gadgetbazaar.ui.screens.home

internal class BrandNameListener(
    private val onNavigateToBrand: Function1<String, Unit>,
) : Function1<String, Unit> {
    override fun invoke(brandName: String) {
        onNavigateToBrand(brandName)
    }
}
