/*
 * Shows the app name on a vertical gradient with a spinner for a fixed pause, then calls exactly
 * one of the three navigation callbacks. The LaunchedEffect waits first and only then checks where
 * to go: AdminGuard.verifyAdminAccess() is tried before the signed-in user, and sign-in is the
 * fallback. The screen keeps no state of its own; the decision reads AdminGuard and
 * FirebaseManager at the moment the pause ends.
 */
package com.sylavia.gadgetbazaar.ui.screens.splash

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylavia.gadgetbazaar.R
import com.sylavia.gadgetbazaar.ui.theme.gradientEnd
import com.sylavia.gadgetbazaar.ui.theme.gradientStart
import com.sylavia.gadgetbazaar.util.AdminGuard
import com.sylavia.gadgetbazaar.util.FirebaseManager.INSTANCE as FirebaseManager
import kotlinx.coroutines.delay

/**
 * 1500 ms is the pause before any routing check runs, so even a fast check cannot leave the splash
 * sooner than this.
 */
private const val SPLASH_DURATION_MS = 1500L

/**
 * Shows the app's name while the app starts, then moves on: to admin when admin access is open for
 * this session, to home when a user is signed in, else to sign-in.
 */
@Composable
fun SplashScreen(
    onNavigateToAuth: () -> Unit,
    onNavigateToHome: () -> Unit,
    onNavigateToAdmin: () -> Unit
) {
    // Keyed on Unit, the effect starts once when the splash enters composition, and recomposition
    // does not restart it. If the splash leaves composition during the delay, the coroutine is
    // cancelled and no callback fires.
    LaunchedEffect(Unit) {
        delay(SPLASH_DURATION_MS)
        // The first true branch wins. A session where admin access verifies and a user is also
        // signed in goes to admin, never home.
        when {
            AdminGuard.verifyAdminAccess() -> onNavigateToAdmin()
            // A null currentUser means nobody is signed in, so control falls through to the else
            // branch and sign-in.
            FirebaseManager.currentUser != null -> onNavigateToHome()
            else -> onNavigateToAuth()
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(gradientStart, gradientEnd))),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.app_name),
            color = Color.White,
            fontSize = 32.sp,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineLarge
        )
        Spacer(modifier = Modifier.height(24.dp))
        CircularProgressIndicator(color = Color.White)
    }
}
