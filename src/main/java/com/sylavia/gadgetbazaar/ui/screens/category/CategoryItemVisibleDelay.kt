/*
 * Waits animDelay milliseconds, then sets itemVisible true; cancellation during the wait leaves it
 * unchanged.
 */
package com.sylavia.gadgetbazaar.ui.screens.category

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun categoryItemVisibleDelay(
    animDelay: Long,
    itemVisible: MutableState<Boolean>
) {
    delay(animDelay)
    itemVisible.value = true
}
