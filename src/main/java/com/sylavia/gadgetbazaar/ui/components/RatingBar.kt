/*
 * Draws rows of star icons for a rating. RatingBar fills stars up to an integer rating and, unless
 * it is an indicator, passes the tapped star's position to its callback. It holds no state, so the
 * caller must pass the new value back as currentRating. ReadOnlyRatingBar shows a fractional
 * rating as full, half-tinted and empty stars, with no interaction.
 */
package com.sylavia.gadgetbazaar.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.sylavia.gadgetbazaar.ui.theme.GradientStart

@Composable
fun RatingBar(
    currentRating: Int,
    onRatingChanged: (Int) -> Unit,
    modifier: Modifier = Modifier,
    maxRating: Int = 5,
    isIndicator: Boolean = false,
    starsColor: Color = MaterialTheme.colorScheme.tertiary,
    size: Dp = 32.dp
) {

    Row(
        modifier = modifier,
    ) {
        // When maxRating is below 1 the range is empty and the row stays blank.
        for (i in 1..maxRating) {
            // With currentRating 3 and maxRating 5, stars 1 to 3 are filled and stars 4 and 5 are
            // hollow; a rating above maxRating fills every star.
            val icon = if (i <= currentRating) {
                 Icons.Filled.Star //for filled state
            } else {
                Icons.Filled.StarBorder // for hollow state
            }

            // Padding comes before size, so each icon is drawn at the full size and every star
            // takes size plus 4dp of width.
            val starModifier = Modifier
                .padding(end = 4.dp)
                .size(size)

            // Stars are only clickable when the bar is not a plain indicator
            val clickModifier = if (!isIndicator) {
                // Sends the star's 1-based position, so tapping the fourth star reports 4.
                Modifier.clickable { onRatingChanged(i) }
            } else {
                Modifier
            }

            Icon(
                imageVector = icon,
                contentDescription = "Star $i of $maxRating",
                modifier = starModifier.then(clickModifier),
                tint = starsColor
            )
        }
    }

}

@Composable
@Preview
fun RatingBarIndicatorPreview() {
    MaterialTheme {
        RatingBar(
            currentRating = 3,
            onRatingChanged = {},
            modifier = Modifier,
            isIndicator = true
        )
    }
}
@Composable
@Preview
fun RatingBarPreview() {
    MaterialTheme {
        RatingBar(
            currentRating = 2,
            onRatingChanged = {},
            modifier = Modifier
        )
    }
}

@Composable
fun ReadOnlyRatingBar(
    rating: Float,
    maxRating: Int = 5,
    modifier: Modifier = Modifier,
    starSize: Int = 16,
    starSpacing: Int = 2
) {
    // toInt truncates, so 3.6 gives 3 full stars.
    val fullStars = rating.toInt()
    // For 3.6 the 0.6 remainder meets the 0.5 cut, so star 4 is drawn as a filled star at half
    // alpha; 3.4 would leave star 4 empty.
    val hasHalfStar = (rating - fullStars) >= 0.5f

    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        for (i in 1..maxRating) {
            // Size comes before padding, so each star takes starSize in total and the icon is 2dp
            // smaller, e.g. 14dp at the default 16.
            val starModifier = Modifier
                .size(starSize.dp)
                .padding(1.dp)
            when {
                i <= fullStars -> {
                    Icon(
                        imageVector = Icons.Filled.Star,
                        contentDescription = null,
                        modifier = starModifier,
                        tint = GradientStart
                    )
                }
                i == fullStars + 1 && hasHalfStar -> {
                    Icon(
                        imageVector = Icons.Filled.Star,
                        contentDescription = null,
                        modifier = starModifier,
                        tint = GradientStart.copy(alpha = 0.5f)
                    )
                }
                else -> {
                    Icon(
                        imageVector = Icons.Filled.StarBorder,
                        contentDescription = null,
                        modifier = starModifier,
                        tint = Color.Gray.copy(alpha = 0.5f)
                    )
                }
            }
            // Spacers go only between stars, so five stars get four gaps.
            if (i < maxRating) {
                Spacer(Modifier.width(starSpacing.dp))
            }
        }
    }
}
