package com.sylavia.gadgetbazaar.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.sylavia.gadgetbazaar.data.model.Product

/** One showcase item: a non-empty brand's [BrandCard]. */
class BrandShowcaseItemContent(
    private val items: List<String>,
    private val brandProductMap: Map<String, List<Product>>,
    private val onBrandClick: (String) -> Unit,
    private val dirty: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        flags: Int,
    ) {
        var flags = flags
        // Bits 0x6 record whether itemScope changed; they are only computed when the caller left
        // them unset.
        if (flags and 0x6 == 0) {
            flags = flags or if (composer.changed(itemScope)) 4 else 2
        }
        if (flags and 0x30 == 0) {
            flags = flags or if (composer.changed(index)) 0x20 else 0x10
        }
        // Skip only when itemScope and index are both unchanged and the composer allows skipping.
        if (flags and 0x93 == 0x92 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val brand = items[index]
        // A brand missing from the map counts as empty, so no card is drawn.
        val products = brandProductMap[brand] ?: emptyList()
        if (products.isNotEmpty()) {
            val count = products.size
            val thumb = products.firstOrNull()?.imageUrl ?: ""
            // Rebuild the click action when onBrandClick or brand changes; otherwise reuse the
            // remembered one.
            val invalid = composer.changed(onBrandClick) or composer.changed(brand)
            val onClick: () -> Unit =
                composer.rememberedValue().let {
                    if (invalid || it == Composer.Empty) {
                        BrandClickAction(onBrandClick, brand).also { composer.updateRememberedValue(it) }
                    } else {
                        it
                    }
                } as () -> Unit
            BrandCard(
                brand = brand,
                productCount = count,
                imageUrl = thumb,
                onClick = onClick,
                composer = composer,
                modifier = (flags and 0xe) shr 3 and 0xe,
            )
        }
    }
}
