package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Security
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The shield icon that AccessDeniedScreen shows; Material's Security shield stands for it.
 */
internal val ShieldKeyhole: ImageVector get() = Icons.Filled.Security
