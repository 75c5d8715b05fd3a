/*
 * popUpTo option that also pops the target route itself, not only the entries above it.
 */
package com.sylavia.gadgetbazaar.ui.navigation

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
