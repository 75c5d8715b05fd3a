/*
 * Renders the category screen body from a CategoryUiState held in a Compose State, choosing the
 * loading, error or grid branch on each recomposition. Because uiState.value is read inside the
 * composable, a new state from the view model redraws the box. The grid's list comes from
 * viewModel.getFilteredCategories(), not from the ui state. That list, the coroutine scope and the
 * click callback go to CategoryGridContent, which supplies the LazyVerticalGrid's items.
 */
package com.sylavia.gadgetbazaar.ui.screens.category

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylavia.gadgetbazaar.ui.theme.secondaryColor
import com.sylavia.gadgetbazaar.ui.viewmodel.CategoryUiState
import com.sylavia.gadgetbazaar.ui.viewmodel.CategoryViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Shows one of three states: a spinner, an error message, or the category grid.
 */
internal class CategoryScreenContent(
    private val viewModel: CategoryViewModel,
    private val uiState: State<CategoryUiState>,
    private val coroutineScope: CoroutineScope,
    private val onCategoryClick: (String) -> Unit
) {
    /**
     * Declared as an operator, so a holder of this object calls it like a function; the branches
     * are checked in order: loading, then error, then grid.
     */
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // The 30dp top padding sits on the outer box, so it applies to all three branches alike.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 30.dp)
        ) {
            // Read before the branch, so the grid always uses the view model's current filtered
            // list.
            val filteredCategories = viewModel.getFilteredCategories()
            // Loading takes priority, so a stale error stays hidden while a reload runs.
            if (uiState.value.isLoading) {
                // This inner box fills the outer one and centres its child, so the spinner sits in
                // the middle of the area below the padding.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // Fixed at 48dp in the theme's secondary colour.
                    CircularProgressIndicator(
                        modifier = Modifier.size(48.dp),
                        color = secondaryColor
                    )
                }
            } else if (uiState.value.error != null) {
                // Reached only when isLoading is false and error holds a message.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // Shown as given, in red at 16sp and centred with 16dp padding, so a long
                    // message wraps within the screen width.
                    Text(
                        text = uiState.value.error
                            ?: "An error occurred",
                        color = Color.Red,
                        fontSize = 16.sp,
                        modifier = Modifier.padding(16.dp),
                        textAlign = TextAlign.Center
                    )
                }
            } else {
                // Two fixed columns at every width; padding is start, top, end, bottom.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(
                        16.dp,
                        8.dp,
                        16.dp,
                        8.dp
                    ),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    content = CategoryGridContent(
                        filteredCategories,
                        coroutineScope,
                        onCategoryClick
                    )
                )
            }
        }
    }
}
