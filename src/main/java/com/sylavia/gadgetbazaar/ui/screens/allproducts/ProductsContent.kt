/*
 * Draws the body of the all-products screen: the product grid or list, an alphabet bar and a
 * scroll-to-top button, stacked in one full-size Box. The isGridView flag picks which layout is
 * composed, and each layout fades in or out with its own animation flag. The same grid and list
 * scroll states and the same isGridView are handed to LetterScrollAction and read by the button,
 * so a jump lands in whichever layout is showing. Because uiState.value is read while composing,
 * the letter bar recomposes when the product list changes.
 */
package com.sylavia.gadgetbazaar.ui.screens.allproducts

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.animation.core.tween
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylavia.gadgetbazaar.data.model.Product
import com.sylavia.gadgetbazaar.ui.theme.GradientStart
import com.sylavia.gadgetbazaar.ui.viewmodel.AllProductsViewModel.AllProductsUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ProductsContent(
    private val isGridView: MutableState<Boolean>,
    private val showGridAnimation: MutableState<Boolean>,
    private val gridScrollState: LazyGridState,
    private val uiState: State<AllProductsUiState>,
    private val onProductClick: (Product) -> Unit,
    private val showListAnimation: MutableState<Boolean>,
    private val listScrollState: LazyListState,
    private val alphabet: List<Char>,
    private val scope: CoroutineScope,
    private val showScrollToTop: State<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // Content (Grid or List) with animations
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // Only one branch is composed at a time, so the other layout's animation flag has no
            // effect while it is hidden.
            if (isGridView.value) {
                // Even in grid view the grid stays hidden until showGridAnimation turns true; the
                // fade takes 300 ms each way.
                AnimatedVisibility(
                    visible = showGridAnimation.value,
                    enter = fadeIn(animationSpec = tween(300)),
                    exit = fadeOut(animationSpec = tween(300))
                ) {
                    // The grid content is invoked with the AnimatedVisibilityScope, so it can use
                    // the enter and exit animation.
                    AnimatedGridContent(
                        gridScrollState = gridScrollState,
                        uiState = uiState,
                        onProductClick = onProductClick
                    )(this)
                }
            } else {
                // Mirrors the grid branch, but is driven by showListAnimation and shows the list
                // layout.
                AnimatedVisibility(
                    visible = showListAnimation.value,
                    enter = fadeIn(animationSpec = tween(300)),
                    exit = fadeOut(animationSpec = tween(300))
                ) {
                    // Receives the AnimatedVisibilityScope in the same way as the grid content.
                    AnimatedListContent(
                        listScrollState = listScrollState,
                        uiState = uiState,
                        onProductClick = onProductClick
                    )(this)
                }
            }

            // Alphabet navigation row; letters without matching products are disabled
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(end = 4.dp)
            ) {
                // The row sits on a white background at 80% opacity, so products scrolling
                // underneath stay faintly visible.
                Row(
                    modifier = Modifier
                        .background(
                            Color.White.copy(alpha = 0.8f),
                            shape = RoundedCornerShape(16.dp)
                        )
                        .padding(horizontal = 2.dp, vertical = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each letter scans every product, so the work is letters times products on
                    // each recomposition: 26 letters and 200 products make up to 5200 prefix
                    // checks.
                    alphabet.forEach { letter ->
                        val hasProduct = uiState.value.products.any {
                            // This is the same case-insensitive prefix rule LetterScrollAction
                            // uses, so an enabled letter finds a match unless the products change
                            // before the click.
                            it.name.startsWith(letter.toString(), ignoreCase = true)
                        }

                        // A letter with a match is bold and drawn in GradientStart; a letter
                        // without one is gray and normal weight.
                        Text(
                            text = letter.toString(),
                            color = if (hasProduct) GradientStart else Color.Gray,
                            fontSize = 10.sp,
                            fontWeight = if (hasProduct) FontWeight.Bold else FontWeight.Normal,
                            modifier = Modifier
                                .clickable(
                                    enabled = hasProduct,
                                    onClick = LetterScrollAction(
                                        scope = scope,
                                        uiState = uiState,
                                        letter = letter,
                                        gridScrollState = gridScrollState,
                                        listScrollState = listScrollState,
                                        isGridView = isGridView
                                    )
                                )
                                .padding(2.dp)
                        )
                    }
                }
            }

            // Scroll to top FAB
            AnimatedVisibility(
                visible = showScrollToTop.value,
                // The button aligns inside this box only, so the box takes the bottom-end corner.
                modifier = Modifier.align(Alignment.BottomEnd),
                enter = fadeIn() + slideInVertically(),
                exit = fadeOut() + slideOutVertically()
            ) {
                FloatingActionButton(
                    onClick = {
                        scope.launch {
                            // The view mode is read at click time, so the button resets the layout
                            // currently shown and leaves the other scroll position untouched.
                            if (isGridView.value) {
                                // scrollToItem jumps straight to index 0 without animating; it is
                                // a suspend call, so it has to run inside scope.launch.
                                gridScrollState.scrollToItem(0)
                            } else {
                                listScrollState.scrollToItem(0)
                            }
                        }
                    },
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(16.dp),
                    containerColor = GradientStart
                ) {
                    Icon(imageVector = Icons.Filled.KeyboardArrowUp, contentDescription = null)
                }
            }
        }
    }
}
