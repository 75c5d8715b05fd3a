/*
 * Holds the referral screen's fixed pieces of UI as composable lambdas stored in one object: the
 * title, the back arrow, three icon-over-label action buttons, the label for the code input, and a
 * three-step "how it works" list. The screen reads these fields and passes them into its own
 * layouts as slot content. Every field is an internal var, so code in the same module that
 * reassigns one changes what every later reader of that field draws.
 */
package com.sylavia.gadgetbazaar.ui.screens.referral

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylavia.gadgetbazaar.ui.theme.primaryColor
import com.sylavia.gadgetbazaar.ui.theme.textPrimary
import com.sylavia.gadgetbazaar.ui.theme.textSecondary

// Cached composable lambdas used by the referral screen.
object ReferralScreenSingletons {

    /**
     * Each lambda captures nothing, so one shared instance serves every composition instead of a
     * new lambda on each recomposition.
     */
    internal var titleText: @Composable () -> Unit = {
        Text("Refer & Earn")
    }

    /**
     * The auto-mirrored arrow flips horizontally in right-to-left layouts, so it points the right
     * way in either direction.
     */
    internal var backArrowIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
    }

    /**
     * The content is an icon above a small label, all tinted with primaryColor. The Column centers
     * each child horizontally, so the narrower item sits centered under or over the wider one.
     */
    internal var copyCodeButtonContent: @Composable () -> Unit = {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(Icons.Filled.ContentCopy, contentDescription = "Copy Code", tint = primaryColor)
            Text("Copy Code", color = primaryColor, fontSize = 12.sp)
        }
    }

    /**
     * This uses the same ContentCopy icon as the copy-code button. The two buttons differ only in
     * label text and contentDescription, so those strings are what tell them apart to users and
     * accessibility services.
     */
    internal var copyLinkButtonContent: @Composable () -> Unit = {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(Icons.Filled.ContentCopy, contentDescription = "Copy Link", tint = primaryColor)
            Text("Copy Link", color = primaryColor, fontSize = 12.sp)
        }
    }

    /**
     * This follows the same icon-over-label layout, with the Share icon.
     */
    internal var shareButtonContent: @Composable () -> Unit = {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(Icons.Filled.Share, contentDescription = "Share", tint = primaryColor)
            Text("Share", color = primaryColor, fontSize = 12.sp)
        }
    }

    /**
     * The label text is a fixed string and carries no styling of its own.
     */
    internal var enterCodeLabel: @Composable () -> Unit = {
        Text("Enter Referral Code")
    }

    /**
     * The ColumnScope receiver means this can only be invoked inside a Column, but the body uses
     * none of that scope's members and instead lays out its own padded, full-width Column. The
     * three step rows differ only in their number and their two strings.
     */
    internal var howItWorksSteps: @Composable ColumnScope.() -> Unit = {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The modifier order matters: clip runs before background, so the square fill is
                // cut to a circle. Putting background first would draw a visible square behind the
                // circle.
                Box(
                    modifier = Modifier.size(24.dp).clip(CircleShape).background(primaryColor, RectangleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Text("1", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                }
                // This gives a 12.dp horizontal gap between the badge and the step text. Row's
                // vertical centering keeps the 24.dp badge level with the middle of the two-line
                // text.
                Spacer(Modifier.size(12.dp))
                Column {
                    Text(
                        "Share your referral code",
                        color = textPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Text(
                        "Share your unique referral code with friends and family",
                        color = textSecondary,
                        fontSize = 14.sp
                    )
                }
            }
            // This adds 16.dp of vertical space between step rows. It sits only between rows, not
            // after the last one.
            Spacer(Modifier.height(16.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier.size(24.dp).clip(CircleShape).background(primaryColor, RectangleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Text("2", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                }
                Spacer(Modifier.size(12.dp))
                Column {
                    Text(
                        "They sign up and make a purchase",
                        color = textPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Text(
                        "Your friends sign up using your code and make their first purchase",
                        color = textSecondary,
                        fontSize = 14.sp
                    )
                }
            }
            Spacer(Modifier.height(16.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier.size(24.dp).clip(CircleShape).background(primaryColor, RectangleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Text("3", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                }
                Spacer(Modifier.size(12.dp))
                Column {
                    Text(
                        "Both of you earn rewards",
                        color = textPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                    // The reward amounts are literal text in this string and are not read from any
                    // data, so changing the actual reward needs an edit here as well.
                    Text(
                        "They get \u20b9200 off on their first order, and you earn \u20b9200 in rewards!",
                        color = textSecondary,
                        fontSize = 14.sp
                    )
                }
            }
        }
    }
}
