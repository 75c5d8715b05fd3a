/*
 * Builds a Product from the dialog's state holders, passes it with the chosen images to onSave,
 * and then closes the dialog. Number fields that fail to parse become zero. Multi-line fields are
 * split on newlines and their blank lines dropped.
 */
package com.sylavia.gadgetbazaar.ui.screens.admin

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.sylavia.gadgetbazaar.data.model.Product

internal class ProductEditDialogSave(
    private val product: Product?,
    private val specifications: SnapshotStateList<Pair<String, String>>,
    private val onSave: (Product, Uri?, List<Uri>) -> Unit,
    private val additionalImageUris: SnapshotStateList<Uri>,
    private val onDismiss: () -> Unit,
    private val nameState: MutableState<String>,
    private val descriptionState: MutableState<String>,
    private val priceState: MutableState<String>,
    private val categoryState: MutableState<String>,
    private val brandState: MutableState<String>,
    private val inStockState: MutableState<Boolean>,
    private val isFeaturedState: MutableState<Boolean>,
    private val discountPercentState: MutableState<String>,
    private val stockCountState: MutableState<String>,
    private val featuresState: MutableState<String>,
    private val tagsState: MutableState<String>,
    private val warrantyState: MutableState<String>,
    private val returnPolicyState: MutableState<String>,
    private val returnConditionsState: MutableState<String>,
    private val mainImageUriState: MutableState<Uri?>
) : () -> Unit {

    /**
     * Worked examples: price "12.5x" gives 0.0, stock "7" gives 7, and features "A\n\nB" gives [A,
     * B]. Specifications turn into a map through associate, so a repeated key keeps the value of
     * its last pair. For example, [("RAM","4"),("RAM","8")] gives {RAM=8}.
     */
    override fun invoke() {
        // Id, image, rating, reviews and extra images carry over from the edited product; other unedited fields take their defaults
        val updatedProduct = Product(
            id = product?.id ?: "",
            name = nameState.value,
            description = descriptionState.value,
            price = priceState.value.toDoubleOrNull() ?: 0.0,
            imageUrl = product?.imageUrl ?: "",
            category = categoryState.value,
            brand = brandState.value,
            rating = product?.rating ?: 0f,
            reviewCount = product?.reviewCount ?: 0,
            inStock = inStockState.value,
            isFeatured = isFeaturedState.value,
            discountPercent = discountPercentState.value.toIntOrNull() ?: 0,
            additionalImages = product?.additionalImages ?: emptyList(),
            stockCount = stockCountState.value.toIntOrNull() ?: 0,
            features = featuresState.value.split("\n").filter { it.isNotBlank() },
            specifications = specifications.associate { it },
            tags = tagsState.value.split("\n").filter { it.isNotBlank() },
            warrantyInfo = warrantyState.value,
            returnPolicy = returnPolicyState.value,
            returnConditions = returnConditionsState.value.split("\n")
                .filter { it.isNotBlank() }
        )

        // The snapshot list is passed by reference as a List<Uri>, not copied. A receiver that
        // keeps it will see any later changes to the list.
        onSave(updatedProduct, mainImageUriState.value, additionalImageUris)
        // onSave returns Unit and reports no outcome, so the dialog is always dismissed right
        // after the call returns.
        onDismiss()
    }
}
