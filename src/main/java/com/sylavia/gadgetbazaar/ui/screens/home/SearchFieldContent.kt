/*
 * Draws the home screen's single-line search field. Its text comes from the shared searchQuery
 * state, and each edit goes to a SearchQueryChangeListener, which stores the new text and calls
 * the view model. The field has a white background when focused, unfocused or disabled, and a
 * transparent indicator line when focused or unfocused.
 */
package com.sylavia.gadgetbazaar.ui.screens.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.sylavia.gadgetbazaar.ui.viewmodel.HomeViewModel

internal class SearchFieldContent(
    private val searchQuery: MutableState<String>,
    private val viewModel: HomeViewModel,
) {
    @Composable
    operator fun invoke() {
        // Reading the state here makes the field recompose with the new text after each edit.
        val query = searchQuery.value
        val modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)
        // With an Int argument, RoundedCornerShape takes the corner size as a percentage of the
        // shape's size, not as dp.
        val shape = RoundedCornerShape(12)
        val containerColor = Color.White
        val indicatorColor = Color.Transparent
        val colors = TextFieldDefaults.colors(
            focusedContainerColor = containerColor,
            unfocusedContainerColor = containerColor,
            disabledContainerColor = containerColor,
            focusedIndicatorColor = indicatorColor,
            unfocusedIndicatorColor = indicatorColor,
        )
        val onValueChange = SearchQueryChangeListener(viewModel, searchQuery)
        TextField(
            query,
            onValueChange,
            modifier,
            placeholder = { Text("Search products...") },
            leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
            singleLine = true,
            shape = shape,
            colors = colors,
        )
    }
}
