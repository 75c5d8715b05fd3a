/*
 * Fills the status filter dropdown. "All" clears the selection and each OrderStatus entry sets it,
 * and every click then closes the menu by setting showStatusFilter to false. A check mark shows on
 * the entry matching the current selectedStatus.
 */
package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.sylavia.gadgetbazaar.data.model.OrderStatus

@Composable
internal fun ColumnScope.StatusFilterMenu(
    selectedStatus: MutableState<OrderStatus?>,
    showStatusFilter: MutableState<Boolean>,
) {
    // All option
    DropdownMenuItem(
        text = { Text (text = "All") },
        onClick = remember(selectedStatus, showStatusFilter) {
            {
                // A null status means no filter, so the screen's list keeps orders of every
                // status.
                selectedStatus.value = null
                showStatusFilter.value = false
            }
        },
        leadingIcon = {
            if (selectedStatus.value == null) {
                // Exactly one entry carries the check: "All" when the selection is null, otherwise
                // the matching status entry below.
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = "Selected",
                )
            }
        },
    )

    // Status options
    OrderStatus.entries.forEach { status ->
        DropdownMenuItem(
            text = { Text (text = status.name.lowercase().replaceFirstChar { it.uppercase() }) },
            onClick = remember(selectedStatus, status, showStatusFilter) {
                {
                    // Labels come from the constant name with only its first letter upper case, so
                    // a name such as AB_CD shows as "Ab_cd" with the underscore kept.
                    selectedStatus.value = status
                    showStatusFilter.value = false
                }
            },
            leadingIcon = {
                if (selectedStatus.value == status) {
                    Icon(
                        imageVector = Icons.Default.Check,
                        contentDescription = "Selected",
                    )
                }
            },
        )
    }
}
