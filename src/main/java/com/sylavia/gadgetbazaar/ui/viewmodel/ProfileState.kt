/*
 * Immutable holder of profile state; defaults mean logged out, no user, zero wallet balance, no
 * error and not loading.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel

import com.sylavia.gadgetbazaar.data.model.User

data class ProfileState(
    val isLoading: Boolean = false,
    val isLoggedOut: Boolean = true,
    val user: User? = null,
    val referralCode: String = "",
    val walletBalance: Double = 0.0,
    val error: String? = null
)
