/*
 * Edits or creates one address through a form of five text fields, each held in a local
 * MutableState. On entry the view model loads the addresses. The address whose street equals
 * addressId becomes existing and seeds the fields, which are recreated whenever existing changes.
 * Save trims the fields into an Address, sets saving and calls addAddress or updateAddress. An
 * effect then watches saving and isLoading to call onSaved or re-enable the form.
 */
package com.sylavia.gadgetbazaar.ui.screens.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.sylavia.gadgetbazaar.data.model.Address
import com.sylavia.gadgetbazaar.ui.theme.background
import com.sylavia.gadgetbazaar.ui.theme.primaryColor
import com.sylavia.gadgetbazaar.ui.theme.textSecondary
import com.sylavia.gadgetbazaar.ui.viewmodel.AddressViewModel

/**
 * Adds an address, or edits the one that addressId names (AddressRoutes passes its street). The
 * fields marked * are required: Save stays disabled until they are filled. Once the save has
 * finished without an error, onSaved is called.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddressFormScreen(
    addressId: String?,
    onSaved: () -> Unit,
    onBack: () -> Unit,
    viewModel: AddressViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The Unit key runs the load once, when the screen enters composition.
    LaunchedEffect(Unit) { viewModel.loadAddresses() }
    // Matched by street, not by id. A null addressId never matches, so the screen adds a new
    // address. Until the list arrives existing is null, and the fields start empty.
    val existing = uiState.addresses.firstOrNull { addressId != null && it.street == addressId }
    // Keyed on existing: when the list loads and existing becomes non-null, these states are
    // recreated with its values, and anything typed before that is replaced.
    val street = remember(existing) { mutableStateOf(existing?.street ?: "") }
    val city = remember(existing) { mutableStateOf(existing?.city ?: "") }
    val state = remember(existing) { mutableStateOf(existing?.state ?: "") }
    val zipCode = remember(existing) { mutableStateOf(existing?.zipCode ?: "") }
    // A new form takes its country from the Address default rather than from an empty string.
    val country = remember(existing) { mutableStateOf(existing?.country ?: Address().country) }
    // Country is left out, so it is the one field that Save does not require.
    val required = listOf(street, city, state, zipCode)
    var saving by remember { mutableStateOf(false) }
    // Keyed on both values, it acts only when saving is true and loading is false, then reads
    // error to decide. Resetting saving after an error lets the next Save change the key and run
    // this check again.
    LaunchedEffect(saving, uiState.isLoading) {
        if (saving && !uiState.isLoading) {
            if (uiState.error == null) onSaved() else saving = false
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(if (addressId == null) "Add Address" else "Edit Address", color = Color.White) },
                navigationIcon = { IconButton(onClick = onBack, content = AddressFormScreenSingletons.backArrowIcon) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = primaryColor)
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(background)
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            AddressField(street, AddressFormScreenSingletons.streetAddressLabel)
            AddressField(city, AddressFormScreenSingletons.cityLabel)
            AddressField(state, AddressFormScreenSingletons.stateLabel)
            // Only the keyboard is numeric; the value is still a free string with no digit filter.
            AddressField(zipCode, AddressFormScreenSingletons.pinCodeLabel, KeyboardType.Number)
            AddressField(country, AddressFormScreenSingletons.countryLabel)
            Text("* Required", color = textSecondary)
            uiState.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            Button(
                onClick = {
                    val address = Address(
                        street.value.trim(), city.value.trim(), state.value.trim(), zipCode.value.trim(),
                        country.value.trim(), existing?.id ?: ""
                    )
                    saving = true
                    if (existing == null) viewModel.addAddress(address) else viewModel.updateAddress(address)
                },
                enabled = required.all { it.value.isNotBlank() } && !uiState.isLoading,
                colors = ButtonDefaults.buttonColors(containerColor = primaryColor),
                modifier = Modifier.fillMaxWidth()
            ) { Text("Save Address", color = Color.White) }
        }
    }
}

/**
 * A single-line outlined field bound to one MutableState: each keystroke writes the state, which
 * recomposes the field with the new text.
 */
@Composable
private fun AddressField(
    value: MutableState<String>,
    label: @Composable () -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text
) {
    OutlinedTextField(
        value = value.value,
        onValueChange = { value.value = it },
        label = label,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        modifier = Modifier.fillMaxWidth()
    )
}
