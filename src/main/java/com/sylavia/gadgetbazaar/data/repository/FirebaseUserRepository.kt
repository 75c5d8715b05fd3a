/*
 * Reads and writes user profiles, favorites and referral data in Firestore, stores profile
 * pictures in Firebase Storage and copies the display name and photo to Firebase Auth. Most
 * methods await one or two Firebase calls. They turn any exception into a logged warning and a
 * neutral result: null, false, an empty list or an empty string. getUserById is the shared read
 * path, used by getCurrentUser, getUserData and the favorites methods, which key on the signed-in
 * uid from FirebaseManager. For referrals, generateReferralCode stores a code on a user.
 * applyReferralCode then finds that user by the code, sets referredBy on the new user and calls
 * addReferralReward for both sides while holding the file-level mutex.
 */
package com.sylavia.gadgetbazaar.data.repository

import android.net.Uri
import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.sylavia.gadgetbazaar.data.model.ReferralInfo
import com.sylavia.gadgetbazaar.data.model.User
import com.sylavia.gadgetbazaar.util.FirebaseManager.INSTANCE as FirebaseManager
import java.util.Random
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await

/** Lets one referral code be applied at a time, whichever repository instance applies it. */
private val referralMutex = Mutex()

/**
 * Firebase Firestore implementation of UserRepository
 */
@Singleton
class FirebaseUserRepository @Inject constructor() : UserRepository {
    private val TAG = "FirebaseUserRepository"
    private val firestore = FirebaseFirestore.getInstance()
    private val auth = FirebaseAuth.getInstance()
    private val usersCollection = firestore.collection("users")

    // A cold flow that emits exactly once each time it is collected: null when nobody is signed
    // in, otherwise the result of getUserById, which is also null if the read fails.
    override fun getCurrentUser(): Flow<User?> = flow {
        val firebaseUser = FirebaseManager.currentUser
        if (firebaseUser == null) {
            emit(null)
            return@flow
        }

        val user = getUserById(firebaseUser.uid)
        emit(user)
    }

    override suspend fun getUserById(userId: String): User? {
        return try {
            // toObject gives null for a missing document, so an unknown id yields null without
            // reaching the catch block.
            val documentSnapshot = FirebaseManager.usersRef.document(userId).get().await()
            // The id is taken from the document key rather than from any stored field, so the
            // returned User always matches the path it was read from.
            documentSnapshot.toObject(User::class.java)?.copy(id = documentSnapshot.id)
        } catch (e: Exception) {
            Log.w(TAG, "Error getting user: ${e.message}")
            null
        }
    }

    override suspend fun updateUser(user: User): Boolean {
        return try {
            // set replaces the whole document with the fields of user, so fields left empty in
            // user are overwritten, not kept.
            FirebaseManager.usersRef.document(user.id).set(user).await()
            true
        } catch (e: Exception) {
            Log.w(TAG, "Error updating user: ${e.message}")
            false
        }
    }

    override suspend fun addReferralReward(userId: String, amount: Double, referralPartnerId: String): Boolean {
        return try {
            // Update user's wallet balance
            val userRef = FirebaseManager.usersRef.document(userId)
            // The wallet is only incremented when the document maps to a User. The referral record
            // below is written either way.
            val user = userRef.get().await().toObject(User::class.java)
            
            if (user != null) {
                // Added where the balance is stored, so two rewards at once both count.
                userRef.update("walletBalance", FieldValue.increment(amount)).await()
            }
            
            // Record referral reward
            val referralInfo = ReferralInfo(
                userId = referralPartnerId,
                rewardAmount = amount,
                timestamp = System.currentTimeMillis()
            )
            
            FirebaseManager.referralsRef.document().set(referralInfo).await()
            true
        } catch (e: Exception) {
            Log.w(TAG, "Error adding referral reward: ${e.message}")
            false
        }
    }

    override suspend fun getReferralHistory(userId: String): List<ReferralInfo> {
        return try {
            // This matches the userId field, which addReferralReward fills with the partner's id
            // rather than the rewarded user's id.
            val referrals = FirebaseManager.referralsRef
                .whereEqualTo("userId", userId)
                .get()
                .await()
            
            referrals.documents.mapNotNull { it.toObject(ReferralInfo::class.java) }
        } catch (e: Exception) {
            Log.w(TAG, "Error getting referral history: ${e.message}")
            emptyList()
        }
    }

