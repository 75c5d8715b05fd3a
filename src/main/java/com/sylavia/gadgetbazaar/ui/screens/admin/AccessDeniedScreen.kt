/*
 * Shows a full-screen notice that the user lacks permission, with an icon, a title, an explanation
 * and one button. The screen keeps no state of its own. Its only action hands control back to the
 * caller through onBackClick, so where the user goes next is decided outside this screen.
 */
package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Security
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylavia.gadgetbazaar.ui.theme.background
import com.sylavia.gadgetbazaar.ui.theme.primaryColor
import com.sylavia.gadgetbazaar.ui.theme.textPrimary

/**
 * The opt-in allows use of Material 3 APIs that are marked experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccessDeniedScreen(
    onBackClick: () -> Unit
) {
    // Applying the padding that Scaffold supplies to the Box keeps the content from drawing under
    // the top bar.
    Scaffold(
        topBar = accessDeniedTopBar,
        containerColor = background
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            // The Column fills the Box and centres its children both ways, so the whole group sits
            // mid-screen.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The content description gives screen readers the same words as the visible
                // title.
                Icon(Icons.Filled.Security,
                    contentDescription = "Access Denied",
                    modifier = Modifier.size(100.dp),
                    tint =  primaryColor
                )
                Spacer(Modifier.height(24.dp))
                
                Text(
                    text = "Access Denied",
                    color = textPrimary,
                    fontSize = 24.sp,
                )
                
                Spacer(Modifier.height(16.dp))
                
                // TextAlign.Center centres each wrapped line, while the Column only centres the
                // text block as a whole.
                Text(
                    text = "You don't have permission to access this area.",
                    color = textPrimary,
                    textAlign = TextAlign.Center
                )
                
                // This larger gap sets the button apart from the message above it.
                Spacer(Modifier.height(32.dp))
                
                // The click goes straight to onBackClick, so the caller decides the destination
                // whatever the button's label says.
                Button(
                    onClick = onBackClick
                ) {
                    Text("Back to Admin Dashboard")
                }
            }
        }
    }
}
