package com.sylavia.gadgetbazaar.ui.screens.category

internal class ModernCategoryCardOnClick(
    private val onClick: kotlin.jvm.functions.Function0<kotlin.Unit>
) : kotlin.jvm.internal.Lambda<kotlin.Unit>(0), kotlin.jvm.functions.Function0<kotlin.Unit> {
    /**
     * Only forwards to the wrapped callback; nothing else runs on click.
     */
    public override fun invoke() {
        onClick.invoke()
    }
}
