/*
 * Renders a horizontal, lazily composed strip of product thumbnails that share one MutableState
 * selection index with the caller. Each item reads that index to animate a gradient border and
 * raise its shadow when it is selected. On click, an item writes its own index back through
 * SelectImageAction, so the caller's view and every thumbnail update together.
 */
package com.sylavia.gadgetbazaar.ui.screens.product

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.sylavia.gadgetbazaar.R
import com.sylavia.gadgetbazaar.ui.theme.GradientEnd
import com.sylavia.gadgetbazaar.ui.theme.GradientStart

@Composable
fun ThumbnailRow(
    images: List<String>,
    selectedImageIndex: MutableState<Int>
) {
    LazyRow {
        // Items are addressed by position, so the stored selection is an index into images, not an
        // image URL.
        items(images.size) { index ->
            val image = images[index]
            ThumbnailItem(image, index, selectedImageIndex)
        }
    }
}

@Composable
private fun ThumbnailItem(
    image: String,
    index: Int,
    selectedImageIndex: MutableState<Int>
) {
    // Animates the border between 0 and 3 dp over 300 ms whenever this item gains or loses the
    // selection; at 0 dp no border is visible.
    val borderWidth by animateDpAsState(
        targetValue = if (selectedImageIndex.value == index) 3.dp else 0.dp,
        animationSpec = tween(300),
        label = "border width"
    )
    val shape = RoundedCornerShape(12.dp)

    // The shadow grows from 4 to 8 dp when selected. remember, keyed on the state and index, keeps
    // one SelectImageAction instance across recompositions instead of building a new handler each
    // time.
    Box(
        modifier = Modifier
            .size(80.dp)
            .shadow(if (selectedImageIndex.value == index) 8.dp else 4.dp, shape)
            .clip(shape)
            .background(Color.White)
            .border(
                borderWidth,
                Brush.linearGradient(listOf(GradientStart, GradientEnd)),
                shape
            )
            .padding(4.dp)
            .clickable(onClick = remember(selectedImageIndex, index) { SelectImageAction(selectedImageIndex, index) })
    ) {
        // Decodes at 100 by 100 pixels whatever the 80 dp tile's pixel size, shows the placeholder
        // until loading finishes, and crops to fill the square. Descriptions are 1-based, so index
        // 0 becomes "Thumbnail 1".
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(image)
                .crossfade(true)
                .placeholder(R.drawable.placeholder_image)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .size(100, 100)
                .build(),
            contentDescription = "Thumbnail ${index + 1}",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }
}
