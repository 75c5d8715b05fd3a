// Stand-in for Firebase Auth's user and profile change request (Firebase is not served here): an
// account of the in-memory FirebaseAuth stand-in, whose profile updateProfile changes at once.
package com.google.firebase.auth

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseUser internal constructor(val uid: String, val email: String? = null, val phoneNumber: String? = null) {
    var displayName: String? = null
        private set
    var photoUrl: Uri? = null
        private set

    /** Applies the name and photo that [request] sets; the others stay. */
    fun updateProfile(request: UserProfileChangeRequest): Task<Void> {
        request.displayName?.let { displayName = it }
        request.photoUri?.let { photoUrl = it }
        return Tasks.forResult(null)
    }
}

class UserProfileChangeRequest private constructor(internal val displayName: String?, internal val photoUri: Uri?) {
    class Builder {
        private var displayName: String? = null
        private var photoUri: Uri? = null

        fun setDisplayName(displayName: String?) = apply { this.displayName = displayName }

        fun setPhotoUri(photoUri: Uri?) = apply { this.photoUri = photoUri }

        fun build() = UserProfileChangeRequest(displayName, photoUri)
    }
}
