/*
 * Immutable snapshot of a phone-code sign-in flow; by default it is idle, unauthenticated, with no
 * code sent and no error.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel

data class AuthState(
    val isLoading: Boolean = false,
    val isAuthenticated: Boolean = false,
    val isCodeSent: Boolean = false,
    val phoneNumber: String = "",
    val verificationId: String = "",
    val errorMessage: String? = null
)
