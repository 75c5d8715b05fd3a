/*
 * Renders one grid cell by taking the category at the given index, animating it in, and wrapping
 * it in a ModernCategoryCard whose click action carries that category. A remembered visibility
 * flag starts false, a LaunchedEffect sets it after a delay that grows with the index, and both
 * scale and alpha animate toward targets chosen by that flag.
 */
package com.sylavia.gadgetbazaar.ui.screens.category

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import com.sylavia.gadgetbazaar.data.model.Category
import kotlinx.coroutines.CoroutineScope

internal class CategoryItemContent(
    private val items: List<Category>,
    private val coroutineScope: CoroutineScope,
    private val onCategoryClick: (String) -> Unit
) {
    @Composable
    operator fun invoke(
        item: LazyGridItemScope,
        index: Int
    ) {
        val category = items[index]
        // Staggered entrance: each item becomes visible 50 ms after the previous one
        val animDelay = index * 50L
        val itemVisible = remember { mutableStateOf(false) }
        // Keyed on a constant, the effect starts once when the cell enters composition, not on
        // recomposition; index 10 waits 500 ms.
        LaunchedEffect(true) { categoryItemVisibleDelay(animDelay, itemVisible) }
        // Springs from 0.8 to 1.0, and a damping ratio below 1 overshoots before settling.
        val scale by animateFloatAsState(
            targetValue = if (itemVisible.value) 1.0f else 0.8f,
            animationSpec = spring(dampingRatio = 0.5f, stiffness = 200.0f),
            label = "scale"
        )
        val alpha by animateFloatAsState(
            targetValue = if (itemVisible.value) 1.0f else 0.0f,
            label = "alpha"
        )
        Box(
            modifier = Modifier.scale(scale).alpha(alpha)
        ) {
            ModernCategoryCard(
                CategoryItem(
                    category.name,
                    category.imageUrl,
                    getCategoryIconName(category.name)
                ),
                CategoryClickAction(
                    coroutineScope,
                    onCategoryClick,
                    category
                )
            )
        }
    }
}
