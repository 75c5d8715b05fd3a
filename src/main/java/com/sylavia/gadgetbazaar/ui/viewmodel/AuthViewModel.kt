/*
 * Runs sign-in for the app by three routes (phone code through Firebase PhoneAuthProvider, email
 * and password, and guest mode) and publishes progress, errors and the signed-in flag as one
 * AuthState flow. For phone sign-in, setActivity must be called before sendOtp, and onCodeSent
 * stores the verificationId in state, where verifyOtp reads it. Automatic verification and a typed
 * code both end in signInWithCredential and then handleAuthSuccess. Successful email and phone
 * sign-ins reach handleAuthSuccess, which clears loading and marks the user authenticated.
 * Profiles are merged into the Firestore users collection by saveUserProfile, which applies a
 * referral code only when that user's document does not yet exist.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel

import android.app.Activity
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.firestore.SetOptions
import com.sylavia.gadgetbazaar.data.repository.UserRepository
import com.sylavia.gadgetbazaar.util.FirebaseManager.INSTANCE as FirebaseManager
import dagger.hilt.android.lifecycle.HiltViewModel
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

@HiltViewModel
class AuthViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Held weakly so this ViewModel does not keep a destroyed Activity alive; if it was never set
     * or has been collected, sendOtp reports an error instead of starting verification.
     */
    private var activityRef: WeakReference<Activity>? = null

    /**
     * Every writer goes through update and copy, so fields set by earlier steps, such as
     * phoneNumber or verificationId, survive later changes.
     */
    private val _uiState = MutableStateFlow(AuthState())
    val uiState: StateFlow<AuthState> = _uiState.asStateFlow()

    /**
     * Stored by onCodeSent and passed on the next sendOtp call as the force-resend token; it is
     * null before the first code is sent.
     */
    private var resendToken: PhoneAuthProvider.ForceResendingToken? = null
    private val TAG = "AuthViewModel"

    init {
        // Check if already logged in
        if (FirebaseManager.getCurrentUser() != null) {
            // A session restored by Firebase skips sign-in, because state starts as authenticated
            // when a current user already exists.
            _uiState.update { it.copy(isAuthenticated = true) }
        }
    }

    fun setActivity(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    fun sendOtp(phoneNumber: String) {
        if (phoneNumber.isBlank()) {
            _uiState.update { it.copy(errorMessage = "Phone number cannot be empty") }
            return
        }

        // The phoneNumber kept here is what handleAuthSuccess later checks to decide whether to
        // save a phone profile.
        _uiState.update { it.copy(isLoading = true, phoneNumber = phoneNumber, errorMessage = null) }

        val callbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            // Firebase verified the number without a typed code, so sign-in goes ahead directly
            // and no verificationId is needed.
            override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                Log.d(TAG, "Verification completed automatically")
                signInWithCredential(credential)
            }

            override fun onVerificationFailed(e: FirebaseException) {
                Log.e(TAG, "Verification failed: ${e.message}")
                _uiState.update { it.copy(isLoading = false, errorMessage = "Verification failed: ${e.message}") }
            }

            override fun onCodeSent(
                verificationId: String,
                token: PhoneAuthProvider.ForceResendingToken
            ) {
                Log.d(TAG, "OTP code sent")
                // Keeping this token lets the next sendOtp call ask Firebase for a resend rather
                // than a fresh verification.
                resendToken = token
                // isLoading stays true from sendOtp until one of these callbacks fires; here it
                // clears and the verificationId that verifyOtp needs is saved.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        isCodeSent = true,
                        verificationId = verificationId
                    )
                }
            }
        }

        // When there is no Activity the Elvis branch runs, and because update returns Unit,
        // returning it ends sendOtp before verifyPhoneNumber is reached.
        val options = activityRef?.get()?.let { activity ->
            PhoneAuthOptions.newBuilder(FirebaseManager.auth)
                .setPhoneNumber(phoneNumber)
                .setTimeout(60L, TimeUnit.SECONDS)
                .setActivity(activity)
                .setCallbacks(callbacks)
                .apply {
                    if (resendToken != null) {
                        // The !! is needed because a mutable property cannot be smart-cast after
                        // the null check.
                        setForceResendingToken(resendToken!!)
                    }
                }
                .build()
        } ?: return _uiState.update { it.copy(isLoading = false, errorMessage = "Could not send OTP. Please try again.") }

        // The call only starts verification; its outcome comes back through the callbacks above.
        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    fun verifyOtp(otp: String) {
        if (otp.isBlank()) {
            _uiState.update { it.copy(errorMessage = "OTP cannot be empty") }
            return
        }

        _uiState.update { it.copy(isLoading = true, errorMessage = null) }

        val verificationId = _uiState.value.verificationId
        // The verificationId stays empty until onCodeSent has run, so a code typed before that
        // point fails here.
        if (verificationId.isBlank()) {
            _uiState.update { it.copy(isLoading = false, errorMessage = "Verification ID is missing. Please retry sending OTP.") }
            return
        }

        // This only pairs the id with the typed code; Firebase checks the code during
        // signInWithCredential.
        val credential = PhoneAuthProvider.getCredential(verificationId, otp)
        signInWithCredential(credential)
    }

    private fun signInWithCredential(credential: PhoneAuthCredential) {
        // await suspends on the Firebase Task and throws if it fails, so the catch is what resets
        // isLoading after a wrong code or an expired verification.
        viewModelScope.launch {
            try {
                val authResult = FirebaseManager.auth.signInWithCredential(credential).await()
                handleAuthSuccess(authResult.user)
            } catch (e: Exception) {
                Log.e(TAG, "Authentication failed: ${e.message}")
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = "Authentication failed: ${e.message}"
                    )
                }
            }
        }
    }

    fun signInWithEmail(email: String, password: String) {
        if (email.isBlank() || password.isBlank()) {
            _uiState.update { it.copy(errorMessage = "Email and password cannot be empty") }
            return
        }
        _uiState.update { it.copy(isLoading = true, errorMessage = null) }
        viewModelScope.launch {
            try {
                val authResult = FirebaseManager.auth.signInWithEmailAndPassword(email, password).await()
                handleAuthSuccess(authResult.user)
            } catch (e: Exception) {
                Log.e(TAG, "Email sign in failed: ${e.message}")
                _uiState.update { it.copy(isLoading = false, errorMessage = "Sign in failed: ${e.message}") }
            }
        }
    }

    fun signUpWithEmail(email: String, password: String, name: String, referralCode: String = "") {
        if (email.isBlank() || password.isBlank() || name.isBlank()) {
            _uiState.update { it.copy(errorMessage = "Email, password and name cannot be empty") }
            return
        }
        _uiState.update { it.copy(isLoading = true, errorMessage = null) }
        viewModelScope.launch {
            try {
                // When the account is created but updateProfile fails, the catch below still
                // reports the sign-up as failed.
                val authResult = FirebaseManager.auth.createUserWithEmailAndPassword(email, password).await()
                val user = authResult.user
                if (user != null) {
                    // Update profile with name
                    val profileUpdates = UserProfileChangeRequest.Builder()
                        .setDisplayName(name)
                        .build()
                    user.updateProfile(profileUpdates).await()
                    
                    // Save user profile to Firestore
                    saveUserProfile(user.uid, email = email, name = name, referralCode = referralCode)
                    handleAuthSuccess(user)
                } else {
                    _uiState.update { it.copy(isLoading = false, errorMessage = "Failed to create user") }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Email sign up failed: ${e.message}")
                _uiState.update { it.copy(isLoading = false, errorMessage = "Sign up failed: ${e.message}") }
            }
        }
    }

    fun continueAsGuest() {
        // Guest mode is marked authenticated at once; the Firestore write below runs afterwards
        // and a failure there is only logged.
        _uiState.update { it.copy(isAuthenticated = true) }
        
        // Create guest user in Firestore
        viewModelScope.launch {
            try {
                // The id is the prefix followed by the current time in milliseconds, and it is
                // used as both the document id and its "id" field.
                val guestId = "guest_${System.currentTimeMillis()}"
                val guestData = mapOf(
                    "id" to guestId,
                    "isGuest" to true,
                    "createdAt" to System.currentTimeMillis()
                )
                FirebaseManager.firestore.collection("guests")
                    .document(guestId)
                    .set(guestData)
                    .await()
                Log.d(TAG, "Guest user created successfully")
            } catch (e: Exception) {
                Log.e(TAG, "Failed to create guest user: ${e.message}")
            }
        }
    }

    private fun handleAuthSuccess(user: FirebaseUser?) {
        if (user != null) {
            // Save user profile if we have phone number
            if (_uiState.value.phoneNumber.isNotEmpty()) {
                // Launched without waiting, so the authenticated state below is published before
                // the profile write completes.
                viewModelScope.launch {
                    saveUserProfile(user.uid, phone = _uiState.value.phoneNumber)
                }
            }
            _uiState.update { it.copy(isLoading = false, isAuthenticated = true) }
        } else {
            _uiState.update {
                it.copy(
                    isLoading = false,
                    errorMessage = "Authentication failed"
                )
            }
        }
    }

    /**
     * Empty-string defaults mean "leave unchanged": only non-empty values go into the map, and
     * merge keeps fields already stored.
     */
    private suspend fun saveUserProfile(uid: String, email: String = "", name: String = "", referralCode: String = "", phone: String = "") {
        try {
            val userRef = FirebaseManager.firestore.collection("users").document(uid)
            
            // Reading first separates a new user from a returning one, so createdAt and the
            // referral are applied once and a later merge never overwrites the original creation
            // time.
            val doc = userRef.get().await()

            val profileMap = mutableMapOf<String, Any>(
                "id" to uid,
                "lastLogin" to System.currentTimeMillis()
            )
            
            if (!doc.exists()) {
                profileMap["createdAt"] = System.currentTimeMillis()
                if (referralCode.isNotEmpty()) {
                    // applyReferralCode marks the referred user's profile, so that profile is written first.
                    userRef.set(profileMap, SetOptions.merge()).await()
                    userRepository.applyReferralCode(uid, referralCode)
                }
            }

            if (email.isNotEmpty()) profileMap["email"] = email
            if (name.isNotEmpty()) profileMap["name"] = name
            if (phone.isNotEmpty()) profileMap["phone"] = phone
            
            // The final merge adds email, name and phone; for a new user with a referral it writes
            // id, lastLogin and createdAt a second time with the same values.
            userRef.set(profileMap, SetOptions.merge()).await()
            Log.d(TAG, "User profile saved successfully")
        } catch (e: Exception) {
            // Errors from Firestore and from applyReferralCode end here and are only logged, so
            // callers never see a profile-save failure.
            Log.e(TAG, "Failed to save user profile: ${e.message}")
        }
    }
}
