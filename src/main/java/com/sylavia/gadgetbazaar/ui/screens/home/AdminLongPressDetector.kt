package com.sylavia.gadgetbazaar.ui.screens.home

import android.content.Context
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

/**
 * Detects long-presses in this pointer input scope and runs the admin-access check for each
 * one via [AdminNavigationHandler].
 */
internal suspend fun PointerInputScope.detectAdminLongPress(
    coroutineScope: CoroutineScope,
    onNavigateToAdmin: () -> Unit,
    context: Context,
): Unit =
    detectTapGestures(
        onLongPress = AdminNavigationHandler(coroutineScope, onNavigateToAdmin, context),
    )
