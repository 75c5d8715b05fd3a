/*
 * Runs checkout as a step flow over CheckoutViewModel. The screen collects the view model's
 * uiState, shows the composable for currentStep, and moves between steps only through
 * moveToNextStep and moveToPreviousStep. One effect loads the cart for cartId. A second waits
 * until the processing step stops loading, then chooses confirmation or a return to payment by
 * whether an order id was set. The title and the step indicator both come from the private steps
 * list, and the step composables change state only through view model calls.
 */
package com.sylavia.gadgetbazaar.ui.screens.checkout

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Payment
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.sylavia.gadgetbazaar.ui.theme.Success
import com.sylavia.gadgetbazaar.ui.theme.TextPrimary
import com.sylavia.gadgetbazaar.ui.theme.TextSecondary
import com.sylavia.gadgetbazaar.ui.theme.primaryColor
import com.sylavia.gadgetbazaar.ui.viewmodel.CheckoutState
import com.sylavia.gadgetbazaar.ui.viewmodel.CheckoutStep
import com.sylavia.gadgetbazaar.ui.viewmodel.CheckoutViewModel
import com.sylavia.gadgetbazaar.util.formatPrice

// The steps shown above the form; processing shows as part of payment.
private val steps = listOf(
    StepInfo(CheckoutStep.ADDRESS, "Address", Icons.Filled.LocationOn),
    StepInfo(CheckoutStep.SUMMARY, "Summary", Icons.Filled.ShoppingCart),
    StepInfo(CheckoutStep.PAYMENT, "Payment", Icons.Filled.Payment),
    StepInfo(CheckoutStep.CONFIRMATION, "Confirmation", Icons.Filled.CheckCircle)
)

/**
 * Checkout in steps: delivery address, order summary, payment (cash on delivery), processing while
 * the order is saved, and the confirmation with its ways on. cartId is a cart id ("cart-...") or, for
 * buy now, a product id that is checked out alone while the cart is empty.
 *
 * Its constant slot contents (back icon, field labels, advertisement space) are the shared lambdas
 * of CheckoutScreenSingletons; every other lambda here reads state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CheckoutScreen(
    cartId: String,
    onNavigateBack: () -> Unit,
    onContinueShopping: (String) -> Unit,
    onNavigateToOrderDetail: (String) -> Unit,
    onNavigateToAddresses: () -> Unit,
    viewModel: CheckoutViewModel = viewModel()
) {
    // Delegated read, so every state access below sees the latest value and the screen recomposes
    // when the view model emits.
    val state by viewModel.uiState.collectAsState()
    val singletons = CheckoutScreenSingletons

    // Keyed on cartId: the load runs again only when a different id is passed, not on
    // recomposition.
    LaunchedEffect(cartId) {
        viewModel.loadCartData(cartId)
    }
    // Placing the order runs while the step shows processing; the confirmation follows once it ends
    // with an order id. Without one the order was not placed: back to payment, with a message.
    val context = LocalContext.current
    // Keyed on both step and loading, so the check runs again when isLoading turns false while the
    // step is still PROCESSING; with PROCESSING and isLoading true it does nothing.
    LaunchedEffect(state.currentStep, state.isLoading) {
        if (state.currentStep == CheckoutStep.PROCESSING && !state.isLoading) {
            if (state.orderId.isNotBlank()) {
                // A non-blank order id means the order exists, so the flow advances to the step
                // after processing.
                viewModel.moveToNextStep()
            } else {
                viewModel.moveToPreviousStep()
                // Uses the context taken from LocalContext during composition, since the effect's
                // coroutine has no composition access of its own.
                Toast.makeText(context, "Your order could not be placed. Please try again.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    // For example SUMMARY maps to "Summary"; PROCESSING has no entry in steps, so the fallback
    // applies.
    val title = steps.firstOrNull { it.step == state.currentStep }?.name ?: "Processing"
    // On ADDRESS and CONFIRMATION, back leaves checkout through onNavigateBack; on every other
    // step, PROCESSING included, it goes one step back in the view model.
    val onBack = {
        if (state.currentStep == CheckoutStep.ADDRESS || state.currentStep == CheckoutStep.CONFIRMATION) {
            onNavigateBack()
        } else {
            viewModel.moveToPreviousStep()
        }
    }
    // The scaffold's padding is applied before the 16dp inner padding, so content clears the top
    // bar, and the column scrolls so long forms fit.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Checkout: $title", color = TextPrimary) },
                navigationIcon = { IconButton(onClick = onBack, content = singletons.backArrowIcon) }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            StepIndicator(state.currentStep)
            // Each step has its own branch; PROCESSING shows only a spinner and text, with no
            // controls, until the effect above moves the step on.
            when (state.currentStep) {
                CheckoutStep.ADDRESS -> AddressStep(state, viewModel, onNavigateToAddresses)
                CheckoutStep.SUMMARY -> SummaryStep(state, viewModel)
                CheckoutStep.PAYMENT -> PaymentStep(state, viewModel)
                CheckoutStep.PROCESSING -> Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CircularProgressIndicator(color = primaryColor)
                    // Here title is always "Processing", so this reads "Processing your order...".
                    Text(title + " your order...", color = TextSecondary)
                }
                CheckoutStep.CONFIRMATION -> ConfirmationStep(state, onContinueShopping, onNavigateToOrderDetail)
            }
            // Called with this, the column's scope, because advertisementSpace is a ColumnScope
            // extension lambda; it sits below every step.
            singletons.advertisementSpace(this)
        }
    }
}

/**
 * Steps are compared by enum ordinal, so what counts as reached follows the declaration order of
 * CheckoutStep, not the order of the steps list.
 */
