package com.sylavia.gadgetbazaar.ui.screens.home

import android.content.Context
import android.widget.Toast
import com.sylavia.gadgetbazaar.util.AdminGuard

/** Verifies admin access before invoking [onNavigateToAdmin]; shows a toast when denied. */
internal suspend fun verifyAdminAccessAndNavigate(
    onNavigateToAdmin: () -> Unit,
    context: Context,
) {
    // Suspends until the guard answers; navigation or the denial toast happens only after that.
    if (AdminGuard
            .verifyAdminAccess()
    ) {
        onNavigateToAdmin()
    } else {
        Toast.makeText(context, "Admin access denied", Toast.LENGTH_SHORT).show()
    }
}
