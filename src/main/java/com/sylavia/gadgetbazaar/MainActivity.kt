/*
 * Boots the app's single activity: it initializes Firebase, preferences and ads, clears any admin
 * status, then shows the Compose navigation graph starting at the splash route. Work that can be
 * slow runs in coroutines: a category refresh followed by sample product seeding, a custom update
 * check, and a repeating daily check. Referral deep links arrive through onCreate or onNewIntent
 * and take the same path, handleDeepLink then processReferralLink. The order inside onCreate
 * matters: FirebaseManager and PrefManager must be ready before handleDeepLink runs, and
 * updateChecker must be assigned before checkForCustomUpdates launches.
 */
package com.sylavia.gadgetbazaar

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import com.sylavia.gadgetbazaar.di.AppModule.INSTANCE as AppModule
import com.sylavia.gadgetbazaar.ui.navigation.AppNavigation
import com.sylavia.gadgetbazaar.ui.navigation.Screen
import com.sylavia.gadgetbazaar.ui.theme.GadgetBazaarTheme
import com.sylavia.gadgetbazaar.util.AdManager
import com.sylavia.gadgetbazaar.util.AdminGuard
import com.sylavia.gadgetbazaar.util.CustomUpdateChecker
import com.sylavia.gadgetbazaar.util.FirebaseManager.INSTANCE as FirebaseManager
import com.sylavia.gadgetbazaar.util.InAppUpdateManager
import com.sylavia.gadgetbazaar.util.PrefManager.INSTANCE as PrefManager
import com.sylavia.gadgetbazaar.util.SampleDataGenerator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    private lateinit var inAppUpdateManager: InAppUpdateManager
    /**
     * Built on first access, which happens only when a referral code is applied for a user who is
     * already signed in.
     */
    private val userRepository by lazy { AppModule.provideUserRepository() }

    companion object {
        private const val TAG = "MainActivity"
        private const val UPDATE_REQUEST_CODE = 1000
    }

    private lateinit var updateChecker: CustomUpdateChecker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        FirebaseManager.initialize(this)
        // Runs on every onCreate, including when the activity is recreated, so admin status never
        // survives into a new instance.
        AdminGuard.resetAdminStatus()
        Log.d(TAG, "Reset admin status on app start")

        // Must come before handleDeepLink, which stores the pending referral code through
        // PrefManager.
        PrefManager.initialize(this)
        AdManager.initialize(this)

        // Initialize custom update checker
        updateChecker = CustomUpdateChecker(this)

        // Check for custom updates
        checkForCustomUpdates()

        // Initialize data on app start
        lifecycleScope.launch {
            // The refresh is wrapped so that a failure is only logged and does not stop the sample
            // product step below from running in the same coroutine.
            try {
                println("DEBUG: Forcing categories refresh on app start")
                SampleDataGenerator.forceCategoriesRefresh()
            } catch (e: Exception) {
                println("DEBUG: Error refreshing categories: ${e.message}")
            }
            // Runs only after the refresh has returned or thrown, because both steps share one
            // sequential coroutine.
            SampleDataGenerator.addSampleProductsIfNeeded()
        }

        // Process deep link intent for referrals
        handleDeepLink(intent)

        // The start screen is always the splash route, even when the activity was opened from a
        // referral link.
        val startDestination = Screen.Splash.route
        setContent {
            GadgetBazaarTheme {
                Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                    AppNavigation(startDestination = startDestination)
                }
            }
        }
        Log.d(TAG, "MainActivity onCreate called")
        // This scope is not tied to the activity lifecycle, so the work continues after the
        // activity is destroyed and can run at the same time as the lifecycleScope refresh above.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                Log.d(TAG, "Attempting to force category refresh from MainActivity")
                SampleDataGenerator.forceCategoriesRefresh()
                Log.d(TAG, "Category refresh completed from MainActivity")
            } catch (e: Exception) {
                Log.e(TAG, "Error refreshing categories from MainActivity: ${e.message}", e)
            }
        }
    }

    private fun checkForCustomUpdates() {
        // The periodic checks start only if the first check returns without throwing, and both are
        // cancelled when the activity is destroyed.
        lifecycleScope.launch {
            try {
                // Check for updates
                updateChecker.checkForUpdates(this@MainActivity, silent = false)
                
                // Set up periodic checks
                startPeriodicUpdateChecks()
            } catch (e: Exception) {
                Log.e(TAG, "Error checking for updates: ${e.message}")
            }
        }
    }

    /**
     * inAppUpdateManager is lateinit, so it must be assigned before this runs or the first access
     * throws.
     */
    private fun checkForUpdates() {
        // Check for updates when app starts
        inAppUpdateManager.checkForUpdates(this)
        
        // Observe update state
        lifecycleScope.launch {
            // collectLatest drops the handling of an older state when a newer one arrives, and a
            // downloaded state is handled ahead of any error.
            inAppUpdateManager.updateState.collectLatest { state ->
                if (state.isDownloaded) {
                    // Update downloaded, show a toast
                    Toast.makeText(
                        this@MainActivity,
                        "Update downloaded! Restarting app to install...",
                        Toast.LENGTH_LONG
                    ).show()
                } else if (state.hasError) {
                    // Show error message only if it's not related to Play Store availability
                    val errorMessage = state.errorMessage ?: "Unknown error"
                    Log.e(TAG, "Update error: $errorMessage")
                    
                    // Don't show toast for common Play Store availability issues
                    if (!errorMessage.contains("not available") && 
                        !errorMessage.contains("API is not available") &&
                        !errorMessage.contains("Google Play") &&
                        !errorMessage.contains("INSTALL_ERROR_API_NOT_AVAILABLE")) {
                        Toast.makeText(
                            this@MainActivity,
                            "Update error: $errorMessage",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun handleDeepLink(intent: Intent) {
        // Only VIEW intents that carry data are processed, and any other intent is ignored.
        if (intent.action == Intent.ACTION_VIEW) {
            intent.data?.let { uri ->
                processReferralLink(uri)
            }
        }
    }

    private fun processReferralLink(uri: Uri) {
        // For a link whose query is code=ABC123 this yields "ABC123", while a missing or empty
        // code parameter makes the method do nothing.
        val referralCode = uri.getQueryParameter("code")
        if (!referralCode.isNullOrEmpty()) {
            // Save the referral code as pending
            PrefManager.setPendingReferralCode(referralCode)

            // If user is already logged in, apply the referral code immediately
            val currentUser = FirebaseManager.getCurrentUser()
            // With no signed-in user, the code is only kept as pending.
            currentUser?.uid?.let { userId ->
                lifecycleScope.launch {
                    userRepository.applyReferralCode(userId, referralCode)
                }
            }
        }
    }

    private fun startPeriodicUpdateChecks() {
        // Check for updates every 24 hours
        lifecycleScope.launch {
            while (true) {
                // 24 * 60 * 60 * 1000 is 86,400,000 ms, which still fits in an Int, and the loop
                // ends only when lifecycleScope is cancelled.
                delay(24 * 60 * 60 * 1000) // 24 hours
                updateChecker.checkForUpdates(this@MainActivity, silent = false)
            }
        }
    }

    /**
     * Covers links delivered to an instance that already exists, which onCreate alone would not
     * see.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleDeepLink(intent)
    }
}
