package com.sylavia.gadgetbazaar.data.model

import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentId

/**
 * Data model for feedback submitted by users
 */
data class Feedback(
    @DocumentId
    val id: String = "",
    val userId: String = "",
    val userEmail: String = "",
    val subject: String = "",
    val message: String = "",
    val rating: Int = 0,
    val timestamp: Timestamp = Timestamp.now(),
    val status: String = "Pending",
    val deviceInfo: String = "",
    val appVersion: String = ""
)
