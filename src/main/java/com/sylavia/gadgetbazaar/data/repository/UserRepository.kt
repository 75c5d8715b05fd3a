/*
 * Declares the user-account operations the app relies on: profile data and pictures, favourites,
 * referral codes and rewards, guest accounts and sign-out. Every method suspends except
 * getCurrentUser, which returns a Flow of the current user, or null when there is none.
 */
package com.sylavia.gadgetbazaar.data.repository

import android.net.Uri

import com.sylavia.gadgetbazaar.data.model.ReferralInfo
import com.sylavia.gadgetbazaar.data.model.User

import kotlinx.coroutines.flow.Flow

interface UserRepository {
    /**
     * The rewarded userId and referralPartnerId, the other user of the referral, are both
     * strings, so passing them in swapped order still compiles.
     */
    suspend fun addReferralReward(userId: String, amount: Double, referralPartnerId: String): Boolean

    /**
     * The favourites methods take only a product id, so which user's list they read or change is
     * left to the implementation.
     */
    suspend fun addToFavorites(productId: String): Boolean

    suspend fun applyReferralCode(userId: String, referralCode: String): Boolean

    suspend fun createGuestUser(): User

    suspend fun generateReferralCode(userId: String): String

    fun getCurrentUser(): Flow<User?>

    suspend fun getFavorites(): List<String>

    suspend fun getReferralHistory(userId: String): List<ReferralInfo>

    suspend fun getUserById(userId: String): User?

    suspend fun getUserByReferralCode(referralCode: String): User?

    suspend fun getUserData(userId: String): User?

    suspend fun isProductInFavorites(productId: String): Boolean

    suspend fun removeFromFavorites(productId: String): Boolean

    suspend fun signOut()

    suspend fun updateUser(user: User): Boolean

    suspend fun updateUserProfile(userId: String, name: String, phone: String): Boolean

    /**
     * The result is nullable, so a caller has to handle an upload that yields no string.
     */
    suspend fun uploadProfilePicture(userId: String, imageUri: Uri): String?
}
