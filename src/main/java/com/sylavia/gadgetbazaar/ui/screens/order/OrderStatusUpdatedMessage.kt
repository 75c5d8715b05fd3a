/*
 * Suspends while a snackbar confirming the status change is shown, so it must run inside a
 * coroutine.
 */
package com.sylavia.gadgetbazaar.ui.screens.order

import androidx.compose.material3.SnackbarHostState

internal suspend fun showOrderStatusUpdatedMessage(snackbarHostState: SnackbarHostState) {
    snackbarHostState.showSnackbar("Order status updated successfully")
}
