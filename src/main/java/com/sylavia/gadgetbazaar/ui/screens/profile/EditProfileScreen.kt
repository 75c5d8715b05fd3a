/*
 * Holds the name and phone fields in local state, seeded from ProfileViewModel's profileState, and
 * sends them trimmed to updateProfile when the user saves. A local saving flag works with the view
 * model's isLoading and error to decide when to leave. The effect waits for loading to finish,
 * then either calls the back callback or clears the flag so the user can try again. The email
 * field only mirrors the loaded user and accepts no input.
 */
package com.sylavia.gadgetbazaar.ui.screens.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.sylavia.gadgetbazaar.ui.theme.background
import com.sylavia.gadgetbazaar.ui.theme.primaryColor
import com.sylavia.gadgetbazaar.ui.viewmodel.ProfileViewModel

/**
 * Edits the user's name and phone number (the email is shown, not edited) and saves them through
 * ProfileViewModel.updateProfile; once the save has finished without an error, goes back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditProfileScreen(onBackClick: () -> Unit, viewModel: ProfileViewModel = viewModel()) {
    // profileState drives three things: the fields' seed values, the error text and whether the
    // save button is enabled.
    val state by viewModel.profileState.collectAsStateWithLifecycle()
    // Keyed on state.user, so when a different user value arrives the saved text is thrown away
    // and the field is reseeded from it. This also replaces anything typed before the user
    // finished loading. A null user seeds an empty string.
    var name by rememberSaveable(state.user) { mutableStateOf(state.user?.name ?: "") }
    var phone by rememberSaveable(state.user) { mutableStateOf(state.user?.phoneNumber ?: "") }
    // Plain remember, not rememberSaveable, so after a configuration change the flag starts as
    // false again.
    var saving by remember { mutableStateOf(false) }
    // Reruns whenever saving or isLoading changes. Only the combination of saving true and loading
    // false counts as the end of a save.
    LaunchedEffect(saving, state.isLoading) {
        if (saving && !state.isLoading) {
            // An error keeps the screen open and resets saving, so the next click starts a new
            // wait. No error means the caller's back handler runs.
            if (state.error == null) onBackClick() else saving = false
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = EditProfileScreenSingletons.titleText,
                navigationIcon = { IconButton(onClick = onBackClick, content = EditProfileScreenSingletons.backArrowIcon) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = primaryColor)
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().background(background).padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            OutlinedTextField(
                value = name,
                onValueChange = { name = it },
                label = EditProfileScreenSingletons.fullNameLabel,
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            OutlinedTextField(
                value = phone,
                onValueChange = { phone = it },
                label = EditProfileScreenSingletons.phoneNumberLabel,
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                modifier = Modifier.fillMaxWidth()
            )
            // Read-only: it is disabled and its onValueChange ignores input. It shows an empty
            // string until a user with an email has been loaded.
            OutlinedTextField(
                value = state.user?.email ?: "",
                onValueChange = {},
                label = EditProfileScreenSingletons.emailLabel,
                enabled = false,
                modifier = Modifier.fillMaxWidth()
            )
            // Shows whatever error profileState holds at the moment, not only errors from saving.
            state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // clearError runs before saving is set, so an error left from an earlier attempt is
            // not read as this save's result. The button is disabled for a blank name (spaces
            // alone count as blank) and while the view model is loading, which also blocks a
            // second save during the first.
            Button(
                onClick = {
                    viewModel.clearError()
                    saving = true
                    viewModel.updateProfile(name.trim(), phone.trim())
                },
                enabled = name.isNotBlank() && !state.isLoading,
                colors = ButtonDefaults.buttonColors(containerColor = primaryColor),
                modifier = Modifier.fillMaxWidth()
            ) { Text("Save Changes", color = Color.White) }
        }
    }
}