@Composable
private fun StepIndicator(currentStep: CheckoutStep) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        steps.forEach { info ->
            val reached = info.step.ordinal <= currentStep.ordinal
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Icon(info.icon, info.name, tint = if (reached) primaryColor else TextSecondary)
                Text(info.name, fontSize = 12.sp, color = if (reached) TextPrimary else TextSecondary)
            }
        }
    }
}

/**
 * Full-width 50dp button for each step's advance action; enabled defaults to true, so only gated
 * steps pass it.
 */
@Composable
private fun StepButton(text: String, enabled: Boolean = true, onClick: () -> Unit) {
    Button(onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth().height(50.dp)) {
        Text(text, fontWeight = FontWeight.SemiBold)
    }
}

@Composable
private fun LinkButton(text: String, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Text(text, color = primaryColor)
    }
}

/**
 * Name and address fields, filled in from the user's profile when it has them. Every field is
 * required: Continue stays disabled while one is blank.
 */
@Composable
private fun AddressStep(state: CheckoutState, viewModel: CheckoutViewModel, onNavigateToAddresses: () -> Unit) {
    // address is read once per composition, so each field's change lambda rebuilds the address
    // from these values plus the one field being edited.
    val singletons = CheckoutScreenSingletons
    val address = state.address
    // The current country is always passed through unchanged, since no field edits it.
    val update = { street: String, city: String, region: String, zipCode: String ->
        viewModel.updateAddress(street, city, region, zipCode, address.country)
    }
    val fieldModifier = Modifier.fillMaxWidth()
    OutlinedTextField(state.userName, viewModel::updateUserName, fieldModifier, label = singletons.fullNameLabel, singleLine = true)
    // The street field has no singleLine, so a long street can wrap onto more lines.
    OutlinedTextField(address.street, { update(it, address.city, address.state, address.zipCode) }, fieldModifier, label = singletons.streetAddressLabel)
    OutlinedTextField(address.city, { update(address.street, it, address.state, address.zipCode) }, fieldModifier, label = singletons.cityLabel, singleLine = true)
    OutlinedTextField(address.state, { update(address.street, address.city, it, address.zipCode) }, fieldModifier, label = singletons.stateLabel, singleLine = true)
    OutlinedTextField(address.zipCode, { update(address.street, address.city, address.state, it) }, fieldModifier, label = singletons.zipCodeLabel, singleLine = true)
    LinkButton("Manage Addresses", onClick = onNavigateToAddresses)
    // isBlank also rejects text made only of spaces, so a city of "   " still keeps Continue
    // disabled.
    val complete = listOf(state.userName, address.street, address.city, address.state, address.zipCode).none { it.isBlank() }
    StepButton("Continue to Summary", enabled = complete, onClick = viewModel::moveToNextStep)
}

