package com.sylavia.gadgetbazaar.ui.viewmodel

import com.sylavia.gadgetbazaar.data.model.User

/**
 * Represents the UI state of the Edit Profile screen.
 *
 * @property isLoading True while fetching or updating profile data.
 * @property user The currently loaded user profile data, or null if not available.
 * @property isProfileUpdated True if the profile has been successfully updated, false otherwise.
 * @property error An error message if any operation fails, otherwise null.
 */
data class EditProfileState(
    val isLoading: Boolean = false,
    val user: User? = null,
    val isProfileUpdated: Boolean = false,
    val error: String? = null
)
