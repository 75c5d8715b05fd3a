/*
 * Builds the home screen's lazy list. Applied to a LazyListScope, it adds the header, banner,
 * brand, category, popular and flash-sale items, then a product area chosen from the current
 * HomeUiState. Each section helper is built from the navigation callbacks and the shared State
 * holder, then invoked at once with its item scope. Which product branch is used is decided from
 * uiState.value when the list is built, while item lambdas read the state again when they compose.
 * The view model is reached only from the View All and retry actions.
 */
package com.sylavia.gadgetbazaar.ui.screens.home

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.sylavia.gadgetbazaar.ui.components.DataLoadErrorScreen
import com.sylavia.gadgetbazaar.ui.components.NewArrivalsSection
import com.sylavia.gadgetbazaar.ui.theme.TextSecondary
import com.sylavia.gadgetbazaar.ui.viewmodel.HomeUiState
import com.sylavia.gadgetbazaar.ui.viewmodel.HomeViewModel

/**
 * Because it is a (LazyListScope) -> Unit, an instance can be passed directly as lazy list
 * content, and keeping the State holder rather than a HomeUiState value lets each item read the
 * latest state.
 */
internal class HomeScreenLazyContent(
    private val uiState: State<HomeUiState>,
    private val context: Context,
    private val onNavigateToProductDetail: (String) -> Unit,
    private val onNavigateToBrand: (String) -> Unit,
    private val onNavigateToCategoryDetail: (String) -> Unit,
    private val viewModel: HomeViewModel,
    private val onNavigateToAllProducts: () -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Header section
        scope.item {
            // Settings is shown only once isLoading is false.
            HomeHeader(
                showSettings = !uiState.value.isLoading,
                context = context
            )
        }
        
        scope.item {
            // Builds the banner helper and calls it with this LazyItemScope in one expression, the
            // same pattern the next sections use.
            BannerSliderItem(uiState, context)(this)
        }
        
        // Brands section
        scope.item {
            BrandShowcaseItem(onNavigateToBrand, uiState)(this)
        }
        
        // Categories section
        scope.item {
            CategoriesSectionItem(onNavigateToCategoryDetail, uiState)(this)
        }
        
        // Popular Products section
        scope.item {
            PopularProductsItem(onNavigateToProductDetail, uiState)(this)
        }
        
        // Special Offers section
        scope.item {
            FlashSaleSectionItem(onNavigateToProductDetail, uiState)(this)
        }
        
        // Products section
        if (uiState.value.isLoading) {
            // Exactly one branch runs: one loading placeholder, two product items, or one empty or
            // error item.
            scope.item {
                LoadingContent()
            }
        } else if (uiState.value.products.isNotEmpty()) {
            // Show products with a clear header
            scope.item {
                FeaturedProductsItem(onNavigateToProductDetail, uiState)(this)
            }
            
            // Show the enhanced NewArrivalsSection with a "View All" option
            scope.item {
                Spacer(modifier = Modifier.height(12.dp))
                
                // View All calls loadAllProductsSortedByName on the view model before
                // onNavigateToAllProducts, so the load request is made before leaving this screen.
                NewArrivalsSection(
                    products = uiState.value.products,
                    onProductClick = onNavigateToProductDetail,
                    onViewAllClick = {
                        // Load all products sorted by name and navigate to the all products screen
                        viewModel.loadAllProductsSortedByName()
                        // Navigate to the all products screen
                        onNavigateToAllProducts()
                    },
                    isLoading = uiState.value.isLoading
                )
            }
        } else {
            scope.item {
                // Reached when not loading and products is empty: a non-null error gives a retry
                // screen that calls refreshAllData, otherwise a centered message.
                if (uiState.value.error != null) {
                    DataLoadErrorScreen(
                        onRetry = { viewModel.refreshAllData() }
                    )
                } else {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(32.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "No products found",
                            color = TextSecondary,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                }
            }
        }
    }
}