    override suspend fun generateReferralCode(userId: String): String {
        val characters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
        val random = Random()
        // The code is "GB-" plus six characters drawn from 36 symbols, giving 36^6 = 2,176,782,336
        // possible codes.
        val code = "GB-" + (1..6).map { characters[random.nextInt(characters.length)] }.joinToString("")
        
        try {
            // Save the referral code to the user's profile
            FirebaseManager.usersRef.document(userId).update("referralCode", code).await()
            // The code is returned only after the write succeeds. On failure the caller gets an
            // empty string instead.
            return code
        } catch (e: Exception) {
            Log.w(TAG, "Error generating referral code: ${e.message}")
            return ""
        }
    }

    override suspend fun getUserByReferralCode(referralCode: String): User? {
        return try {
            val users = FirebaseManager.usersRef.whereEqualTo("referralCode", referralCode).get().await()
            if (users.documents.isEmpty()) {
                null
            } else {
                // If several users share a code, only the first document returned is used.
                val document = users.documents.first()
                document.toObject(User::class.java)?.copy(id = document.id)
            }
        } catch (e: Exception) {
            Log.w(TAG, "Error getting user by referral code: ${e.message}")
            null
        }
    }

    override suspend fun applyReferralCode(userId: String, referralCode: String): Boolean {
        // One code at a time, so a second call (a double tap or a retry) sees the first one's
        // referredBy and cannot grant the rewards twice.
        return referralMutex.withLock { try {
            // Find the user with this referral code
            val referrerUser = FirebaseManager.usersRef.whereEqualTo("referralCode", referralCode).get().await()
            
            if (referrerUser.documents.isEmpty()) {
                return false // Invalid referral code
            }
            
            val referrerId = referrerUser.documents.first().id
            
            // Don't allow self-referral
            if (referrerId == userId) {
                return false
            }
            
            // A user can only be referred once
            val userRef = FirebaseManager.usersRef.document(userId)
            val userSnapshot = userRef.get().await()
            // The check needs an existing document whose referredBy is null or empty. If a
            // document is missing, this returns false instead of letting the update below throw.
            if (!userSnapshot.exists() || !userSnapshot.getString("referredBy").isNullOrEmpty()) {
                return false
            }
            
            // Update the current user to mark that they were referred
            userRef.update("referredBy", referrerId).await()
            
            // Add reward to referrer
            val referrerRewarded = addReferralReward(referrerId, 50.0, userId)
            
            // Add reward to referred user
            val userRewarded = addReferralReward(userId, 50.0, referrerId)
            
            // A reward that could not be written makes the whole call report failure.
            referrerRewarded && userRewarded
        } catch (e: Exception) {
            Log.w(TAG, "Error applying referral code: ${e.message}")
            false
        }
        }
    }

    override suspend fun getUserData(userId: String): User? {
        return getUserById(userId)
    }

    override suspend fun createGuestUser(): User {
        // The guest id comes from the clock, for example guest_1700000000000. Nothing is written
        // to Firestore.
        return User(
            "guest_${System.currentTimeMillis()}",
            "Guest User",
            null,
            isGuest = true
        )
    }

    override suspend fun updateUserProfile(uid: String, displayName: String, phoneNumber: String): Boolean {
        return try {
            val userRef = FirebaseManager.usersRef.document(uid)
            // update fails if the user document does not exist, which sends control to the catch
            // block and returns false.
            userRef.update(
                mapOf(
                    "name" to displayName,
                    "phoneNumber" to phoneNumber
                )
            ).await()
            
            // Update Firebase Auth display name
            val user = FirebaseAuth.getInstance().currentUser
            // The Auth name is changed only after the Firestore write succeeds. If the Auth call
            // fails, the Firestore change stays and the method still returns false.
            user?.let {
                val profileUpdates = UserProfileChangeRequest.Builder()
                    .setDisplayName(displayName)
                    .build()
                it.updateProfile(profileUpdates).await()
            }
            
            true
        } catch (e: Exception) {
            Log.w(TAG, "Error updating user profile: ${e.message}")
            false
        }
    }

