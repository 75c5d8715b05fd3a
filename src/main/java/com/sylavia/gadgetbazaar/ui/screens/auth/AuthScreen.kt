/*
 * Renders the sign-in screen from AuthViewModel state and sends the user's actions back to that
 * view model. The form fields, the selected tab and the login/sign-up mode live in saveable state
 * owned by AuthScreen. Each input change and button press goes through a small handler object
 * built from that state or from the view model. Two launched effects give the view model the
 * hosting Activity and call onAuthSuccess once the state reports the user authenticated. AuthField
 * and AuthButton keep every text field and primary button full width with the same styling.
 */
package com.sylavia.gadgetbazaar.ui.screens.auth

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Home
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.sylavia.gadgetbazaar.R
import com.sylavia.gadgetbazaar.ui.theme.background
import com.sylavia.gadgetbazaar.ui.theme.gradientEnd
import com.sylavia.gadgetbazaar.ui.theme.gradientStart
import com.sylavia.gadgetbazaar.ui.theme.primaryColor
import com.sylavia.gadgetbazaar.ui.theme.textPrimary
import com.sylavia.gadgetbazaar.ui.viewmodel.AuthViewModel

/**
 * Position matters: index 0 is the email form and any other index is the phone form, which is how
 * selectedTabIndex is tested below.
 */
private val authTabs = listOf("Email", "Phone")

/**
 * Sign-in and sign-up: an Email tab (login or sign-up with name and referral code) and a Phone tab
 * (one-time code), plus continue as guest. initialMode "signup" opens sign-up, anything else login.
 * Once the view model reports the user authenticated, onAuthSuccess moves on.
 */
