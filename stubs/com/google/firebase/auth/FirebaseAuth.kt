// Stand-in for Firebase Auth (Firebase is not served here, and a sign-in service is not rebuilt):
// accounts live in memory for the life of the process. Email accounts check their password;
// phone sign-in "sends" a random 6-digit code by logging it under the tag "FirebaseAuth"
// ("Verification code for <phone>: <code>") and accepts only that code for its verification id.
package com.google.firebase.auth

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import java.util.UUID
import kotlin.random.Random

class FirebaseAuth private constructor() {
    private val passwords = HashMap<String, String>()
    private val emailAccounts = HashMap<String, FirebaseUser>()
    private val phoneAccounts = HashMap<String, FirebaseUser>()
    private val sentCodes = HashMap<String, Pair<String, String>>() // verification id -> phone, code

    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    @Synchronized
    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        if (email in emailAccounts) {
            return Tasks.forException(FirebaseAuthUserCollisionException("The email address is already in use by another account."))
        }
        val user = FirebaseUser(UUID.randomUUID().toString(), email = email)
        emailAccounts[email] = user
        passwords[email] = password
        return signIn(user)
    }

    @Synchronized
    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        val user = emailAccounts[email]
        if (user == null || passwords[email] != password) {
            return Tasks.forException(FirebaseAuthInvalidCredentialsException("The email address or password is incorrect."))
        }
        return signIn(user)
    }

    /** Signs in the account of the credential's phone number, made on its first sign-in. */
    @Synchronized
    fun signInWithCredential(credential: PhoneAuthCredential): Task<AuthResult> {
        val sent = sentCodes[credential.verificationId]
        if (sent == null || sent.second != credential.smsCode) {
            return Tasks.forException(FirebaseAuthInvalidCredentialsException("The verification code is invalid."))
        }
        sentCodes.remove(credential.verificationId)
        val phoneNumber = sent.first
        return signIn(phoneAccounts.getOrPut(phoneNumber) { FirebaseUser(UUID.randomUUID().toString(), phoneNumber = phoneNumber) })
    }

    fun signOut() {
        currentUser = null
    }

    /** Makes a code for [phoneNumber], logs it as the text message would bring it, and returns its verification id. */
    @Synchronized
    internal fun sendCode(phoneNumber: String): String {
        val verificationId = UUID.randomUUID().toString()
        val code = "%06d".format(Random.nextInt(1_000_000))
        sentCodes[verificationId] = phoneNumber to code
        Log.i("FirebaseAuth", "Verification code for $phoneNumber: $code")
        return verificationId
    }

    private fun signIn(user: FirebaseUser): Task<AuthResult> {
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

class AuthResult internal constructor(val user: FirebaseUser)

class FirebaseAuthUserCollisionException(message: String) : FirebaseException(message)

class FirebaseAuthInvalidCredentialsException(message: String) : FirebaseException(message)
