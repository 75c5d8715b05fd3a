/*
 * Provides two stateless composables for policy text: a bold heading over a paragraph, and a bold
 * heading over a tinted, rounded card of bullet lines. Both use fixed sizes (16sp titles, 14sp
 * body with 20sp line height) and the imported theme colors. They can be placed in any order
 * inside a parent column.
 */
package com.sylavia.gadgetbazaar.ui.screens.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylavia.gadgetbazaar.ui.theme.background
import com.sylavia.gadgetbazaar.ui.theme.primaryColor
import com.sylavia.gadgetbazaar.ui.theme.textPrimary
import com.sylavia.gadgetbazaar.ui.theme.textSecondary

object PolicyComponents {

    @Composable
    fun PolicySection(title: String, description: String) {
        // The 8dp vertical padding sits outside the texts, so two sections stacked directly in a
        // Column end up 16dp apart.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            Text(
                text = title,
                color = textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = description,
                color = textSecondary,
                fontSize = 14.sp,
                lineHeight = 20.sp
            )
        }
    }
    @Composable
    fun PolicySectionWithBox(title: String, points: List<String>) {
        // clip comes before background so the half-transparent fill takes the 12dp rounded
        // corners, and padding comes after it so the 16dp inset lies inside the tinted area rather
        // than around it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(background.copy(alpha = 0.5f))
                .padding(16.dp)
        ) {
            Text(
                text = title,
                color = textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Each string becomes one row. An empty list leaves only the title and the 8dp spacer
            // inside the card.
            points.forEach { point ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // padding(top = 6.dp) followed by size(6.dp) makes a 12dp-tall box whose 6dp
                    // dot fills its lower half. Because the row centers that box vertically, the
                    // dot sits 3dp below the row's center line. The dot is square because no clip
                    // shape is applied to it.
                    Box(
                        modifier = Modifier
                            .padding(top = 6.dp)
                            .size(6.dp)
                            .background(primaryColor)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = point,
                        color = textSecondary,
                        fontSize = 14.sp,
                        lineHeight = 20.sp
                    )
                }
            }
        }
    }
}
