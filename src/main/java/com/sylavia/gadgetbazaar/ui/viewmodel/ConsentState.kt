package com.sylavia.gadgetbazaar.ui.viewmodel

/**
 * UI state for consent management.
 *
 * Tracks user consent preferences and whether the UMP SDK consent flow has completed.
 *
 * @property personalizedAdsEnabled Whether personalized ads are allowed.
 * @property analyticsEnabled Whether analytics tracking is allowed.
 * @property marketingEnabled Whether marketing communications are allowed.
 * @property consentDetermined Whether the consent flow has completed.
 * @property isLoading Whether a consent operation is in progress.
 */
data class ConsentState(
    val personalizedAdsEnabled: Boolean = true,
    val analyticsEnabled: Boolean = true,
    val marketingEnabled: Boolean = false,
    val consentDetermined: Boolean = false,
    val isLoading: Boolean = false
)
