/*
 * Keeps the profile screen's state in one ProfileState flow and changes it from coroutines in
 * viewModelScope. Each action sets isLoading, looks up the signed-in Firebase user, calls
 * UserRepository, and then either reloads through loadUserData or writes a message into error.
 * loadUserData runs once at construction and again after every successful profile edit, picture
 * upload or referral apply, so user, referralCode and walletBalance come fresh from the repository
 * instead of being patched locally. A stored error stays until clearError or logout replaces the
 * state, because the success paths never reset it.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel

import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylavia.gadgetbazaar.data.repository.UserRepository
import com.sylavia.gadgetbazaar.di.AppModule.INSTANCE as AppModule
import com.sylavia.gadgetbazaar.util.FirebaseManager.INSTANCE as FirebaseManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The repository defaults to the one AppModule provides, so a caller can pass another
 * UserRepository without touching the rest of the class.
 */
class ProfileViewModel(
    private val userRepository: UserRepository = AppModule.provideUserRepository()
) : ViewModel() {

    private val TAG = "ProfileViewModel"
    
    /**
     * Only this class writes the mutable flow; screens read the read-only profileState view of it.
     */
    private val _profileState = MutableStateFlow(ProfileState())
    val profileState: StateFlow<ProfileState> = _profileState.asStateFlow()
    
    /**
     * Loading starts as soon as the ViewModel is built, so the first state a screen collects may
     * already have isLoading set to true.
     */
    init {
        loadUserData()
    }
    
    fun loadUserData() {
        viewModelScope.launch {
            _profileState.update { it.copy(isLoading = true) }
            
            val currentUser = FirebaseManager.getCurrentUser()
            // With no signed-in user the state is marked logged out and user is cleared, but any
            // earlier error is kept.
            if (currentUser == null) {
                _profileState.update { 
                    it.copy(
                        isLoading = false,
                        isLoggedOut = true,
                        user = null
                    )
                }
                return@launch
            }
            
            try {
                val user = userRepository.getUserById(currentUser.uid)
                
                if (user != null) {
                    // Missing fields get defaults: a null walletBalance becomes 0.0 and a null
                    // referralCode becomes an empty string.
                    _profileState.update { 
                        it.copy(
                            isLoading = false,
                            isLoggedOut = false,
                            user = user,
                            referralCode = user.referralCode ?: "",
                            walletBalance = user.walletBalance ?: 0.0
                        )
                    }
                } else {
                    // A signed-in user with no stored record is treated as logged out; user keeps
                    // its previous value because this copy does not touch it.
                    _profileState.update { 
                        it.copy(
                            isLoading = false,
                            isLoggedOut = true,
                            error = "User data not found"
                        )
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error loading user data: ${e.message}")
                // An exception only stops loading and records the message; isLoggedOut and user
                // keep their previous values.
                _profileState.update { 
                    it.copy(
                        isLoading = false,
                        error = e.message
                    )
                }
            }
        }
    }
    
    fun logout() {
        viewModelScope.launch {
            userRepository.signOut()
            // Reset the whole state, keeping only the logged-out flag
            _profileState.update { 
                ProfileState(isLoggedOut = true)
            }
        }
    }
    
    fun updateProfile(name: String, phone: String) {
        viewModelScope.launch {
            _profileState.update { it.copy(isLoading = true) }
            
            try {
                val currentUser = FirebaseManager.getCurrentUser()
                if (currentUser == null) {
                    _profileState.update { it.copy(isLoading = false, error = "User not logged in") }
                    return@launch
                }
                
                val success = userRepository.updateUserProfile(currentUser.uid, name, phone)
                if (success) {
                    // loadUserData starts its own coroutine, so isLoading stays true until that
                    // reload finishes rather than being cleared here.
                    loadUserData() // Reload the user data after update
                } else {
                    // A false result and a thrown exception give different messages; only the
                    // exception path appends the cause.
                    _profileState.update { it.copy(isLoading = false, error = "Failed to update profile") }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error updating profile: ${e.message}")
                _profileState.update { 
                    it.copy(
                        isLoading = false,
                        error = "Failed to update profile: ${e.message}"
                    )
                }
            }
        }
    }
    
    fun uploadProfilePicture(imageUri: Uri) {
        viewModelScope.launch {
            _profileState.update { it.copy(isLoading = true) }
            
            try {
                val currentUser = FirebaseManager.getCurrentUser()
                if (currentUser == null) {
                    _profileState.update { it.copy(isLoading = false, error = "User not logged in") }
                    return@launch
                }
                
                // A null URL counts as a failed upload; the returned URL is not stored here, and
                // the picture only reaches the state through the reload.
                val downloadUrl = userRepository.uploadProfilePicture(currentUser.uid, imageUri)
                if (downloadUrl != null) {
                    loadUserData() // Reload the user data after upload
                } else {
                    _profileState.update { it.copy(isLoading = false, error = "Failed to upload profile picture") }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error uploading profile picture: ${e.message}")
                _profileState.update { 
                    it.copy(
                        isLoading = false,
                        error = "Failed to upload profile picture: ${e.message}"
                    )
                }
            }
        }
    }
    
    fun applyReferralCode(code: String) {
        viewModelScope.launch {
            _profileState.update { it.copy(isLoading = true) }
            
            // If there is no user, the error update is the launch block's result and the block
            // exits before the try, so the repository is never called.
            val currentUser = FirebaseManager.getCurrentUser() ?: return@launch _profileState.update { it.copy(isLoading = false, error = "User not logged in") }
            
            try {
                val success = userRepository.applyReferralCode(currentUser.uid, code)
                if (success) {
                    // Reload user data after applying the code
                    loadUserData()
                } else {
                    // Any false result is reported as an invalid code, whatever the repository's
                    // actual reason was.
                    _profileState.update { 
                        it.copy(
                            isLoading = false,
                            error = "Invalid referral code"
                        )
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error applying referral code: ${e.message}")
                _profileState.update { 
                    it.copy(
                        isLoading = false,
                        error = e.message
                    )
                }
            }
        }
    }
    
    fun generateReferralCode() {
        viewModelScope.launch {
            _profileState.update { it.copy(isLoading = true) }
            
            val currentUser = FirebaseManager.getCurrentUser() ?: return@launch _profileState.update { it.copy(isLoading = false, error = "User not logged in") }
            
            try {
                // The new code is written straight into referralCode with no reload, so the cached
                // user object keeps its old referralCode value.
                val code = userRepository.generateReferralCode(currentUser.uid)
                _profileState.update { 
                    it.copy(
                        isLoading = false,
                        referralCode = code
                    )
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error generating referral code: ${e.message}")
                _profileState.update { 
                    it.copy(
                        isLoading = false,
                        error = e.message
                    )
                }
            }
        }
    }
    
    fun clearError() {
        // Only error is cleared and the other fields stay as they are; this is not launched in a
        // coroutine, so the flow changes before the call returns.
        _profileState.update { it.copy(error = null) }
    }
}
