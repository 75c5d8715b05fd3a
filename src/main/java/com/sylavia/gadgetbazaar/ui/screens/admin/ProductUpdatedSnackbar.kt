/*
 * Suspends until a "Product updated" snackbar on the given host is dismissed or times out.
 */
package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.material3.SnackbarHostState

private suspend fun showProductUpdatedSnackbar(snackbarHostState: SnackbarHostState) =
    snackbarHostState.showSnackbar("Product updated")
