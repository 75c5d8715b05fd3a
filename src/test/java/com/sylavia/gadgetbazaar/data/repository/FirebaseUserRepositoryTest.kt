/*
 * Tests referral codes end to end. A code is generated for one user and resolves back to that
 * user. When another user redeems it, the two are linked, both wallets are credited 50.0 and one
 * history entry is recorded. Unknown codes, a user's own code, a second redemption and a user with
 * no profile document are refused without credit. Profiles are written straight into "users" after
 * sign-up.
 */
package com.sylavia.gadgetbazaar.data.repository

import com.google.firebase.firestore.FirebaseFirestore
import com.sylavia.gadgetbazaar.data.model.User
import com.sylavia.gadgetbazaar.resetStore
import com.sylavia.gadgetbazaar.signUp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FirebaseUserRepositoryTest {
    private val repository = FirebaseUserRepository()
    private val users = FirebaseFirestore.getInstance().collection("users")

    @Before
    fun setUp() = resetStore()

    /**
     * Reads the stored wallet balance; the callers' !! turns a missing field into a test failure.
     */
    private fun wallet(uid: String) = users.document(uid).get().result.getDouble("walletBalance")

    @Test
    fun referralCodeRewardsBothUsersOnce() = runBlocking {
        val referrer = signUp("referrer@example.com")
        val friend = signUp("friend@example.com")
        users.document(referrer).set(User(id = referrer, name = "Asha"))
        users.document(friend).set(User(id = friend, name = "Ravi"))

        val code = repository.generateReferralCode(referrer)
        // The code itself is the failure message, so a mismatch shows what was generated.
        assertTrue(code, code.matches(Regex("GB-[A-Z0-9]{6}")))
        assertEquals(referrer, repository.getUserByReferralCode(code)?.id)

        assertFalse(repository.applyReferralCode(friend, "GB-NONE00"))
        // A user cannot redeem their own code.
        assertFalse(repository.applyReferralCode(referrer, code))
        assertTrue(repository.applyReferralCode(friend, code))
        assertEquals(referrer, users.document(friend).get().result.getString("referredBy"))
        assertEquals(50.0, wallet(referrer)!!, 0.0)
        assertEquals(50.0, wallet(friend)!!, 0.0)
        // The referrer's history records the single 50.0 reward.
        assertEquals(listOf(50.0), repository.getReferralHistory(referrer).map { it.rewardAmount })

        // A user is referred only once.
        assertFalse(repository.applyReferralCode(friend, code))
        assertEquals(50.0, wallet(referrer)!!, 0.0)
    }

    @Test
    fun referralCodeNeedsTheUsersProfile() = runBlocking {
        val referrer = signUp("owner@example.com")
        users.document(referrer).set(User(id = referrer))
        val code = repository.generateReferralCode(referrer)
        // "no-profile" has no document in "users", so the redemption fails and the referrer's
        // stored balance stays 0.0.
        assertFalse(repository.applyReferralCode("no-profile", code))
        assertEquals(0.0, wallet(referrer)!!, 0.0)
    }
}
