package com.sylavia.gadgetbazaar.ui.screens.order

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.sylavia.gadgetbazaar.data.model.OrderStatus
import com.sylavia.gadgetbazaar.ui.theme.textPrimary
import java.util.Locale

/**
 * Locale.ROOT keeps the label the same on every device language; CANCELLED becomes "Cancelled".
 */
@Composable
internal fun StatusLabel(status: OrderStatus) {
    // Enum name in lower case with only the first letter capitalised
    Text(
        text = status.name
            .lowercase(Locale.ROOT)
            .replaceFirstChar { firstChar -> firstChar.uppercase(Locale.ROOT) },
        color = textPrimary,
    )
}
