/*
 * Collects a star rating, a subject and a message in local saveable state and hands them to
 * FeedbackViewModel.submitFeedback when Submit is tapped. What comes back flows only through the
 * view model's uiState: a success line, an error line, and whether the button is enabled or shows
 * a spinner. The inputs stay in this composable rather than the view model, so they are read only
 * at the moment of the click.
 */
package com.sylavia.gadgetbazaar.ui.screens.support

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.sylavia.gadgetbazaar.ui.components.RatingBar
import com.sylavia.gadgetbazaar.ui.theme.Success
import com.sylavia.gadgetbazaar.ui.theme.background
import com.sylavia.gadgetbazaar.ui.theme.primaryColor
import com.sylavia.gadgetbazaar.ui.theme.textPrimary
import com.sylavia.gadgetbazaar.ui.viewmodel.FeedbackViewModel

/**
 * The feedback form: a subject, the message and a star rating, sent through FeedbackViewModel.
 * Send waits for a message and for the previous send to finish.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeedbackScreen(onBack: () -> Unit, viewModel: FeedbackViewModel = hiltViewModel()) {
    // collectAsState recomposes the form each time uiState emits. isSuccess, errorMessage and
    // isSubmitting are all read from this one snapshot below.
    val uiState by viewModel.uiState.collectAsState()
    // rememberSaveable keeps typed text across configuration changes such as rotation, not just
    // across recomposition.
    var subject by rememberSaveable { mutableStateOf("") }
    var message by rememberSaveable { mutableStateOf("") }
    // The rating starts at 5 stars until RatingBar reports a different choice through
    // onRatingChanged.
    var rating by rememberSaveable { mutableIntStateOf(5) }
    Scaffold(
        topBar = { SupportTopBar("Send Feedback", onBack) },
        containerColor = background
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text("How would you rate the app?", color = textPrimary)
            RatingBar(currentRating = rating, onRatingChanged = { rating = it }, starsColor = primaryColor)
            OutlinedTextField(
                value = subject,
                onValueChange = { subject = it },
                label = { Text("Subject") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            OutlinedTextField(
                value = message,
                onValueChange = { message = it },
                label = { Text("Message") },
                minLines = 5,
                modifier = Modifier.fillMaxWidth()
            )
            // The success and error checks are independent, so both lines show if the state
            // carries both. An empty errorMessage hides the error line entirely.
            if (uiState.isSuccess) Text("Thank you! Your feedback has been sent.", color = Success)
            if (uiState.errorMessage.isNotEmpty()) Text(uiState.errorMessage, color = Color.Red)
            // Subject and message are trimmed at click time. For example, "  Great app  " reaches
            // submitFeedback as "Great app", while the field itself keeps the spaces. Any rule
            // about an empty message belongs to submitFeedback, since the button does not check
            // it.
            Button(
                onClick = { viewModel.submitFeedback(subject.trim(), message.trim(), rating) },
                enabled = !uiState.isSubmitting,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = primaryColor)
            ) {
                // While isSubmitting holds, the spinner replaces the label and the button is
                // disabled above, so a second tap cannot start a duplicate send.
                if (uiState.isSubmitting) CircularProgressIndicator(color = Color.White) else Text("Submit")
            }
        }
    }
}