/**
 * Lists each cart line with its line total, then the cart's stored totalAmount and the delivery
 * address; for example price 499 with quantity 2 shows formatPrice(998). Continue stays disabled
 * while the cart has no items.
 */
@Composable
private fun SummaryStep(state: CheckoutState, viewModel: CheckoutViewModel) {
    // The spinner shows only while loading with no items yet; once items arrive they are listed
    // even if loading is still true.
    if (state.isLoading && state.cart.items.isEmpty()) {
        CircularProgressIndicator(color = primaryColor)
    }
    state.cart.items.forEach { item ->
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text("${item.productName} × ${item.quantity}", color = TextPrimary, modifier = Modifier.weight(1f))
            Text(formatPrice(item.price * item.quantity), color = TextPrimary)
        }
    }
    HorizontalDivider()
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text("Total", fontWeight = FontWeight.Bold, color = TextPrimary)
        Text(formatPrice(state.cart.totalAmount), fontWeight = FontWeight.Bold, color = TextPrimary)
    }
    val address = state.address
    Text("Deliver to ${state.userName}", fontWeight = FontWeight.SemiBold, color = TextPrimary)
    // The whole address, country included, goes on one line.
    Text("${address.street}, ${address.city}, ${address.state} ${address.zipCode}, ${address.country}", color = TextSecondary)
    StepButton("Continue to Payment", enabled = state.cart.items.isNotEmpty(), onClick = viewModel::moveToNextStep)
}

/**
 * Cash on delivery is the only payment method; placing the order moves on to processing.
 */
@Composable
private fun PaymentStep(state: CheckoutState, viewModel: CheckoutViewModel) {
    // The same literal is both the value written by updatePaymentMethod and the one Place Order
    // requires, so the button stays disabled until paymentMethod equals "COD".
    val cashOnDelivery = "COD"
    Row(verticalAlignment = Alignment.CenterVertically) {
        RadioButton(
            selected = state.paymentMethod == cashOnDelivery,
            onClick = { viewModel.updatePaymentMethod(cashOnDelivery) }
        )
        Text("Cash on Delivery", color = TextPrimary)
    }
    Text("Pay ${formatPrice(state.cart.totalAmount)} when your order arrives.", color = TextSecondary)
    // This only moves the step on; CheckoutScreen's effect on PROCESSING then decides between
    // confirmation and a return here.
    StepButton("Place Order", enabled = state.paymentMethod == cashOnDelivery, onClick = viewModel::moveToNextStep)
}

/**
 * Both actions receive the order id, and the icon's content description is the order status name.
 */
@Composable
private fun ConfirmationStep(
    state: CheckoutState,
    onContinueShopping: (String) -> Unit,
    onNavigateToOrderDetail: (String) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(Icons.Filled.CheckCircle, state.orderStatus.name, tint = Success, modifier = Modifier.size(80.dp))
        Spacer(Modifier.height(16.dp))
        Text("Order Confirmed!", fontSize = 24.sp, fontWeight = FontWeight.Bold, color = TextPrimary)
        Text("Order ID: ${state.orderId}", color = TextSecondary)
    }
    StepButton("View Order Details") { onNavigateToOrderDetail(state.orderId) }
    LinkButton("Continue Shopping") { onContinueShopping(state.orderId) }
}
