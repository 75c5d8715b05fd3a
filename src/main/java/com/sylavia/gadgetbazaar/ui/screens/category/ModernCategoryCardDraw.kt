/*
 * Paints a faint black pattern across the card canvas, picked by the lowercased category name;
 * five names get their own design and every other name gets nested outlined squares.
 */
package com.sylavia.gadgetbazaar.ui.screens.category

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

// Draws a decorative background pattern picked by the category name.
internal class ModernCategoryCardDraw(
    private val category: CategoryItem
) : (DrawScope) -> Unit {
    public override fun invoke(canvas: DrawScope) {
        val width = canvas.size.width
        val height = canvas.size.height
        // Alpha 0.1; the wearables branch replaces it per circle.
        val accentColor = Color.Black.copy(0.1f)
        // Lowercasing makes the match case-insensitive, so "Phones" also takes the phones branch.
        when (category.name.lowercase()) {
            "phones" -> {
                // Thirteen circles at the top-right corner, radii 0 to 240.
                for (i in 0..12) {
                    canvas.drawCircle(
                        color = accentColor,
                        radius = (i * 20).toFloat(),
                        center = Offset(width, 0f)
                    )
                }
            }

            "laptops" -> {
                // Line i runs from y = 40i on the left to y = 20i on the right, so i = 15 goes
                // from 600 to 300.
                for (i in 0..15) {
                    canvas.drawLine(
                        color = accentColor,
                        start = Offset(0f, i * 40f),
                        end = Offset(width, i * 20f),
                        strokeWidth = 15f
                    )
                }
            }

            "wearables" -> {
                // Radius shrinks from 70 to 10 and alpha rises from 0.1 to 0.2 while centres step
                // 15 px down.
                for (i in 0..20) {
                    canvas.drawCircle(
                        color = accentColor.copy(0.1f + i * 0.005f),
                        radius = (70f - i * 3f),
                        center = Offset(width * 0.8f, height * 0.2f + i * 15f)
                    )
                }
            }

            "accessories" -> {
                val cellSize = 30f
                for (x in 0..30) {
                    for (y in 0..20) {
                        // Checkerboard: only cells with even x + y get a dot, such as (0,0) and
                        // (1,1), over a fixed 900 by 600 area.
                        if ((x + y) % 2 == 0) {
                            canvas.drawCircle(
                                color = accentColor,
                                radius = 5f,
                                center = Offset(x * cellSize, y * cellSize)
                            )
                        }
                    }
                }
            }

            "tablets" -> {
                for (i in 0..5) {
                    val inset = i * 50f
                    // Insets 50i px left and right and 30i px top and bottom; i = 2 starts at
                    // (100, 60).
                    canvas.drawRect(
                        color = accentColor,
                        topLeft = Offset(inset, i * 30f),
                        size = Size(width - (inset * 2), height - (i * 60f))
                    )
                }
            }

            else -> {
                for (i in 0..8) {
                    // Outlined squares of side 40i centred on the canvas; i = 0 has zero size.
                    canvas.drawRect(
                        color = accentColor,
                        topLeft = Offset(width / 2 - (i * 20f), height / 2 - (i * 20f)),
                        size = Size(i * 40f, i * 40f),
                        style = Stroke(width = 3f)
                    )
                }
            }
        }
    }
}
