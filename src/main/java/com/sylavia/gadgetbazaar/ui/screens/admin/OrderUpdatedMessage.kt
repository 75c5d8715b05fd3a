/*
 * Shows a fixed success snackbar; the call suspends until the snackbar is dismissed or times out.
 */
package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.material3.SnackbarHostState

internal suspend fun showOrderUpdatedMessage(snackbarHostState: SnackbarHostState) {
    snackbarHostState.showSnackbar("Order status updated successfully")
}
