package com.sylavia.gadgetbazaar.ui.screens.category

internal class ModernCategoryCardOnClick(
    private val onClick: () -> Unit
) : kotlin.jvm.internal.Lambda<kotlin.Unit>(0), () -> Unit {
    /**
     * Only forwards to the wrapped callback; nothing else runs on click.
     */
    public override fun invoke() {
        onClick.invoke()
    }
}