@Composable
fun AuthScreen(
    initialMode: String,
    onAuthSuccess: () -> Unit,
    onNavigateToHome: () -> Unit,
    onNavigateBack: () -> Unit,
    viewModel: AuthViewModel = hiltViewModel()
) {
    // Collection pauses while the lifecycle is below STARTED, so a hidden screen does not
    // recompose on state changes.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // initialMode is read only when the state is first created. After that, rotation or process
    // restore keeps the user's choice. For example, "signup" gives false (the sign-up form), while
    // "login" or an empty string gives true.
    val isLoginMode = rememberSaveable { mutableStateOf(initialMode != "signup") }
    // 0 means the Email tab and 1 the Phone tab, matching the order of authTabs.
    val selectedTabIndex = rememberSaveable { mutableStateOf(0) }
    // All field values are saveable and sit outside the branches, so switching tab or mode keeps
    // what was typed. This includes the sign-up-only fields while they are hidden.
    val email = rememberSaveable { mutableStateOf("") }
    val password = rememberSaveable { mutableStateOf("") }
    val passwordVisible = rememberSaveable { mutableStateOf(false) }
    val name = rememberSaveable { mutableStateOf("") }
    val referralCode = rememberSaveable { mutableStateOf("") }
    val phoneNumber = rememberSaveable { mutableStateOf("") }
    val otp = rememberSaveable { mutableStateOf("") }

    // Phone sign-in needs the Activity that hosts the screen.
    val activity = LocalContext.current as? Activity
    // Keyed on the activity instance, so a recreated Activity is passed again. When the context is
    // not an Activity, setActivity is never called.
    LaunchedEffect(activity) {
        if (activity != null) viewModel.setActivity(activity)
    }
    // Runs on entry and whenever isAuthenticated changes, and acts only on true. A user already
    // authenticated on arrival is sent on at once.
    LaunchedEffect(uiState.isAuthenticated) {
        if (uiState.isAuthenticated) onAuthSuccess()
    }

    // The whole screen scrolls, so the lower fields and buttons stay reachable on short screens or
    // with the keyboard open.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(background)
            .verticalScroll(rememberScrollState())
    ) {
        // A header band with the gradient, the navigation icons and the app name. The 24dp bottom
        // padding separates it from the form.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Brush.verticalGradient(listOf(gradientStart, gradientEnd)))
                .padding(bottom = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // SpaceBetween puts Back at the start and Home at the end of the row.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                IconButton(onClick = onNavigateBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = Color.White)
                }
                IconButton(onClick = onNavigateToHome) {
                    Icon(Icons.Filled.Home, contentDescription = "Home", tint = Color.White)
                }
            }
            Text(
                text = stringResource(R.string.app_name),
                color = Color.White,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold
            )
        }

        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The heading follows the mode, so it changes as soon as the mode toggle is tapped.
            Text(
                text = if (isLoginMode.value) "Welcome Back" else "Create Account",
                color = textPrimary,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
            // The composable fragments are called inside lambdas, as TabsContent calls TabTitleContent.
            TabRow(
                selectedTabIndex = selectedTabIndex.value,
                containerColor = background,
                contentColor = primaryColor,
                tabs = { TabsContent(authTabs, selectedTabIndex)() }
            )

            // Email tab: the name and referral fields appear only in sign-up mode, while email and
            // password are shared by both modes.
            if (selectedTabIndex.value == 0) {
                if (!isLoginMode.value) {
                    AuthField("Name", name, NameChange(name))
                }
                AuthField("Email", email, EmailChange(email), KeyboardType.Email)
                // Written out in full rather than through AuthField, because the password needs a
                // visual transformation and a trailing visibility button.
                OutlinedTextField(
                    value = password.value,
                    onValueChange = PasswordChange(password),
                    label = { Text("Password") },
                    singleLine = true,
                    visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                    trailingIcon = {
                        IconButton(onClick = PasswordVisibilityToggle(PasswordVisibleChange(passwordVisible), passwordVisible.value)) {
                            // PasswordVisibilityIcon returns a composable function, which the
                            // trailing call invokes here inside the button's content.
                            PasswordVisibilityIcon(passwordVisible.value)()
                        }
                    },
                    modifier = Modifier.fillMaxWidth()
                )
                if (!isLoginMode.value) {
                    AuthField("Referral Code (optional)", referralCode, ReferralCodeChange(referralCode))
                }
                // The click action is picked on each composition from the current mode, so
                // toggling swaps Login and Sign Up. Disabling it while loading blocks a second
                // submit before the first one answers.
                AuthButton(
                    text = if (isLoginMode.value) "Login" else "Sign Up",
                    enabled = !uiState.isLoading,
                    onClick = if (isLoginMode.value) {
                        SignInAction(viewModel, email, password)
                    } else {
                        SignUpAction(viewModel, email, password, name, referralCode)
                    }
                )
                // Builds the mode handler and passes it the opposite of the current mode, so each
                // tap asks for the other form.
                TextButton(
                    onClick = { LoginModeChange(isLoginMode)(!isLoginMode.value) },
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                ) {
                    Text(
                        text = if (isLoginMode.value) "Don't have an account? Sign Up" else "Already have an account? Login",
                        color = primaryColor
                    )
                }
            } else {
                // Phone tab: the number field stays editable in both steps. uiState.isCodeSent
                // chooses between the send step and the verify step.
                AuthField("Phone Number", phoneNumber, PhoneNumberChange(phoneNumber), KeyboardType.Phone)
                // Before a code is reported sent, only Send OTP shows. Afterwards the code field
                // and Verify replace it.
                if (uiState.isCodeSent) {
                    AuthField("Enter OTP", otp, OtpChange(otp), KeyboardType.NumberPassword)
                    AuthButton("Verify", enabled = !uiState.isLoading, onClick = VerifyOtpAction(viewModel, otp))
                } else {
                    AuthButton("Send OTP", enabled = !uiState.isLoading, onClick = SendOtpAction(viewModel, phoneNumber))
                }
            }

            // The view model's error is shown below whichever tab is active, and disappears once
            // errorMessage is null again.
            uiState.errorMessage?.let { message ->
                Text(text = message, color = MaterialTheme.colorScheme.error)
            }
            // The spinner appears under the same isLoading flag that disables the action buttons.
            if (uiState.isLoading) {
                CircularProgressIndicator(
                    color = primaryColor,
                    modifier = Modifier
                        .size(32.dp)
                        .align(Alignment.CenterHorizontally)
                )
            }

            // Guest access is also disabled while a request is in flight.
            OutlinedButton(
                onClick = ContinueAsGuestAction(viewModel),
                enabled = !uiState.isLoading,
                shape = RoundedCornerShape(12.dp),
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("Continue as Guest", color = primaryColor)
            }
        }
    }
}

/**
 * A controlled field: it shows state.value but changes text only through onValueChange. Unless
 * that handler writes the new text back into state, the displayed value stays as it was.
 */
@Composable
private fun AuthField(
    label: String,
    state: MutableState<String>,
    onValueChange: (String) -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text
) {
    // singleLine keeps the field to one line. keyboardType picks the soft keyboard, for example
    // Email or Phone.
    OutlinedTextField(
        value = state.value,
        onValueChange = onValueChange,
        label = { Text(label) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        modifier = Modifier.fillMaxWidth()
    )
}

/**
 * The primary full-width button of the form. Its enabled flag comes from the loading state at each
 * call site.
 */
@Composable
private fun AuthButton(text: String, enabled: Boolean, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        enabled = enabled,
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(containerColor = primaryColor),
        modifier = Modifier.fillMaxWidth()
    ) {
        // White text on the primaryColor container.
        Text(text, color = Color.White)
    }
}
