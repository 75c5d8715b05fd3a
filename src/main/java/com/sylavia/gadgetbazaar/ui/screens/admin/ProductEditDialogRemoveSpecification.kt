/*
 * Removes the specification row at an index fixed when this callback was created. An index past
 * the end makes removeAt throw IndexOutOfBoundsException.
 */
package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.runtime.snapshots.SnapshotStateList

internal class ProductEditDialogRemoveSpecification(
    private val specifications: SnapshotStateList<Pair<String, String>>,
    private val index: Int
) : () -> Unit {

    override fun invoke() {
        specifications.removeAt(index)
    }
}
