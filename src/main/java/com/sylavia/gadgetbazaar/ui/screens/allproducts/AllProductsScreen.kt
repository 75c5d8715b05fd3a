/*
 * Shows the full product catalogue. Products, loading, error and refresh state come from
 * AllProductsViewModel. The grid/list choice and the sort and filter dialog flags live in local
 * Compose state. The search dialog flag lives in the view model's uiState instead. Each piece of
 * content, each dialog body and each action is a small class that is built and then called
 * straight away. The dialogs are declared after the main Column and appear only while their flag
 * is true.
 */
package com.sylavia.gadgetbazaar.ui.screens.allproducts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ViewList
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.sylavia.gadgetbazaar.ui.theme.GradientStart
import com.sylavia.gadgetbazaar.ui.theme.background
import com.sylavia.gadgetbazaar.ui.viewmodel.AllProductsViewModel

/**
 * Holds the 26 letters A to Z. It is built once when the file loads and passed to ProductsContent,
 * so recomposition never rebuilds it.
 */
private val alphabet = ('A'..'Z').toList()

/**
 * Every product, as a grid or a list, with the A-Z jump bar, scroll-to-top, pull to refresh, and
 * the sort, filter and search dialogs. Its constant slot contents stand in AllProductsScreenSingletons.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AllProductsScreen(
    onNavigateBack: () -> Unit,
    onProductClick: (String) -> Unit,
    viewModel: AllProductsViewModel = hiltViewModel()
) {
    // Shared lambdas with no captured state, so the same instances serve every recomposition.
    val singletons = AllProductsScreenSingletons
    // Reading .value from these State holders in composition subscribes this function, so each new
    // uiState emission recomposes it.
    val uiState = viewModel.uiState.collectAsState()
    val isRefreshing = viewModel.isRefreshing.collectAsState()
    // rememberSaveable keeps the grid/list choice across configuration changes. The flags below
    // use remember, so an open sort or filter dialog closes after a rotation.
    val isGridView = rememberSaveable { mutableStateOf(true) }
    val showGridAnimation = remember { mutableStateOf(false) }
    val showListAnimation = remember { mutableStateOf(false) }
    val showSortingDialog = remember { mutableStateOf(false) }
    val showFilteringDialog = remember { mutableStateOf(false) }
    // Both scroll states are remembered here, outside the view switch, so each keeps its own
    // position while the other view is shown.
    val gridScrollState = rememberLazyGridState()
    val listScrollState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // derivedStateOf reads only the active view's scroll state. Readers recompose only when the
    // Boolean flips: scrolling from index 3 to 7 keeps it true and triggers nothing.
    val showScrollToTop = remember {
        derivedStateOf {
            if (isGridView.value) gridScrollState.firstVisibleItemIndex > 0 else listScrollState.firstVisibleItemIndex > 0
        }
    }

    // Keyed on Unit, so this runs once each time the screen enters composition. If the view model
    // already holds products, no load is started.
    LaunchedEffect(Unit) {
        if (uiState.value.products.isEmpty()) LoadAllProductsAction(viewModel)()
    }
    // The view shown fades in whenever the user switches between grid and list.
    LaunchedEffect(isGridView.value) {
        showGridAnimation.value = isGridView.value
        showListAnimation.value = !isGridView.value
    }

    // The error text and pull-to-refresh area stack under the top bar and the Sort/Filter row
    // inside this Column.
    Column(modifier = Modifier.fillMaxSize().background(background)) {
        TopAppBar(
            title = { Text(text = "All Products", fontWeight = FontWeight.Bold) },
            navigationIcon = { IconButton(onClick = onNavigateBack, content = singletons.backArrowIcon) },
            actions = {
                IconButton(onClick = { viewModel.showSearchDialog() }, content = singletons.searchIcon)
                IconButton(onClick = { isGridView.value = !isGridView.value }) {
                    Icon(
                        imageVector = if (isGridView.value) Icons.AutoMirrored.Filled.ViewList else Icons.Filled.GridView,
                        contentDescription = if (isGridView.value) "List view" else "Grid view",
                        tint = Color.White
                    )
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = GradientStart, titleContentColor = Color.White)
        )
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            TextButton(onClick = { showSortingDialog.value = true }, content = singletons.sortButtonContent)
            TextButton(onClick = { showFilteringDialog.value = true }, content = singletons.filterButtonContent)
        }
        // A non-null error shows above the content without replacing it, so stale products stay
        // visible.
        uiState.value.error?.let { error ->
            Text(text = error, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(horizontal = 16.dp))
        }
        // The pull indicator follows isRefreshing, which is separate from isLoading. While
        // isLoading is true, a centred progress indicator replaces the content entirely.
        PullToRefreshBox(
            isRefreshing = isRefreshing.value,
            onRefresh = RefreshProductsAction(viewModel),
            modifier = Modifier.fillMaxSize()
        ) {
            if (uiState.value.isLoading) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = GradientStart)
            } else {
                // The arguments are positional and must match ProductsContent's constructor order.
                // The click lambda builds a new ProductClickAction on each click and calls it with
                // the product's id.
                ProductsContent(
                    isGridView, showGridAnimation, gridScrollState, uiState,
                    { product -> ProductClickAction(onProductClick, product)(product.id) },
                    showListAnimation, listScrollState, alphabet, scope, showScrollToTop
                )()
            }
        }
    }

    // Sorting options get showSortingDialog, so they can close the dialog themselves. Cancel is
    // the only button.
    if (showSortingDialog.value) {
        AlertDialog(
            onDismissRequest = SortingDialogDismiss(showSortingDialog),
            title = singletons.sortTitle,
            text = { SortingOptionsContent(uiState, viewModel, showSortingDialog)() },
            confirmButton = { SortingDialogCancelButton(showSortingDialog)() }
        )
    }
    // Reset runs resetFilters and closes the dialog in the same click. Cancel and tapping outside
    // both go through CloseFilterDialogAction.
    if (showFilteringDialog.value) {
        AlertDialog(
            onDismissRequest = CloseFilterDialogAction(showFilteringDialog),
            title = singletons.filterTitle,
            text = {
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    // The vertical scroll keeps long filter sections reachable within the dialog's
                    // height.
                    FilterSectionContent(uiState, viewModel)()
                }
            },
            confirmButton = { FilteringDialogApplyButton(viewModel, showFilteringDialog)() },
            dismissButton = {
                TextButton(
                    onClick = {
                        viewModel.resetFilters()
                        showFilteringDialog.value = false
                    },
                    content = singletons.resetLabel
                )
                TextButton(onClick = CloseFilterDialogAction(showFilteringDialog), content = singletons.cancelLabel)
            }
        )
    }
    // Visibility comes from the view model, so showSearchDialog and hideSearchDialog control this
    // dialog rather than a local flag.
    if (uiState.value.showSearchDialog) {
        AlertDialog(
            onDismissRequest = HideSearchDialogAction(viewModel),
            title = singletons.searchFieldLabel,
            text = { SearchFieldContent(uiState, viewModel)() },
            confirmButton = { SearchDialogConfirmButton(viewModel)() },
            dismissButton = { SearchDialogCancelButton(viewModel)() }
        )
    }
}

/** One row of the sort dialog. */
@Composable
fun SortingOption(label: String, selected: Boolean, onClick: () -> Unit) {
    // selectable makes the whole row one click target with selected semantics.
    Row(
        modifier = Modifier.fillMaxWidth().selectable(selected = selected, onClick = onClick).padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null onClick leaves taps to the row, so a single tap is handled once.
        RadioButton(selected = selected, onClick = null)
        Text(text = label, modifier = Modifier.padding(start = 8.dp))
    }
}

/** One check box of the filter dialog, toggled by a tap anywhere on its row. */
@Composable
fun FilterCheckBox(text: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // toggleable passes the negated value to onCheckedChange: a tap on a checked row sends false.
    Row(
        modifier = Modifier.fillMaxWidth().toggleable(value = checked, onValueChange = onCheckedChange).padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null onCheckedChange stops the box from handling taps itself, so the row's toggle is
        // the only handler.
        Checkbox(checked = checked, onCheckedChange = null)
        Text(text = text, modifier = Modifier.padding(start = 8.dp))
    }
}
