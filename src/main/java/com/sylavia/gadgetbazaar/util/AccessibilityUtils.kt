package com.sylavia.gadgetbazaar.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/**
 * Utility functions for improving accessibility in the app
 */

/**
 * Adds a content description to a composable for accessibility
 */
fun Modifier.accessibilityDescription(description: String): Modifier {
    // Merges into this node's semantics, so the description is added alongside any semantics
    // already set rather than replacing them.
    return this.semantics {
        contentDescription = description
    }
}

/**
 * Makes a composable clickable with accessibility support
 */
fun Modifier.accessibleClickable(
    role: Role? = null,
    description: String? = null,
    onClick: () -> Unit
): Modifier {
    // composed gives each call site its own remembered interaction source that survives
    // recomposition.
    return this.composed {
        val interactionSource = remember { MutableInteractionSource() }

        // Define a semantics modifier
        val semanticsModifier = if (description != null) {
            // A null description adds no semantics, leaving whatever the chain already provides.
            Modifier.semantics { contentDescription = description }
        } else {
            Modifier
        }

        // Apply both modifiers and clickable in a straightforward chain
        this.then(semanticsModifier).clickable(
            interactionSource = interactionSource,
            indication = null,
            role = role,
            onClick = onClick
        )
    }
}

/**
 * Wraps the modifier in an empty semantics block; the 48dp minimum size is only computed
 */
fun Modifier.accessibleTouchTarget(): Modifier {
    return this.composed {
        val minSize = LocalDensity.current.run { AccessibilityUtils.MIN_TOUCH_TARGET_SIZE_DP.dp.toPx() }

        this
            .semantics {
            }
    }
}

/**
 * Makes a component hidden from accessibility services
 */
fun Modifier.decorative(): Modifier {
    // An empty clearAndSetSemantics block removes this node's and its children's semantics, so
    // screen readers skip the whole subtree.
    return this.clearAndSetSemantics {}
}

/**
 * Makes a heading readable by screen readers
 */
fun Modifier.heading(): Modifier {
    return this.semantics {
        // Marks the node as a heading so screen readers can jump between headings.
        heading()
    }
}
