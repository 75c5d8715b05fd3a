/*
 * Sends one feedback entry through FeedbackRepository and reports its progress in uiState.
 * submitFeedback first marks the form as submitting. A viewModelScope coroutine then builds the
 * Feedback, adding device details and the installed version name, and finishes in either the
 * success or the error state. Each step replaces the whole state instead of copying it.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel

import android.content.Context
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.sylavia.gadgetbazaar.data.model.Feedback
import com.sylavia.gadgetbazaar.data.repository.FeedbackRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Sends the feedback form, stamped with the app version and the device it was sent from.
 */
@HiltViewModel
class FeedbackViewModel @Inject constructor(
    @ApplicationContext private val context: Context
) : ViewModel() {

    /**
     * The repository is built here from the default Firebase instances. Hilt does not supply it,
     * so it cannot be swapped through injection.
     */
    private val feedbackRepository = FeedbackRepository(FirebaseFirestore.getInstance(), FirebaseAuth.getInstance())

    private val _uiState = MutableStateFlow(FeedbackUiState())
    val uiState: StateFlow<FeedbackUiState> = _uiState.asStateFlow()

    fun submitFeedback(subject: String, message: String, rating: Int) {
        // Replacing the state outright clears any success flag or error left by an earlier
        // attempt, so a resubmit starts clean.
        _uiState.value = FeedbackUiState(isSubmitting = true)
        viewModelScope.launch {
            // The try also covers building the Feedback. An exception from getPackageInfo
            // therefore ends in the error state, just as a repository failure does.
            _uiState.value = try {
                feedbackRepository.submitFeedback(
                    Feedback(
                        subject = subject,
                        message = message,
                        rating = rating,
                        deviceInfo = "${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE}",
                        appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
                    )
                )
                // Success is set only after the repository call returns without throwing.
                FeedbackUiState(isSuccess = true)
            } catch (e: Exception) {
                // If the exception carries no message, a fixed fallback text is shown instead.
                FeedbackUiState(errorMessage = e.message ?: "Failed to send feedback")
            }
        }
    }
}
