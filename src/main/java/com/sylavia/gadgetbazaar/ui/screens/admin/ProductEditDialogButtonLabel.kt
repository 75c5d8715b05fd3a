/*
 * Renders the confirm button's text from the dialog's product. A null product means the dialog is
 * adding a product, and any other value means it is updating one.
 */
package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.sylavia.gadgetbazaar.data.model.Product

internal class ProductEditDialogButtonLabel(
    private val product: Product?
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        // The RowScope receiver is not used. The text depends only on whether product was null
        // when this label was created.
        Text(
            text = if (product == null) "Add Product" else "Update Product"
        )
    }
}
