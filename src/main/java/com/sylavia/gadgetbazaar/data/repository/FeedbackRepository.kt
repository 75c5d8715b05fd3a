package com.sylavia.gadgetbazaar.data.repository

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import com.sylavia.gadgetbazaar.data.model.Feedback
import javax.inject.Inject
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await

/**
 * Feedback that users send, kept in the "feedback" collection.
 */
class FeedbackRepository @Inject constructor(
    private val firestore: FirebaseFirestore,
    private val auth: FirebaseAuth
) {
    private val feedbackCollection get() = firestore.collection(COLLECTION_FEEDBACK)

    /**
     * Stores the feedback under the signed-in user, if any, and returns its id. Failures are
     * thrown to the caller.
     */
    suspend fun submitFeedback(feedback: Feedback): String {
        val user = auth.currentUser
        val stored = feedback.copy(userId = user?.uid ?: "", userEmail = user?.email ?: feedback.userEmail)
        return feedbackCollection.add(stored).await().id
    }

    /**
     * The signed-in user's feedback, live; a guest has none.
     */
    fun getUserFeedback(): Flow<List<Feedback>> = callbackFlow {
        val userId = auth.currentUser?.uid
        if (userId == null) {
            trySend(emptyList())
            close()
            return@callbackFlow
        }
        val subscription = feedbackCollection.whereEqualTo("userId", userId)
            .addSnapshotListener(SnapshotListenerAdapter(this, 1))
        awaitClose { subscription.remove() }
    }

    companion object {
        private const val COLLECTION_FEEDBACK = "feedback"

        /**
         * Handles each snapshot of the user's feedback; SnapshotListenerAdapter routes it here. An
         * error ends the flow with it.
         */
        @JvmStatic
        fun onFeedbackSnapshot(scope: ProducerScope<List<Feedback>>, snapshot: QuerySnapshot?, e: FirebaseFirestoreException?) {
            if (e != null) {
                scope.close(e)
                return
            }
            snapshot?.let { scope.trySend(it.toObjects(Feedback::class.java)) }
        }
    }
}
