package com.sylavia.gadgetbazaar.ui.screens.home

import android.content.Context
import android.widget.Toast

/** Shows a short "Refreshing data..." toast. */
internal suspend fun showRefreshingToast(context: Context) {
    // Toast.show needs a Looper thread, so call this from the main dispatcher.
    Toast.makeText(context, "Refreshing data...", Toast.LENGTH_SHORT).show()
}
