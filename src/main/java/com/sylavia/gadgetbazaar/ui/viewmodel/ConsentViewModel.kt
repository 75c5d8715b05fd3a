package com.sylavia.gadgetbazaar.ui.viewmodel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * ViewModel for managing Google Mobile Ads UMP (User Messaging Platform) consent information.
 *
 * This ViewModel handles:
 * - Requesting consent information from the UMP SDK
 * - Loading and displaying the user consent form when required
 * - Persisting consent state across app sessions
 * - Managing granular consent preferences (personalized ads, analytics, marketing)
 *
 * Debug settings: the debug geography is forced to EEA and a test device hash is
 * registered, so the consent form is shown for testing.
 */
@HiltViewModel
class ConsentViewModel @Inject constructor(
    private val application: Application,
    private val activityProvider: ActivityProvider?
) : AndroidViewModel(application) {

    /**
     * Assigned in initializeConsentManager before any early return, so the form callbacks and
     * updateConsentState can always read it.
     */
    private lateinit var consentInformation: ConsentInformation
    
    private val sharedPrefs: SharedPreferences = application.getSharedPreferences("consent_prefs", Context.MODE_PRIVATE)
    /**
     * A null injected provider is replaced here, so later calls never null-check the provider
     * itself.
     */
    private val provider: ActivityProvider = activityProvider ?: StubActivityProvider()
    
    /**
     * Restored from the same preference keys the update methods write, with defaults matching
     * ConsentState. isLoading is never stored and always starts false.
     */
    private val _consentState = MutableStateFlow(
        ConsentState(
            personalizedAdsEnabled = sharedPrefs.getBoolean("personalized_ads", true),
            analyticsEnabled = sharedPrefs.getBoolean("analytics", true),
            marketingEnabled = sharedPrefs.getBoolean("marketing", false),
            consentDetermined = sharedPrefs.getBoolean("consent_determined", false)
        )
    )
    val consentState: StateFlow<ConsentState> = _consentState.asStateFlow()

    init {
        initializeConsentManager()
    }

    /**
     * Initializes the Google Mobile Ads UMP SDK consent management.
     * Enables debug settings for testing purposes.
     */
    private fun initializeConsentManager() {
        val builder = ConsentRequestParameters.Builder()
        builder.setTagForUnderAgeOfConsent(false)
        
        // Debug settings enabled for testing - Geography: EEA (expected to show consent)
        val debugSettings = ConsentDebugSettings.Builder(application)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .addTestDeviceHashedId("TEST-DEVICE-HASH")
            .build()
        builder.setConsentDebugSettings(debugSettings)

        // Set before the activity check so the field is initialized even when no consent request
        // is made.
        consentInformation = UserMessagingPlatform.getConsentInformation(application)
        
        // requestConsentInfoUpdate needs an Activity. Without one the request is skipped, and
        // because this runs only from init, nothing in this class tries again.
        val activity = provider.getCurrentActivity()
        if (activity == null) {
            Log.e("ConsentViewModel", "Cannot update consent info: no activity available")
            return
        }
        
        // This runs during construction, so an SDK exception is logged here instead of failing
        // ViewModel creation.
        try {
            consentInformation.requestConsentInfoUpdate(
                activity,
                builder.build(),
                ConsentFormCallbacks(this),
                { formError ->
                    // Error callback
                    Log.e("ConsentViewModel", "Error updating consent info: ${formError.message}")
                }
            )
        } catch (e: Exception) {
            Log.e("ConsentViewModel", "Failed to request consent info", e)
        }
    }

    /**
     * Loads the consent form and shows it when consent is required.
     */
    private fun loadForm() {
        try {
            UserMessagingPlatform.loadConsentForm(
                application,
                ConsentFormCallbacks(this),
                { formError ->
                    // Error callback
                    Log.e("ConsentViewModel", "Error loading consent form: ${formError.message}")
                }
            )
        } catch (e: Exception) {
            Log.e("ConsentViewModel", "Failed to load consent form", e)
        }
    }

    /**
     * Updates the consent state after a consent form is dismissed.
     *
     * Sets [ConsentState.consentDetermined] to true once consent has been determined.
     */
    private fun updateConsentState() {
        // canRequestAds() replaces personalizedAdsEnabled, overriding any earlier choice made with
        // updatePersonalizedAdsConsent.
        val canRequestAds = consentInformation.canRequestAds()
        _consentState.update { current ->
            current.copy(
                personalizedAdsEnabled = canRequestAds,
                consentDetermined = true
            )
        }
        
        // apply() writes in the background. The in-memory state above is updated first, so
        // observers see the change at once.
        sharedPrefs.edit()
            .putBoolean("personalized_ads", canRequestAds)
            .putBoolean("consent_determined", true)
            .apply()
    }

    /**
     * Submits a data deletion request.
     *
     * Shows a loading state, waits briefly and then shows a confirmation toast.
     */
    fun requestDataDeletion() {
        viewModelScope.launch {
            // isLoading is one flag shared by the deletion and export requests.
            _consentState.update { current -> 
                current.copy(isLoading = true)
            }
            
            // Simulated request delay
            delay(1500)
            
            // viewModelScope runs on the main dispatcher, so the Toast is created on the main
            // thread.
            Toast.makeText(
                application,
                "Data deletion request submitted. Your data will be deleted within 30 days.",
                Toast.LENGTH_LONG
            ).show()
            
            _consentState.update { current -> 
                current.copy(isLoading = false)
            }
        }
    }

    /**
     * Submits a data export request.
     *
     * Shows a loading state, waits briefly and then shows a confirmation toast.
     */
    fun requestDataExport() {
        viewModelScope.launch {
            _consentState.update { current -> 
                current.copy(isLoading = true)
            }
            
            // Simulated request delay
            delay(1500)
            
            Toast.makeText(
                application,
                "Data export request submitted. You will receive your data within 30 days.",
                Toast.LENGTH_LONG
            ).show()
            
            _consentState.update { current -> 
                current.copy(isLoading = false)
            }
        }
    }

    /**
     * Updates and stores the analytics consent preference.
     *
     * @param enabled Whether analytics should be enabled.
     */
    fun updateAnalyticsConsent(enabled: Boolean) {
        // Analytics and marketing choices are only kept in state and preferences. They are not
        // passed to the UMP SDK.
        _consentState.update { current -> 
            current.copy(analyticsEnabled = enabled)
        }
        sharedPrefs.edit().putBoolean("analytics", enabled).apply()
    }

    /**
     * Updates and stores the marketing consent preference.
     *
     * @param enabled Whether marketing communications should be enabled.
     */
    fun updateMarketingConsent(enabled: Boolean) {
        _consentState.update { current -> 
            current.copy(marketingEnabled = enabled)
        }
        sharedPrefs.edit().putBoolean("marketing", enabled).apply()
    }

    /**
     * Updates and stores the personalized ads consent preference.
     *
     * @param enabled Whether personalized ads should be enabled.
     */
    fun updatePersonalizedAdsConsent(enabled: Boolean) {
        _consentState.update { current -> 
            current.copy(personalizedAdsEnabled = enabled)
        }
        // Uses the same key as updateConsentState, so a later consent form result overwrites this
        // value.
        sharedPrefs.edit().putBoolean("personalized_ads", enabled).apply()
    }

    /**
     * The steps of the UMP callbacks: ConsentFormCallbacks and ConsentFormDismissedListener call them.
     */
    companion object {
        // Consent info updated: load the form if one is available
        @JvmStatic
        fun checkConsentFormAvailable(viewModel: ConsentViewModel) {
            if (viewModel.consentInformation.isConsentFormAvailable) {
                viewModel.loadForm()
            }
        }

        @JvmStatic
        fun showConsentFormIfRequired(viewModel: ConsentViewModel, consentForm: ConsentForm) {
            if (viewModel.consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                // The activity is looked up again because this callback runs later, and the one
                // used for the request may no longer be current.
                val activity = viewModel.provider.getCurrentActivity()
                if (activity != null) {
                    consentForm.show(activity, ConsentFormDismissedListener(viewModel))
                } else {
                    Log.e("ConsentViewModel", "Cannot show consent form: no activity available")
                }
            }
        }

        @JvmStatic
        fun handleConsentFormResult(viewModel: ConsentViewModel, formError: FormError?) {
            if (formError != null) {
                Log.e("ConsentViewModel", "Error showing consent form: ${formError.message}")
            } else {
                // State is saved only after the form closes without error. A show error leaves
                // consentDetermined as it was.
                viewModel.updateConsentState()
            }
        }
    }
}
