/*
 * Builds a plain-text ACTION_SEND intent that names the product and starts it through a chooser
 * titled "Share via", letting the user pick the receiving app.
 */
package com.sylavia.gadgetbazaar.ui.screens.product

import android.content.Context
import android.content.Intent
import com.sylavia.gadgetbazaar.data.model.Product

class ShareProductAction(
    private val context: Context,
    private val product: Product
) : () -> Unit {
    override fun invoke() {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, "Check out this amazing product: ${product.name}")
            type = "text/plain"
        }
        // createChooser shows the app picker on every share instead of reusing a default handler.
        context.startActivity(Intent.createChooser(shareIntent, "Share via"))
    }
}
