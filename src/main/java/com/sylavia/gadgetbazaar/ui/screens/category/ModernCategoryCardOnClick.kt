/*
 * Wraps a click callback and forwards each invocation to it unchanged.
 */
package com.sylavia.gadgetbazaar.ui.screens.category

internal class ModernCategoryCardOnClick(
    private val onClick: () -> Unit
) : () -> Unit {
    public override fun invoke() {
        onClick.invoke()
    }
}
