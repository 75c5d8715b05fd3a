package com.sylavia.gadgetbazaar.util

import com.sylavia.gadgetbazaar.util.FirebaseManager.INSTANCE as FirebaseManager

/**
 * Guards the admin screens for one app session. The passcode is not in the app: it is the
 * "adminPasscode" field of the app settings document, followed live. A right passcode opens admin
 * access until resetAdminStatus, which runs at every start.
 */
object AdminGuard {
    @Volatile
    private var adminPasscode: String? = null

    @Volatile
    private var adminVerified = false

    init {
        FirebaseManager.settingsRef.addSnapshotListener { snapshot, _ ->
            adminPasscode = snapshot?.getString("adminPasscode")
        }
    }

    fun resetAdminStatus() {
        adminVerified = false
    }

    /**
     * True when the passcode matches the one in the settings; that also opens admin access.
     */
    fun verifyPasscode(passcode: String): Boolean {
        val expected = adminPasscode
        val verified = !expected.isNullOrEmpty() && passcode == expected
        if (verified) adminVerified = true
        return verified
    }

    suspend fun verifyAdminAccess(): Boolean = adminVerified
}
