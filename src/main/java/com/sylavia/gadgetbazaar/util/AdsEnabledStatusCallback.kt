package com.sylavia.gadgetbazaar.util

import com.google.firebase.firestore.DocumentSnapshot

/**
 * Callback for checking if ads are enabled from Firebase
 */
object AdsEnabledStatusCallback : (DocumentSnapshot?) -> Unit {
    override fun invoke(snapshot: DocumentSnapshot?) {
        // A null or absent document leaves adsEnabled unchanged, and a missing field counts as
        // enabled.
        if (snapshot != null && snapshot.exists()) {
            AdManager.adsEnabled = snapshot.getBoolean("enabled") ?: true
        }
    }
}
