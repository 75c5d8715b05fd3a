/*
 * Backs a screen that lists every product. Each load takes the first value of
 * ProductRepository.getAllProducts(), caches the unfiltered list in _allProducts and publishes one
 * AllProductsUiState through uiState, with a separate isRefreshing flag for pull-to-refresh. The
 * filter and search setters only record choices in the state. The visible list changes only when
 * applyFilters() or searchProducts() runs: each filters _allProducts by category, effective price
 * band, discount and query, then sorts the result. Loads run in viewModelScope, while filtering
 * and sorting run synchronously on the caller's thread.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylavia.gadgetbazaar.data.model.Product
import com.sylavia.gadgetbazaar.data.repository.ProductRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AllProductsViewModel @Inject constructor(
    private val productRepository: ProductRepository
) : ViewModel() {

    /**
     * products is the list shown in sorted order, and filteredProducts is the filter result that
     * setSortOption re-sorts. After applyFilters() or searchProducts(), filteredProducts holds the
     * filter result in its unsorted order, and after resetFilters it holds all of _allProducts.
     */
    data class AllProductsUiState(
        val isLoading: Boolean = false,
        val products: List<Product> = emptyList(),
        val filteredProducts: List<Product> = emptyList(),
        val error: String? = null,
        val categories: List<String> = emptyList(),

        // Filtering options
        val selectedCategories: Set<String> = emptySet(),
        val priceRange: PriceRange = PriceRange.ALL,
        val onlyDiscounted: Boolean = false,
        val sortOption: SortOption = SortOption.NAME_ASC,

        // Search dialog
        val searchQuery: String = "",
        val showSearchDialog: Boolean = false
    )

    /**
     * The bands are half-open and compare the effective price (discountedPrice when hasDiscount,
     * otherwise price) in applyFilters. For example, 10000 falls in BETWEEN_10K_30K, and 9999
     * falls in UNDER_10K.
     */
    enum class PriceRange {
        ALL, UNDER_10K, BETWEEN_10K_30K, BETWEEN_30K_50K, ABOVE_50K
    }

    enum class SortOption {
        NAME_ASC, NAME_DESC, PRICE_ASC, PRICE_DESC, NEWEST
    }

    private val _uiState = MutableStateFlow(AllProductsUiState())
    val uiState: StateFlow<AllProductsUiState> = _uiState.asStateFlow()

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    /**
     * Holds the unfiltered list from the last successful load, and is the source for every filter
     * and reset. It stays empty until a load succeeds, so filtering before that yields an empty
     * list.
     */
    private var _allProducts: List<Product> = emptyList()

    init {
        // Only categories are fetched at start; the product list waits until loadAllProducts or
        // another loader is called.
        loadCategories()
    }

    private fun loadCategories() {
        viewModelScope.launch {
            try {
                // first() takes one snapshot of the flow, so later repository emissions do not
                // update the categories. On failure the state keeps its empty category list.
                val allProducts = productRepository.getAllProducts().first()
                val categories = extractCategories(allProducts)

                _uiState.update { it.copy(categories = categories) }
            } catch (e: Exception) {
                // Silent fail for categories
            }
        }
    }

    // Distinct categories of the given products, sorted
    private fun extractCategories(products: List<Product>): List<String> {
        return products.map { it.category }
            .distinct()
            .sorted()
    }

    fun loadAllProducts() {
        // Clears any earlier error before loading so the screen does not show both a spinner and a
        // stale message.
        _uiState.update { it.copy(isLoading = true, error = null) }

        viewModelScope.launch {
            try {
                val allProducts = productRepository.getAllProducts().first()
                _allProducts = allProducts
                
                // Extract categories
                val categories = extractCategories(allProducts)
                
                // Apply current sort option to the products
                val sortedProducts = sortProducts(allProducts, _uiState.value.sortOption)

                // Both lists get the full sorted catalog, so filter selections already in the
                // state take effect only on the next applyFilters() or searchProducts().
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        products = sortedProducts,
                        filteredProducts = sortedProducts,
                        categories = categories
                    )
                }
            } catch (e: Exception) {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        error = e.message ?: "Failed to load products"
                    )
                }
            }
        }
    }

    fun refreshProducts() {
        // Uses the separate isRefreshing flag rather than isLoading, and resets it on both the
        // success and failure paths.
        _isRefreshing.value = true
        viewModelScope.launch {
            try {
                val allProducts = productRepository.getAllProducts().first()

                // Update both the products list and filtered products
                _allProducts = allProducts

                // Extract categories
                val categories = extractCategories(allProducts)

                // Unlike loadAllProducts, a refresh keeps the user's current category, price,
                // discount and search choices.
                val filteredProducts = applyFilters(allProducts)
                val sortedProducts = sortProducts(filteredProducts, _uiState.value.sortOption)
                
                _uiState.update {
                    it.copy(
                        products = sortedProducts,
                        filteredProducts = sortedProducts,
                        categories = categories
                    )
                }
                
                _isRefreshing.value = false
            } catch (e: Exception) {
                _uiState.update {
                    it.copy(error = e.message ?: "Failed to refresh products")
                }
                _isRefreshing.value = false
            }
        }
    }

    /**
     * Forces NAME_ASC into the state, so later sorts and filters keep name order. It does not
     * touch isLoading or error, and a failure leaves the state as it was.
     */
    fun loadAllProductsSortedByName() {
        viewModelScope.launch {
            try {
                val products = productRepository.getAllProducts()
                    .first()
                    .sortedBy { it.name }
                
                // Store all products and update UI
                _allProducts = products
                
                _uiState.update { 
                    it.copy(
                        products = products,
                        filteredProducts = products,
                        sortOption = SortOption.NAME_ASC
                    )
                }
            } catch (e: Exception) {
                // Errors are ignored
            }
        }
    }

    // Filter application
    private fun applyFilters(products: List<Product> = _allProducts): List<Product> {
        var filteredList = products

        // An empty category set means no category filter. Otherwise a product's category must
        // exactly match one of the selected entries.
        if (_uiState.value.selectedCategories.isNotEmpty()) {
            filteredList = filteredList.filter { it.category in _uiState.value.selectedCategories }
        }

        filteredList = when (_uiState.value.priceRange) {
            PriceRange.ALL -> filteredList
            PriceRange.UNDER_10K -> filteredList.filter {
                val effectivePrice = if (it.hasDiscount) it.discountedPrice else it.price
                effectivePrice < 10000
            }

            PriceRange.BETWEEN_10K_30K -> filteredList.filter {
                val effectivePrice = if (it.hasDiscount) it.discountedPrice else it.price
                effectivePrice >= 10000 && effectivePrice < 30000
            }

            PriceRange.BETWEEN_30K_50K -> filteredList.filter {
                val effectivePrice = if (it.hasDiscount) it.discountedPrice else it.price
                effectivePrice >= 30000 && effectivePrice < 50000
            }

            PriceRange.ABOVE_50K -> filteredList.filter {
                val effectivePrice = if (it.hasDiscount) it.discountedPrice else it.price
                effectivePrice >= 50000
            }
        }

        if (_uiState.value.onlyDiscounted) {
            filteredList = filteredList.filter { it.hasDiscount }
        }

        // Apply search query filter if present
        if (_uiState.value.searchQuery.isNotEmpty()) {
            val query = _uiState.value.searchQuery.lowercase()
            filteredList = filteredList.filter { product ->
                product.name.lowercase().contains(query) ||
                        product.brand.lowercase().contains(query) ||
                        product.category.lowercase().contains(query) ||
                        product.description.lowercase().contains(query)
            }
        }

        // We'll return filtered list without sorting
        return filteredList
    }

    /**
     * The list is filtered and then sorted. filteredProducts keeps the unsorted filter result so
     * setSortOption can re-sort it later.
     */
    fun applyFilters() {
        // Apply filters and sort
        val filtered = applyFilters(_allProducts)
        val sorted = sortProducts(filtered, _uiState.value.sortOption)
        _uiState.update { it.copy(products = sorted, filteredProducts = filtered) }
    }

    // Helper method to sort products based on the selected sort option
    private fun sortProducts(products: List<Product>, sortOption: SortOption): List<Product> {
        // Name order uses String's natural comparison, which is case-sensitive: "Zeta" sorts
        // before "alpha" because uppercase code points are lower. The price options use the same
        // effective price as the price-band filter.
        return when (sortOption) {
            SortOption.NAME_ASC -> products.sortedBy { it.name }
            SortOption.NAME_DESC -> products.sortedByDescending { it.name }
            SortOption.PRICE_ASC -> products.sortedBy {
                if (it.hasDiscount) it.discountedPrice else it.price
            }
            SortOption.PRICE_DESC -> products.sortedByDescending {
                if (it.hasDiscount) it.discountedPrice else it.price
            }
            SortOption.NEWEST -> products.sortedByDescending { it.createdAt }
        }
    }

    fun setSortOption(sortOption: SortOption) {
        // The option is stored first so later filter calls reuse it. Only products changes here,
        // and filteredProducts keeps its order.
        _uiState.update { it.copy(sortOption = sortOption) }

        // Apply sort to already filtered products
        val filteredProducts = _uiState.value.filteredProducts
        val sortedProducts = sortProducts(filteredProducts, sortOption)

        _uiState.update { it.copy(products = sortedProducts) }
    }

    fun addCategoryFilter(category: String) {
        // The set is copied so the state receives a new instance. Adding a category that is
        // already selected changes nothing.
        val currentFilters = _uiState.value.selectedCategories.toMutableSet()
        currentFilters.add(category)
        // Like the other filter setters, this only records the choice; call applyFilters() to
        // update the list.
        _uiState.update { it.copy(selectedCategories = currentFilters) }
    }

    fun removeCategoryFilter(category: String) {
        val currentFilters = _uiState.value.selectedCategories.toMutableSet()
        currentFilters.remove(category)
        _uiState.update { it.copy(selectedCategories = currentFilters) }
    }

    fun setPriceRange(priceRange: PriceRange) {
        _uiState.update { it.copy(priceRange = priceRange) }
    }

    fun setDiscountFilter(onlyDiscounted: Boolean) {
        _uiState.update { it.copy(onlyDiscounted = onlyDiscounted) }
    }

    fun resetFilters() {
        // Clears every filter and the search query but keeps sortOption.
        _uiState.update {
            it.copy(
                selectedCategories = emptySet(),
                priceRange = PriceRange.ALL,
                onlyDiscounted = false,
                searchQuery = ""
            )
        }
        // Sort all products
        val sorted = sortProducts(_allProducts, _uiState.value.sortOption)
        // filteredProducts becomes the raw cache in load order, while products gets the sorted
        // copy.
        _uiState.update { it.copy(products = sorted, filteredProducts = _allProducts) }
    }

    // Search functionality
    fun showSearchDialog() {
        _uiState.update { it.copy(showSearchDialog = true) }
    }

    fun hideSearchDialog() {
        _uiState.update { it.copy(showSearchDialog = false) }
    }

    fun updateSearchQuery(query: String) {
        // Only stores the text; the list is filtered when searchProducts() runs.
        _uiState.update { it.copy(searchQuery = query) }
    }

    /**
     * Uses the same steps as applyFilters(), so the search query is combined with every active
     * category, price and discount filter.
     */
    fun searchProducts() {
        // Apply filters and sort
        val filtered = applyFilters(_allProducts)
        val sorted = sortProducts(filtered, _uiState.value.sortOption)
        _uiState.update { it.copy(products = sorted, filteredProducts = filtered) }
    }
}
