/*
 * Builds a text-change callback that writes each new query into the search state.
 */
package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.runtime.MutableState

internal fun OrdersAdminSearchQueryChange(searchQuery: MutableState<String>): (String) -> Unit = { searchQuery.value = it }
