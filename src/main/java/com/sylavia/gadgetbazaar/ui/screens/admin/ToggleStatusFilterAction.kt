/*
 * Builds a click handler that flips showStatusFilter, opening a closed filter menu or closing an
 * open one.
 */
package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.runtime.MutableState

internal fun ToggleStatusFilterAction(showStatusFilter: MutableState<Boolean>): () -> Unit = { showStatusFilter.value = !showStatusFilter.value }
