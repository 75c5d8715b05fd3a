package com.sylavia.gadgetbazaar.ui.screens.home

import android.content.Context
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Invokes the admin-check routine on the given scope when the long-press gesture completes.
 */
internal class AdminNavigationHandler(
    private val coroutineScope: CoroutineScope,
    private val onNavigateToAdmin: () -> Unit,
    private val context: Context,
) : Function1<Offset, Unit> {
    /**
     * The press position is ignored.
     */
    override fun invoke(offset: Offset) {
        // onLongPress is not a suspend callback, so the check is launched on the given scope;
        // repeated presses can start overlapping checks.
        coroutineScope.launch {
            verifyAdminAccessAndNavigate(onNavigateToAdmin, context)
        }
    }
}
