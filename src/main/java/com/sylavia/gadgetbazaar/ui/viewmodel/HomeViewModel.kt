package com.sylavia.gadgetbazaar.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylavia.gadgetbazaar.data.model.Category
import com.sylavia.gadgetbazaar.data.model.Product
import com.sylavia.gadgetbazaar.data.repository.BannerRepository
import com.sylavia.gadgetbazaar.data.repository.BrandRepository
import com.sylavia.gadgetbazaar.data.repository.CategoryRepository
import com.sylavia.gadgetbazaar.data.repository.FirebaseBrandRepository
import com.sylavia.gadgetbazaar.data.repository.FlashSaleRepository
import com.sylavia.gadgetbazaar.data.repository.ProductRepository
import com.sylavia.gadgetbazaar.ui.components.BannerItem
import com.sylavia.gadgetbazaar.util.FirebaseManager.INSTANCE as FirebaseManager
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import javax.inject.Inject

/**
 * Holds the home screen state. Each load writes only its own fields of HomeUiState, so sources can
 * arrive in any order.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    internal val productRepository: ProductRepository,
    private val bannerRepository: BannerRepository,
    private val flashSaleRepository: FlashSaleRepository,
    private val categoryRepository: CategoryRepository,
    private val brandRepository: BrandRepository
) : ViewModel() {

    /**
     * Shared by every instance and shown until the repository delivers a non-empty list.
     */
    companion object {
        // Default banners shown before the repository delivers any
        private val defaultBanners = listOf(
            BannerItem(
                imageUrl = "https://images.unsplash.com/photo-1601972599720-36938d4ecd31?q=80&w=1000&auto=format&fit=crop",
                redirectUrl = "https://promo.example/"
            ),
            BannerItem(
                imageUrl = "https://images.unsplash.com/photo-1517336714731-489689fd1ca8?q=80&w=1000&auto=format&fit=crop",
                redirectUrl = "https://promo.example/"
            ),
            BannerItem(
                imageUrl = "https://images.unsplash.com/photo-1511707171634-5f897ff02aa9?q=80&w=1000&auto=format&fit=crop",
                redirectUrl = "https://promo.example/"
            )
        )
    }

    /**
     * Every update is a read-copy-write of the whole state. Each writer changes its own fields and
     * carries the rest over from the latest snapshot.
     */
    internal val _uiState = MutableStateFlow(HomeUiState())
    val uiState: StateFlow<HomeUiState> = _uiState.asStateFlow()
    
    // Add a StateFlow to track refreshing state
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    // The running collection of each load, cancelled when that load starts again, so that earlier
    // calls neither pile up nor overwrite a later call's result. The product list has one for all
    // of its loads (all products, a category, a brand, a search).
    internal var productsJob: Job? = null
    private var bannersJob: Job? = null
    private var brandsJob: Job? = null
    private var popularProductsJob: Job? = null
    private var flashSaleJob: Job? = null

    /**
     * viewModelScope dispatches on Dispatchers.Main.immediate, so each load runs inline until its
     * first suspension. Default banners and loading flags are therefore set before init returns.
     * After that the loads run concurrently.
     */
    init {
        println("DEBUG: HomeViewModel init started")
        
        // Refresh categories from Firebase first
        refreshAndLoadCategories()
        
        loadProducts()
        loadBanners()
        loadFlashSaleProducts()
        loadBrands()
        loadPopularProducts()
        
        // Ensure we have sample brands
        addSampleBrandsIfNeeded()
        
        println("DEBUG: HomeViewModel init completed")
    }
    
    /**
     * Only a FirebaseBrandRepository seeds sample brands, and other implementations skip this
     * step. Failures are logged and never reach the UI state.
     */
    private fun addSampleBrandsIfNeeded() {
        viewModelScope.launch {
            try {
                // Create some sample brands if we're using the Firebase repository
                if (brandRepository is FirebaseBrandRepository) {
                    brandRepository.addSampleBrandsIfNeeded()
                }
            } catch (e: Exception) {
                println("ERROR: Failed to add sample brands: ${e.message}")
            }
        }
    }
    
    // Default categories used when loading fails
    internal fun getDefaultCategories(): List<Category> {
        // "all" comes first at priority 0 here. Loaded lists instead append it last with priority
        // -1. imageUrl holds each icon URL.
        return listOf(
            Category(id = "all", name = "All", priority = 0, imageUrl = "https://cdn-icons-png.flaticon.com/512/8899/8899677.png"),
            Category(id = "phones", name = "Phones", priority = 1, imageUrl = "https://cdn-icons-png.flaticon.com/512/0/146.png"),
            Category(id = "laptops", name = "Laptops", priority = 2, imageUrl = "https://cdn-icons-png.flaticon.com/512/3659/3659899.png"),
            Category(id = "tablets", name = "Tablets", priority = 3, imageUrl = "https://cdn-icons-png.flaticon.com/512/2920/2920329.png"),
            Category(id = "accessories", name = "Accessories", priority = 4, imageUrl = "https://cdn-icons-png.flaticon.com/512/3524/3524388.png"),
            Category(id = "wearables", name = "Wearables", priority = 5, imageUrl = "https://cdn-icons-png.flaticon.com/512/2972/2972531.png"),
            Category(id = "gaming", name = "Gaming", priority = 6, imageUrl = "https://cdn-icons-png.flaticon.com/512/1374/1374723.png")
        )
    }
    
    // Helper method to assign appropriate default images for known categories
    internal fun getDefaultImageForCategory(categoryName: String): String {
        // Matching ignores case, so "Phones" and "PHONES" get the same icon. Any unknown name gets
        // the generic icon.
        return when (categoryName.lowercase()) {
            "phones" -> "https://cdn-icons-png.flaticon.com/512/0/146.png"
            "laptops" -> "https://cdn-icons-png.flaticon.com/512/3659/3659899.png"
            "tablets" -> "https://cdn-icons-png.flaticon.com/512/2920/2920329.png"
            "accessories" -> "https://cdn-icons-png.flaticon.com/512/3524/3524388.png"
            "wearables" -> "https://cdn-icons-png.flaticon.com/512/2972/2972531.png"
            "gaming" -> "https://cdn-icons-png.flaticon.com/512/1374/1374723.png"
            "all" -> "https://cdn-icons-png.flaticon.com/512/8899/8899677.png"
            else -> "https://cdn-icons-png.flaticon.com/512/9356/9356230.png" // Generic category icon
        }
    }
    
    private fun loadBanners() {
        viewModelScope.launch {
            // Show default banners immediately
            _uiState.value = _uiState.value.copy(banners = defaultBanners)
            
            // Try to add default banners to Firebase if empty
            try {
                // If seeding throws, the method returns here and never reads the repository, so
                // only defaultBanners are shown.
                bannerRepository.addDefaultBannersIfEmpty()
            } catch (e: Exception) {
                // Don't continue to repository call
                return@launch
            }
            
            // Then try to get from repository
            try {
                // The collection is launched in viewModelScope, so it outlives this coroutine.
                // Each call to loadBanners, including calls from refreshAllData, cancels the
                // collector that the call before it started.
                bannerRepository.getBanners()
                    .onEach { firebaseBanners ->
                        if (firebaseBanners.isNotEmpty()) {
                            // An empty emission is ignored, so the defaults or the last non-empty
                            // list stay visible.
                            BannersCollector(this@HomeViewModel)(firebaseBanners)
                        }
                    }
                    .catch { 
                        BannersErrorHandler()(this, it)
                        // Just keep the default banners in case of error
                    }
                    .launchIn(viewModelScope)
                    .also { bannersJob?.cancel(); bannersJob = it }
            } catch (e: Exception) {
                // Just keep the default banners
            }
        }
    }
    
    private fun loadBrands() {
        viewModelScope.launch {
            try {
                println("DEBUG: Starting to load brands in HomeViewModel")
                // Reset the brands list first
                _uiState.value = _uiState.value.copy(brands = emptyList())
                
                // The list is cleared just above and empty emissions are skipped, so the brands
                // row stays empty until the repository delivers at least one brand. This also
                // holds during a refresh.
                brandRepository.getBrands()
                    .onEach { brands ->
                        println("DEBUG: Received ${brands.size} brands from repository")
                        // Only update if we actually have brands to show
                        if (brands.isNotEmpty()) {
                            println("DEBUG: Updating UI state with ${brands.size} brands")
                            BrandsCollector(this@HomeViewModel)(brands)
                        } else {
                            println("DEBUG: No brands received from repository, keeping UI state unchanged")
                        }
                    }
                    .catch { throwable ->
                        BrandsErrorHandler()(this, throwable)
                        // Don't clear brands on error - keep whatever we had
                    }
                    .launchIn(viewModelScope)
                    .also { brandsJob?.cancel(); brandsJob = it }
            } catch (e: Exception) {
                println("DEBUG: Exception in loadBrands: ${e.message}")
                e.printStackTrace()
            }
        }
    }
    
    private fun loadCategories() {
        viewModelScope.launch {
            try {
                println("DEBUG: Starting to load categories in HomeViewModel")
                // Mark categories as not loaded yet
                _uiState.value = _uiState.value.copy(categoriesLoaded = false)
                
                // Try direct Firestore query first
                try {
                    val categoriesRef = FirebaseManager.firestore.collection("categories")
                    println("DEBUG: Making direct Firestore query for categories")
                    val querySnapshot = categoriesRef.get().await()
                    val documents = querySnapshot.documents
                    println("DEBUG: Got Firestore query result with ${documents.size} documents")
                    
                    // Any numeric priority is truncated to Int, so 3L gives 3 and 2.9 gives 2; a
                    // missing one gives 0. A missing name becomes "". The imageUrl field goes into
                    // the category's imageUrl, its icon. Documents with null
                    // data, or that throw, are dropped.
                    val categories = documents.mapNotNull { document ->
                        try {
                            val data = document.data
                            if (data != null) {
                                println("DEBUG: Processing category document: ${document.id} with data: $data")
                                val name = data["name"] as? String ?: ""
                                val priority = (data["priority"] as? Number)?.toInt() ?: 0
                                val imageUrl = data["imageUrl"] as? String ?: ""
                                
                                Category(
                                    id = document.id,
                                    name = name,
                                    priority = priority,
                                    imageUrl = imageUrl
                                )
                            } else {
                                println("DEBUG: Skipping document ${document.id} - no data")
                                null
                            }
                        } catch (e: Exception) {
                            println("DEBUG: Error processing document ${document.id}: ${e.message}")
                            null
                        }
                    }.sortedBy { it.priority }
                    
                    println("DEBUG: Converted to ${categories.size} Category objects")
                    
                    if (categories.isNotEmpty()) {
                        // Add "All" category if not already present
                        var finalCategories = categories
                        // "All" is appended after sorting, so it sits last even though its
                        // priority is -1. For example, priorities [0, 1, 2] become [0, 1, 2,
                        // All(-1)].
                        if (categories.none { it.id == "all" }) {
                            finalCategories = categories + listOf(
                                Category(id = "all", name = "All", priority = -1, imageUrl = "https://cdn-icons-png.flaticon.com/512/8899/8899677.png")
                            )
                            println("DEBUG: Added 'All' category to the list")
                        }
                        
                        println("DEBUG: Updating UI state with ${finalCategories.size} categories from Firestore")
                        // Update the UI with our categories and mark as loaded
                        _uiState.value = _uiState.value.copy(
                            categories = finalCategories,
                            categoriesLoaded = true
                        )
                        println("DEBUG: Updated UI state with categories, now has ${_uiState.value.categories.size} items")
                    } else {
                        println("DEBUG: No categories found in Firestore, will try repository")
                    }
                } catch (e: Exception) {
                    println("DEBUG: Error getting categories from Firestore: ${e.message}")
                    e.printStackTrace()
                }
                
                // If we didn't get categories from direct Firestore query, try repository as fallback
                if (_uiState.value.categories.isEmpty()) {
                    println("DEBUG: Falling back to repository for categories")
                    categoryRepository.getCategories()
                        .onEach { categories ->
                            println("DEBUG: Received ${categories.size} categories from repository")
                            // Only update if we actually have categories to show
                            if (categories.isNotEmpty()) {
                                var finalCategories = categories.sortedBy { it.priority }
                                
                                // Add "All" category if not present
                                if (categories.none { it.id == "all" }) {
                                    finalCategories = finalCategories + listOf(
                                        Category(id = "all", name = "All", priority = -1, imageUrl = "https://cdn-icons-png.flaticon.com/512/8899/8899677.png")
                                    )
                                }
                                
                                println("DEBUG: Updating UI state with ${finalCategories.size} categories from repository")
                                CategoriesCollector(this@HomeViewModel)(finalCategories)
                            } else {
                                println("DEBUG: No categories received from repository")
                            }
                        }
                        .catch { throwable ->
                            // Try to load default categories as a fallback
                            CategoriesErrorHandler(this@HomeViewModel)(this, throwable)
                        }
                        .launchIn(viewModelScope)
                }
            } catch (e: Exception) {
                println("DEBUG: Exception in loadCategories: ${e.message}")
                e.printStackTrace()
                // Use default categories if there's an exception
                if (_uiState.value.categories.isEmpty()) {
                    val defaultCategories = getDefaultCategories()
                    println("DEBUG: Using ${defaultCategories.size} default categories after exception")
                    _uiState.value = _uiState.value.copy(
                        categories = defaultCategories,
                        categoriesLoaded = true
                    )
                }
            }
        }
    }
    
    /**
     * collectLatest suspends this coroutine for the life of the flow. isFlashSaleLoading stays
     * true until the first emission or an error.
     */
    private fun loadFlashSaleProducts() {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isFlashSaleLoading = true)
            
            // Add default products if collection is empty
            try {
                // A seeding failure is only logged, and reading the active products still goes
                // ahead.
                flashSaleRepository.addDefaultFlashSaleProductsIfEmpty()
            } catch (e: Exception) {
                println("DEBUG: Error adding default flash sale products: ${e.message}")
            }
            
            flashSaleRepository.getActiveFlashSaleProducts()
                .catch {
                    // On error only the loading flag is cleared, and previously shown flash sale
                    // products remain.
                    FlashSaleErrorHandler(this@HomeViewModel)(this, it)
                }
                .collectLatest { products ->
                    FlashSaleProductsCollector(this@HomeViewModel)(products)
                }
        }
            .also { flashSaleJob?.cancel(); flashSaleJob = it }
    }
    
    private fun loadPopularProducts() {
        viewModelScope.launch {
            try {
                // At most 8 popular products are requested. A failed load keeps whatever list was
                // already shown.
                productRepository.getPopularProducts(8) // Limit to 8 products
                    .onEach { products ->
                        println("DEBUG: Loaded ${products.size} luxury watch products")
                        PopularProductsCollector(this@HomeViewModel)(products)
                    }
                    .catch { 
                        PopularProductsErrorHandler()(this, it)
                        // Keep current popular products in case of error
                    }
                    .launchIn(viewModelScope)
                    .also { popularProductsJob?.cancel(); popularProductsJob = it }
            } catch (e: Exception) {
                println("DEBUG: Exception in loadPopularProducts: ${e.message}")
            }
        }
    }
    
    /**
     * Ensures categories are refreshed from Firebase and loaded into the UI
     */
    private fun refreshAndLoadCategories() {
        // loadCategories launches its own coroutine and returns at once. This try therefore sees
        // only errors raised while launching, not failures of the load itself.
        viewModelScope.launch {
            try {
                println("DEBUG: Starting categories refresh and load sequence")
                
                println("DEBUG: Loading categories from Firebase to UI")
                loadCategories()
            } catch (e: Exception) {
                println("DEBUG: Error in refreshAndLoadCategories: ${e.message}")
                e.printStackTrace()
            }
        }
    }
    
    /**
     * Every emission overwrites filteredProducts and resets selectedCategory to "all". This
     * replaces any category, brand or search result that is still on screen.
     */
    fun loadProducts() {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true, error = null)
            
            productRepository.getAllProducts()
                .onEach { products ->
                    LoadProductsCollector(this@HomeViewModel).emit(products)
                }
                .catch { e ->
                    LoadProductsErrorHandler(this@HomeViewModel).handle(this, e)
                }
                .launchIn(viewModelScope)
                .also { productsJob?.cancel(); productsJob = it }
        }
    }
    
    /**
     * Four placeholder products are shown at once, and then up to two real sources may replace
     * them. A non-empty direct query result replaces them in filteredProducts, while
     * LoadProductsByCategoryJob loads the category into products, the list the home screen shows
     * (an empty category gives an error message).
     */
    fun loadProductsByCategory(category: String) {
        viewModelScope.launch {
            // Show demo products for the category first
            val categoryProducts = listOf(
                Product(id = "cat1", name = category, price = 99.99, category = category.capitalize(),
                        description = "High quality $category", imageUrl =
                        "https://via.placeholder.com/300?text=${category.capitalize()}", 
                        additionalImages = mutableListOf("https://via.placeholder.com/300?text=${category.capitalize()}")),
                Product(id = "cat2", name = "Premium ${category.capitalize()}", price = 149.99, category = category.capitalize(),
                        description = "Premium quality $category", imageUrl =
                        "https://via.placeholder.com/300?text=${category.capitalize()}2", 
                        additionalImages = mutableListOf("https://via.placeholder.com/300?text=${category.capitalize()}2")),
                Product(id = "cat3", name = "Deluxe ${category.capitalize()}", price = 199.99, category = category.capitalize(),
                        description = "Deluxe quality $category", imageUrl =
                        "https://via.placeholder.com/300?text=${category.capitalize()}3", 
                        additionalImages = mutableListOf("https://via.placeholder.com/300?text=${category.capitalize()}3")),
                Product(id = "cat4", name = "Ultimate ${category.capitalize()}", price = 249.99, category = category.capitalize(),
                        description = "Ultimate quality $category", imageUrl =
                        "https://via.placeholder.com/300?text=${category.capitalize()}4", 
                        additionalImages = mutableListOf("https://via.placeholder.com/300?text=${category.capitalize()}4"))
            )
            
            // Display the demo products immediately
            _uiState.value = _uiState.value.copy(
                filteredProducts = categoryProducts,
                selectedCategory = category,
                isLoading = false
            )
            
            println("DIRECT FIX: Showing ${categoryProducts.size} demo products for category: $category")
            
            // Continue to try loading real products in the background
            try {
                // Query Firestore directly
                FirebaseManager.firestore.collection("products")
                    .whereEqualTo("category", category)
                    .limit(10)
                    .get()
                    .addOnSuccessListener { result ->
                        // A later selection has replaced this category: its result is stale.
                        if (_uiState.value.selectedCategory != category) return@addOnSuccessListener
                        if (!result.isEmpty) {
                            println("DIRECT FIX: Found ${result.size()} actual products for category: $category")
                            
                            // Convert to Product objects
                            val products = result.documents.mapNotNull { doc ->
                                try {
                                    // Missing fields fall back to name "Unknown Product", price
                                    // 0.0 and a placeholder image. getString throws
                                    // when a field holds another type, and the mapper then drops
                                    // only that document.
                                    Product(
                                        id = doc.id,
                                        name = doc.getString("name") ?: "Unknown Product",
                                        price = doc.getDouble("price") ?: 0.0,
                                        category = doc.getString("category") ?: category,
                                        description = doc.getString("description") ?: "",
                                        imageUrl = doc.getString("imageUrl") ?: "https://via.placeholder.com/300?text=${category}"
                                    )
                                } catch (e: Exception) {
                                    null
                                }
                            }
                            
                            // Update UI with real data
                            if (products.isNotEmpty()) {
                                // When no document converts, the placeholders stay in place.
                                _uiState.value = _uiState.value.copy(filteredProducts = products)
                            }
                        }
                    }
                    .addOnFailureListener { e ->
                        println("DIRECT FIX ERROR: ${e.message}")
                    }
                
                // Also try the normal API path
                LoadProductsByCategoryJob(this@HomeViewModel, category).run()
            } catch (e: Exception) {
                // Only errors thrown while building or starting the query and the flow arrive
                // here. A failed query is reported later to the failure listener, and a failed
                // flow goes to its own catch.
                println("EXCEPTION: ${e.message}")
            }
        }
    }
    
    /**
     * Filters products by brand
     */
    fun loadProductsByBrand(brand: String) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true, error = null)
            
            // An empty brand hands off to loadProducts. isLoading, set above, stays true until
            // that load emits or fails.
            if (brand.isEmpty()) {
                // If brand is empty, load all products
                loadProducts()
                return@launch
            }
            
            println("DEBUG: Loading products for brand: $brand")
            productRepository.getProductsByBrand(brand)
            
                .onEach { products ->
                    println("DEBUG: Got ${products.size} products for brand: $brand")
                    
                    // selectedBrand changes only once products arrive. An error leaves the
                    // previous brand selected.
                    LoadProductsByBrandCollector(this@HomeViewModel, brand).emit(products)
                }
                .catch { e ->
                    LoadProductsByBrandErrorHandler(this@HomeViewModel).handle(this, e)
                }
                .launchIn(viewModelScope)
                .also { productsJob?.cancel(); productsJob = it }
        }
    }
    
    /**
     * Refreshes all data on the home screen
     */
    fun refreshAllData() {
        // Set refreshing state to true at the start
        _isRefreshing.value = true
        
        // Force categories refresh first
        refreshAndLoadCategories()
        
        // Then load other data
        loadProducts()
        loadBanners()
        loadFlashSaleProducts()
        loadBrands()
        loadPopularProducts()
        
        // Set a timer to reset refreshing state after a reasonable time
        viewModelScope.launch {
            // The spinner is cleared after a fixed 1000 ms whether or not the loads have finished,
            // because they are launched, not awaited. The order above fixes only launch order, not
            // completion order.
            kotlinx.coroutines.delay(1000)
            _isRefreshing.value = false
        }
    }
    
    /**
     * Loads all products sorted by name in alphabetical order
     */
    fun loadAllProductsSortedByName() {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true, error = null)
            
            try {
                // Get all products and sort them by name
                val allProducts = _uiState.value.allProducts
                // String comparison is case-sensitive, so "Zoom" sorts before "apple". Products
                // with equal names keep their relative order.
                val sortedProducts = allProducts.sortedBy { it.name }
                
                // The brand filter is cleared and the category is set to "all", so the sorted list
                // is shown unfiltered.
                _uiState.value = _uiState.value.copy(
                    filteredProducts = sortedProducts,
                    selectedCategory = "all",
                    selectedBrand = "",
                    isLoading = false
                )
                println("DEBUG: Loaded all products sorted by name: ${sortedProducts.size} products")
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(
                    error = e.message ?: "Unknown error while sorting products",
                    isLoading = false
                )
                println("ERROR: Failed to load products sorted by name: ${e.message}")
            }
        }
    }
    
    /**
     * Search products by query
     */
    fun searchProducts(query: String) {
        // The blank check runs before any launch. A query such as "  " just reloads all products
        // and does not set the loading flag here.
        if (query.isBlank()) {
            loadProducts()
            return
        }
        
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(
                isLoading = true,
                error = null,
                searchQuery = query
            )
            
            productRepository.searchProducts(query)
                .onEach { products ->
                    SearchProductsCollector(this@HomeViewModel).emit(products)
                }
                .catch { e ->
                    SearchProductsErrorHandler(this@HomeViewModel).handle(this, e)
                }
                .launchIn(viewModelScope)
                .also { productsJob?.cancel(); productsJob = it }
        }
    }
}
