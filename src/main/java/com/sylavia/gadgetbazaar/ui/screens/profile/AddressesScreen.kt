/*
 * Loads the saved addresses through AddressViewModel and shows one of three things: a spinner
 * while loading, an error message with a retry button, or a list of address cards. The screen
 * collects the view model's uiState and asks for a load when it enters composition. Editing and
 * adding are handed back to the caller through callbacks, while deleting goes straight to the view
 * model. AddressCard draws a single address and passes its two button taps to the lambdas the list
 * builds for that address.
 */
package com.sylavia.gadgetbazaar.ui.screens.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.sylavia.gadgetbazaar.data.model.Address
import com.sylavia.gadgetbazaar.ui.theme.background
import com.sylavia.gadgetbazaar.ui.theme.cardBackground
import com.sylavia.gadgetbazaar.ui.theme.primaryColor
import com.sylavia.gadgetbazaar.ui.theme.textPrimary
import com.sylavia.gadgetbazaar.ui.theme.textSecondary
import com.sylavia.gadgetbazaar.ui.viewmodel.AddressViewModel

/**
 * The user's saved addresses, each with edit and delete, and the way to add a new one. The list is
 * loaded again whenever the screen is shown, so an address saved in the form appears on return.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddressesScreen(
    onBack: () -> Unit,
    onAddAddress: () -> Unit,
    onEditAddress: (Address) -> Unit,
    viewModel: AddressViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED. The
    // delegated uiState therefore updates only while the screen is visible, and each new value
    // recomposes the body.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The Unit key runs the effect once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.loadAddresses() }

    Scaffold(
        topBar = {
            TopAppBar(
                title = AddressesScreenSingletons.titleText,
                navigationIcon = { IconButton(onClick = onBack, content = AddressesScreenSingletons.backArrowIcon) },
                actions = { IconButton(onClick = onAddAddress, content = AddressesScreenSingletons.addIcon) },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = primaryColor,
                    actionIconContentColor = Color.White
                )
            )
        }
    ) { padding ->
        Box(Modifier.fillMaxSize().background(background).padding(padding)) {
            // uiState is read through a delegate, so each access can return a different object and
            // the compiler will not smart-cast uiState.error. Copying it into a local val lets the
            // error branch pass it to Text as a non-null String.
            val error = uiState.error
            // Branch order decides what wins. Loading comes before an error, and the list shows
            // only when neither is set. For example, isLoading true with an old error still
            // present shows just the spinner.
            when {
                uiState.isLoading -> CircularProgressIndicator(color = primaryColor, modifier = Modifier.align(Alignment.Center))
                error != null -> Column(
                    modifier = Modifier.align(Alignment.Center).padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(error, color = MaterialTheme.colorScheme.error)
                    // Retry calls the same loadAddresses that the effect calls on entry.
                    Button(onClick = { viewModel.loadAddresses() }, content = AddressesScreenSingletons.retryText)
                }
                else -> LazyColumn(
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // An empty list still renders this hint followed by the add button, so the
                    // screen is never blank once loading ends without an error.
                    if (uiState.addresses.isEmpty()) {
                        item { Text("No saved addresses yet", color = textSecondary) }
                    }
                    // No key is given, so Compose identifies these items by their position. Each
                    // card's edit callback receives the whole Address object, and so does the
                    // delete call to the view model.
                    items(uiState.addresses) { address ->
                        AddressCard(address, onEdit = { onEditAddress(address) }, onDelete = { viewModel.deleteAddress(address) })
                    }
                    // The add button is the last list item, so it scrolls with the addresses
                    // instead of staying fixed. It calls the same onAddAddress as the top-bar
                    // action.
                    item {
                        Button(
                            onClick = onAddAddress,
                            colors = ButtonDefaults.buttonColors(containerColor = primaryColor),
                            modifier = Modifier.fillMaxWidth(),
                            content = AddressesScreenSingletons.addNewAddressContent
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one address as a card. The street sits on top. Below it, city, state and zip are joined as
 * "city, state - zip" (for example "Pune, MH - 411001"), then the country. Edit and delete icons
 * sit at the end of the row.
 */
@Composable
private fun AddressCard(address: Address, onEdit: () -> Unit, onDelete: () -> Unit) {
    Card(
        colors = CardDefaults.cardColors(containerColor = cardBackground),
        shape = RoundedCornerShape(12.dp),
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the text column whatever width the two icon buttons leave. Long
            // text then wraps instead of pushing the icons off the row.
            Column(Modifier.weight(1f)) {
                Text(address.street, color = textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Medium)
                Text("${address.city}, ${address.state} - ${address.zipCode}", color = textSecondary, fontSize = 14.sp)
                Text(address.country, color = textSecondary, fontSize = 14.sp)
            }
            IconButton(onClick = onEdit, content = AddressesScreenSingletons.editIcon)
            // A tap calls onDelete directly, and the list wires that to deleteAddress on the view
            // model.
            IconButton(onClick = onDelete) { Icon(Icons.Filled.Delete, "Delete", tint = Color.Red) }
        }
    }
}