    override suspend fun uploadProfilePicture(uid: String, imageUri: Uri): String? {
        return try {
            // Upload image to Firebase Storage
            val storageRef = FirebaseManager.storageRef.child("profile_pictures/$uid.jpg")
            storageRef.putFile(imageUri).await()
            
            // Get download URL
            val downloadUrl = storageRef.downloadUrl.await().toString()
            
            // Update user's profile picture URL
            val userRef = FirebaseManager.usersRef.document(uid)
            userRef.update("photoUrl", downloadUrl).await()
            
            // Update Firebase Auth profile
            val user = FirebaseAuth.getInstance().currentUser
            user?.let {
                val profileUpdates = UserProfileChangeRequest.Builder()
                    .setPhotoUri(Uri.parse(downloadUrl))
                    .build()
                it.updateProfile(profileUpdates).await()
            }
            
            // A null result means that one of the steps threw. Earlier steps, such as the upload,
            // are not undone.
            downloadUrl
        } catch (e: Exception) {
            Log.w(TAG, "Error uploading profile picture: ${e.message}")
            null
        }
    }

    override suspend fun addToFavorites(productId: String): Boolean {
        val firebaseUser = FirebaseManager.currentUser ?: return false
        
        return try {
            val userRef = FirebaseManager.usersRef.document(firebaseUser.uid)
            // getUserById catches its own errors, so a failed read returns false here, and the
            // catch block mostly sees a failed update.
            val user = getUserById(firebaseUser.uid) ?: return false
            
            // Create a new list with the additional favorite
            val updatedFavorites = user.favorites.toMutableList()
            // The whole list is rewritten from this read. Adding an id that is already present
            // skips the write and still returns true.
            if (!updatedFavorites.contains(productId)) {
                updatedFavorites.add(productId)
                
                userRef.update("favorites", updatedFavorites).await()
            }
            
            true
        } catch (e: Exception) {
            Log.w(TAG, "Error adding to favorites: ${e.message}")
            false
        }
    }

    override suspend fun removeFromFavorites(productId: String): Boolean {
        val firebaseUser = FirebaseManager.currentUser ?: return false
        
        return try {
            val userRef = FirebaseManager.usersRef.document(firebaseUser.uid)
            val user = getUserById(firebaseUser.uid) ?: return false
            
            // Create a new list without the favorite
            val updatedFavorites = user.favorites.toMutableList()
            if (updatedFavorites.contains(productId)) {
                // remove drops only the first match. Because addToFavorites never adds duplicates,
                // this clears the product.
                updatedFavorites.remove(productId)
                
                // The write happens only when the product was present. Removing an absent id
                // returns true without touching Firestore.
                userRef.update("favorites", updatedFavorites).await()
            }
            
            true
        } catch (e: Exception) {
            Log.w(TAG, "Error removing from favorites: ${e.message}")
            false
        }
    }
    
    override suspend fun getFavorites(): List<String> {
        val firebaseUser = FirebaseManager.currentUser ?: return emptyList()
        
        return try {
            // Nobody signed in, a missing document and a failed read all give the same empty list.
            val user = getUserById(firebaseUser.uid) ?: return emptyList()
            user.favorites
        } catch (e: Exception) {
            Log.w(TAG, "Error getting favorites: ${e.message}")
            emptyList()
        }
    }
    
    override suspend fun isProductInFavorites(productId: String): Boolean {
        val firebaseUser = FirebaseManager.currentUser ?: return false
        
        return try {
            val user = getUserById(firebaseUser.uid) ?: return false
            // Returns false both when the product is absent and when the user cannot be read, so
            // callers cannot tell the two apart.
            user.favorites.contains(productId)
        } catch (e: Exception) {
            Log.w(TAG, "Error checking if product is in favorites: ${e.message}")
            false
        }
    }

    override suspend fun signOut() {
        // Signs out of the Auth instance directly. Later calls that need
        // FirebaseManager.currentUser then return false or empty results if that reflects this
        // sign-out.
        FirebaseAuth.getInstance().signOut()
    }
}
