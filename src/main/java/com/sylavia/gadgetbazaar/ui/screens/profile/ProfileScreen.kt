/*
 * Shows one of three headers from ProfileViewModel's profileState: the user's card, a spinner, or
 * a guest sign-in prompt. The menu cards follow, some of them only for a signed-in user. Every
 * navigation goes through a callback from the caller. The screen itself only calls the view model
 * to reload user data and to upload a photo chosen through the system content picker. Being signed
 * in is judged solely by state.user being non-null, so the edit action, the user and wallet cards,
 * the error text, the account entries and the logout button all depend on that one value.
 */
package com.sylavia.gadgetbazaar.ui.screens.profile

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PrivacyTip
import androidx.compose.material.icons.filled.Security
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.ShoppingBag
import androidx.compose.material.icons.filled.SupportAgent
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
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.sylavia.gadgetbazaar.ui.theme.background
import com.sylavia.gadgetbazaar.ui.theme.cardBackground
import com.sylavia.gadgetbazaar.ui.theme.primaryColor
import com.sylavia.gadgetbazaar.ui.theme.textPrimary
import com.sylavia.gadgetbazaar.ui.theme.textSecondary
import com.sylavia.gadgetbazaar.ui.viewmodel.ProfileViewModel

/**
 * The signed-in user's photo (tap it to upload another), name, email, phone, wallet balance and
 * referral code, the account entries and logout. A guest is offered sign-in instead; the entries
 * for settings, policies and support are there for everyone.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileScreen(
    onBackClick: () -> Unit,
    onNavigateToEditProfile: () -> Unit,
    onNavigateToAddresses: () -> Unit,
    onNavigateToOrders: () -> Unit,
    onNavigateToFavorites: () -> Unit,
    onNavigateToReferral: () -> Unit,
    onNavigateToAuth: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onNavigateToPrivacyPolicy: () -> Unit,
    onNavigateToTermsAndConditions: () -> Unit,
    onNavigateToConsentManagement: () -> Unit,
    onNavigateToAppSettings: () -> Unit,
    onNavigateToAboutUs: () -> Unit,
    onNavigateToSupport: () -> Unit,
    viewModel: ProfileViewModel = viewModel()
) {
    // Lifecycle-aware collection, so state updates pause while the screen is not started.
    val state by viewModel.profileState.collectAsStateWithLifecycle()
    // Copied to a local val so the null checks below smart-cast it. Reading state.user again
    // through the delegate would not smart-cast.
    val user = state.user
    // Reloads each time the screen is shown again, for example back from editing the profile.
    LaunchedEffect(Unit) { viewModel.loadUserData() }
    // Registers a GetContent launcher. It returns the chosen content Uri, or null when the user
    // leaves the picker without choosing. Only a non-null Uri reaches uploadProfilePicture. The
    // launcher is created during composition so that the click handlers below can call launch on
    // it.
    val pickPhoto = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) viewModel.uploadProfilePicture(uri)
    }

    // The edit action appears only when there is a user, so a guest cannot reach the edit screen
    // from the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = ProfileScreenSingletons.titleText,
                navigationIcon = { IconButton(onClick = onBackClick, content = ProfileScreenSingletons.backArrowIcon) },
                actions = {
                    if (user != null) IconButton(onClick = onNavigateToEditProfile, content = ProfileScreenSingletons.editIcon)
                },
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
            // Three-way header. A user wins even while loading, so a reload keeps the current card
            // and adds a spinner further down. Without a user, loading shows a spinner. Only a
            // null user with loading finished counts as a guest.
            if (user != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(
                        modifier = Modifier
                            .size(80.dp)
                            .clip(CircleShape)
                            .background(cardBackground)
                            .clickable { pickPhoto.launch("image/*") },
                        contentAlignment = Alignment.Center
                    ) {
                        // isNullOrEmpty covers both a missing and an empty photo URL. In either
                        // case the person icon is shown instead of an image load.
                        if (user.photoUrl.isNullOrEmpty()) {
                            Icon(Icons.Filled.Person, "Profile photo", tint = primaryColor, modifier = Modifier.size(48.dp))
                        } else {
                            // Sized to fill the clipped circle. Crop keeps the aspect ratio and
                            // trims what overflows.
                            AsyncImage(
                                model = user.photoUrl,
                                contentDescription = "Profile photo",
                                contentScale = ContentScale.Crop,
                                modifier = Modifier.size(80.dp)
                            )
                        }
                    }
                    Spacer(Modifier.width(16.dp))
                    Column {
                        Text(user.name, color = textPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                        // A null email is skipped, but an empty email still produces an empty Text
                        // line.
                        user.email?.let { Text(it, color = textSecondary, fontSize = 14.sp) }
                        // The phone line is hidden when the number is null or empty, unlike the
                        // email line.
                        if (!user.phoneNumber.isNullOrEmpty()) Text(user.phoneNumber, color = textSecondary, fontSize = 14.sp)
                        TextButton(onClick = { pickPhoto.launch("image/*") }) { Text("Change Photo", color = primaryColor) }
                    }
                }
                Card(
                    colors = CardDefaults.cardColors(containerColor = cardBackground),
                    shape = RoundedCornerShape(12.dp),
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                        Column {
                            Text("Wallet Balance", color = textSecondary, fontSize = 12.sp)
                            // walletBalance comes from the state, not the user object. It is
                            // formatted with two decimals in the default locale, for example 50.0
                            // shows as ₹50.00.
                            Text("₹%.2f".format(state.walletBalance), color = primaryColor, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                        }
                        Column(horizontalAlignment = Alignment.End) {
                            Text("Referral Code", color = textSecondary, fontSize = 12.sp)
                            // ifEmpty shows "-" when the referral code is an empty string.
                            Text(state.referralCode.ifEmpty { "-" }, color = textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                        }
                    }
                }
            } else if (state.isLoading) {
                // align(CenterHorizontally) works here because this runs inside the Column's
                // scope.
                CircularProgressIndicator(color = primaryColor, modifier = Modifier.align(Alignment.CenterHorizontally))
            } else {
                Text("You are browsing as a guest", color = textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                Text("Sign in to see your orders, addresses, favourites and rewards.", color = textSecondary)
                Button(
                    onClick = onNavigateToAuth,
                    colors = ButtonDefaults.buttonColors(containerColor = primaryColor),
                    modifier = Modifier.fillMaxWidth()
                ) { Text("Sign In", color = Color.White) }
            }
            // Covers the one case the header branch skips: loading while a user is already shown.
            if (state.isLoading && user != null) {
                CircularProgressIndicator(color = primaryColor, modifier = Modifier.align(Alignment.CenterHorizontally))
            }
            // Errors show only when there is a user. For a guest the error is hidden and the
            // sign-in prompt stands alone.
            state.error?.takeIf { user != null }?.let { Text(it, color = MaterialTheme.colorScheme.error) }

            // Account entries for orders, addresses, favourites and referrals exist only for a
            // signed-in user.
            if (user != null) {
                ProfileMenuItem(Icons.Filled.ShoppingBag, "My Orders", onNavigateToOrders)
                ProfileMenuItem(Icons.Filled.LocationOn, "My Addresses", onNavigateToAddresses)
                ProfileMenuItem(Icons.Filled.Favorite, "My Favorites", onNavigateToFavorites)
                ProfileMenuItem(Icons.Filled.CardGiftcard, "Refer & Earn", onNavigateToReferral)
            }
            // These six entries are shown to guests and signed-in users alike.
            ProfileMenuItem(Icons.Filled.PrivacyTip, "Privacy Policy", onNavigateToPrivacyPolicy)
            ProfileMenuItem(Icons.Filled.Description, "Terms & Conditions", onNavigateToTermsAndConditions)
            ProfileMenuItem(Icons.Filled.Security, "Privacy Settings", onNavigateToConsentManagement)
            ProfileMenuItem(Icons.Filled.Settings, "App Settings", onNavigateToAppSettings)
            ProfileMenuItem(Icons.Filled.Info, "About Us", onNavigateToAboutUs)
            ProfileMenuItem(Icons.Filled.SupportAgent, "Help & Support", onNavigateToSupport)
            // Logout only calls onNavigateToLogin. Nothing in this screen signs the user out or
            // calls the view model at this point.
            if (user != null) {
                Button(
                    onClick = onNavigateToLogin,
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Red),
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // No content description, because the Logout text next to the icon already
                    // labels the button.
                    Icon(Icons.AutoMirrored.Filled.Logout, contentDescription = null, tint = Color.White)
                    Spacer(Modifier.width(8.dp))
                    Text("Logout", color = Color.White)
                }
            }
        }
    }
}

/**
 * A full-width card whose whole surface is the click target. The leading icon and the trailing
 * arrow have no content descriptions, so only the title is announced.
 */
@Composable
private fun ProfileMenuItem(icon: ImageVector, title: String, onClick: () -> Unit) {
    Card(
        colors = CardDefaults.cardColors(containerColor = cardBackground),
        shape = RoundedCornerShape(12.dp),
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)
    ) {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, contentDescription = null, tint = primaryColor)
            Spacer(Modifier.width(16.dp))
            // weight(1f) pushes the arrow to the end of the row whatever the title's length.
            Text(title, color = textPrimary, fontSize = 16.sp, modifier = Modifier.weight(1f))
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = textSecondary)
        }
    }
}
