/*
 * Loads categories from the repository when created and publishes them as a read-only
 * CategoryUiState flow. Each repository emission is turned into a copy of the current state.
 * Errors and thrown exceptions fall back to the repository's defaults, but only when no categories
 * are held yet. The search query is stored in state, while filtering runs on demand against the
 * latest snapshot.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel

import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sylavia.gadgetbazaar.data.model.Category
import com.sylavia.gadgetbazaar.data.repository.CategoryRepository
import com.sylavia.gadgetbazaar.util.Resource

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CategoryViewModel @Inject constructor(
    private val categoryRepository: CategoryRepository
) : ViewModel() {
    /**
     * Only this class writes the state; the default CategoryUiState starts with isLoading true, so
     * the first frame shows loading.
     */
    private val _uiState = MutableStateFlow(CategoryUiState())
    val uiState: StateFlow<CategoryUiState> = _uiState.asStateFlow()
    
    // Tag for logging
    private val TAG = "CategoryViewModel"
    
    init {
        Log.d(TAG, "CategoryViewModel initialized")
        // Loading starts as soon as the ViewModel is constructed, so callers never need to trigger
        // the first fetch.
        loadCategories()
    }
    
    fun loadCategories() {
        Log.d(TAG, "loadCategories() called")
        viewModelScope.launch {
            // Only the flag changes, so a reload keeps showing the previous categories and search
            // text while it runs.
            _uiState.value = _uiState.value.copy(isLoading = true)
            
            try {
                Log.d(TAG, "Fetching categories from repository")
                categoryRepository.getAllCategories()
                    .collect { result ->
                        when (result) {
                            is Resource.Success -> {
                                // Null data becomes an empty list; otherwise sorted by ascending
                                // priority, e.g. priorities 3, 1, 2 give 1, 2, 3.
                                val categories = result.data?.sortedBy { it.priority } ?: emptyList()
                                Log.d(TAG, "Successfully loaded ${categories.size} categories")
                                categories.forEach { category ->
                                    Log.d(TAG, "Category: id=${category.id}, name=${category.name}, priority=${category.priority}")
                                }
                                
                                // Clears any earlier error, including a fallback message, while
                                // copy keeps searchQuery.
                                _uiState.value = _uiState.value.copy(
                                    isLoading = false,
                                    categories = categories,
                                    error = null
                                )
                                Log.d(TAG, "Updated UI state with categories")
                            }
                            is Resource.Error -> {
                                Log.e(TAG, "Error loading categories: ${result.message}")
                                // Categories are left untouched, so a failed refresh after a
                                // success keeps the old list and only shows the message.
                                _uiState.value = _uiState.value.copy(
                                    isLoading = false,
                                    error = result.message
                                )
                                
                                // If no categories are loaded yet, use defaults as fallback
                                if (_uiState.value.categories.isEmpty()) {
                                    Log.d(TAG, "Using default categories as fallback")
                                    val defaultCategories = categoryRepository.getDefaultCategories()
                                    // Replaces the repository's message with a count, e.g. five
                                    // defaults give "Using default categories (5)".
                                    _uiState.value = _uiState.value.copy(
                                        categories = defaultCategories,
                                        error = "Using default categories (${defaultCategories.size})"
                                    )
                                }
                            }
                            is Resource.Loading -> {
                                // Leaves categories and error as they are; only the loading flag
                                // changes.
                                _uiState.value = _uiState.value.copy(isLoading = true)
                            }
                        }
                    }
            } catch (e: Exception) {
                Log.e(TAG, "Exception loading categories: ${e.message}", e)
                // Reached when collecting throws, and follows the same fallback rule as
                // Resource.Error.
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = e.message ?: "An unexpected error occurred"
                )
                
                // Use defaults as fallback
                if (_uiState.value.categories.isEmpty()) {
                    Log.d(TAG, "Using default categories after exception")
                    val defaultCategories = categoryRepository.getDefaultCategories()
                    _uiState.value = _uiState.value.copy(
                        categories = defaultCategories,
                        error = "Using default categories after error (${defaultCategories.size})"
                    )
                }
            }
        }
    }
    
    fun updateSearchQuery(query: String) {
        // Only stores the text; nothing is filtered here, so readers must call
        // getFilteredCategories again.
        _uiState.value = _uiState.value.copy(searchQuery = query)
    }
    
    /**
     * Case-insensitive substring match on name against the current snapshot, e.g. "pho" keeps
     * "Phones"; an empty query returns every category.
     */
    fun getFilteredCategories(): List<Category> {
        val query = _uiState.value.searchQuery
        return if (query.isEmpty()) {
            _uiState.value.categories
        } else {
            _uiState.value.categories.filter {
                it.name.contains(query, ignoreCase = true)
            }
        }
    }
}
