package com.sylavia.gadgetbazaar.ui.screens.home

/** Forwards brand-card clicks to [onBrandClick] with this item's [brand] name baked in. */
internal class BrandClickAction(
    private val onBrandClick: (String) -> Unit,
    private val brand: String,
) : Function0<Unit> {
    /**
     * Instances are remembered per item, so the brand stays fixed between rebuilds.
     */
    override fun invoke() = onBrandClick(brand)
}
