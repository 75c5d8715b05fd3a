package com.sylavia.gadgetbazaar.ui.viewmodel

/**
 * Feedback screen UI state.
 */
data class FeedbackUiState(
    val isSubmitting: Boolean = false,
    val isSuccess: Boolean = false,
    val errorMessage: String = ""
)
