/*
 * Builds a callback that closes the status filter menu by setting showStatusFilter to false.
 */
package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.runtime.MutableState

internal fun HideStatusFilterAction(showStatusFilter: MutableState<Boolean>): () -> Unit = { showStatusFilter.value = false }
