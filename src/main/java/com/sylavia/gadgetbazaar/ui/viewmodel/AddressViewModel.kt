/*
 * Keeps a screen's delivery addresses in a StateFlow, backed by the single address field on the
 * signed-in user's record. Loading, adding and deleting each launch a coroutine in viewModelScope,
 * set isLoading, check the current user and read the user through the repository. Writes save a
 * copy of the user with its address replaced, then call loadAddresses to rebuild the list.
 * Failures clear isLoading and put a message in error.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylavia.gadgetbazaar.data.model.Address
import com.sylavia.gadgetbazaar.data.repository.UserRepository
import com.sylavia.gadgetbazaar.di.AppModule.INSTANCE as AppModule
import com.sylavia.gadgetbazaar.util.FirebaseManager.INSTANCE as FirebaseManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AddressViewModel @Inject constructor() : ViewModel() {
    
    // Create the repository instance
    private val userRepository: UserRepository = AppModule.provideUserRepository()
    
    /**
     * Only this class writes the state; the screen observes it through the read-only uiState, and
     * each change goes through update so it is applied to the latest value.
     */
    private val _uiState = MutableStateFlow(AddressUiState())
    val uiState: StateFlow<AddressUiState> = _uiState.asStateFlow()
    
    private val TAG = "AddressViewModel"
    
    fun loadAddresses() {
        viewModelScope.launch {
            // The loading flag is set before any check, so every exit path below, including the
            // early returns and the catch block, must set isLoading back to false.
            _uiState.update { it.copy(isLoading = true) }
            
            try {
                val currentUser = FirebaseManager.getCurrentUser()
                if (currentUser == null) {
                    _uiState.update { 
                        it.copy(
                            isLoading = false,
                            error = "User not logged in"
                        )
                    }
                    // This ends only this coroutine, leaving addresses and selectedAddress as they
                    // were before the call.
                    return@launch
                }
                
                // Get user data which includes address
                val user = userRepository.getUserById(currentUser.uid)
                // The list never holds more than one entry. A null user, a null address or an
                // address with an empty street gives an empty list. For example, the blank address
                // written by deleteAddress has street "", so it reads back as no address.
                val addresses = if (user?.address != null && user.address.street.isNotEmpty()) {
                    listOf(user.address)
                } else {
                    emptyList()
                }
                
                // A successful load clears any earlier error, and selectedAddress becomes that
                // single address or null.
                _uiState.update { 
                    it.copy(
                        isLoading = false,
                        addresses = addresses,
                        selectedAddress = addresses.firstOrNull(), // Use first address as default
                        error = null
                    )
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error loading addresses: ${e.message}")
                _uiState.update { 
                    it.copy(
                        isLoading = false,
                        error = "Failed to load addresses: ${e.message}"
                    )
                }
            }
        }
    }
    
    fun addAddress(address: Address) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            
            try {
                val currentUser = FirebaseManager.getCurrentUser()
                if (currentUser == null) {
                    _uiState.update { 
                        it.copy(
                            isLoading = false,
                            error = "User not logged in"
                        )
                    }
                    return@launch
                }
                
                // Get current user data
                val user = userRepository.getUserById(currentUser.uid)
                // Unlike loadAddresses, which shows an empty list for a missing user, a write with
                // no user record reports an error.
                if (user == null) {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            error = "User not found"
                        )
                    }
                    return@launch
                }
                
                // Update user with the new address
                val updatedUser = user.copy(address = address)
                // The whole user record is written back with only the address changed, so any
                // earlier address is overwritten. loadAddresses then starts its own coroutine to
                // reread the user, so isLoading stays true until that reload finishes.
                userRepository.updateUser(updatedUser)
                
                // Reload addresses
                loadAddresses()
            } catch (e: Exception) {
                // An exception from either repository call lands here, and no reload runs, so
                // addresses keeps the list from before the failure.
                Log.e(TAG, "Error adding address: ${e.message}")
                _uiState.update { 
                    it.copy(
                        isLoading = false,
                        error = "Failed to add address: ${e.message}"
                    )
                }
            }
        }
    }
    
    fun updateAddress(address: Address) {
        // Since we only support one address in our model, updating is the same as adding
        addAddress(address)
    }
    
    fun deleteAddress(address: Address) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            
            try {
                val currentUser = FirebaseManager.getCurrentUser()
                if (currentUser == null) {
                    _uiState.update { 
                        it.copy(
                            isLoading = false,
                            error = "User not logged in"
                        )
                    }
                    return@launch
                }
                
                // Get current user data
                val user = userRepository.getUserById(currentUser.uid)
                if (user == null) {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            error = "User not found"
                        )
                    }
                    return@launch
                }
                
                // Set an empty address
                val updatedUser = user.copy(address = Address("", "", "", "", "India"))
                // Deleting stores a blank address with country "India" instead of removing the
                // field. The address argument is never consulted, so whatever is passed, the
                // stored address is cleared.
                userRepository.updateUser(updatedUser)
                
                // Reload addresses
                loadAddresses()
            } catch (e: Exception) {
                Log.e(TAG, "Error deleting address: ${e.message}")
                _uiState.update { 
                    it.copy(
                        isLoading = false,
                        error = "Failed to delete address: ${e.message}"
                    )
                }
            }
        }
    }
    
    fun setDefaultAddress(address: Address) {
        // Only one address is stored per user, so there is nothing to change
    }
}
