/*
 * Brand record whose id is filled from the Firestore document id by @DocumentId.
 */
package com.sylavia.gadgetbazaar.data.model

import com.google.firebase.firestore.DocumentId

data class Brand(
    @DocumentId val id: String = "",
    val name: String = "",
    val iconUrl: String = "",
    val priority: Int = 0
)
