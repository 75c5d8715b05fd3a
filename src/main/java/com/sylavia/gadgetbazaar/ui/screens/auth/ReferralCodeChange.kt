/*
 * Callback that overwrites the referral-code MutableState, which SignUpAction passes as its fourth
 * argument at sign-up.
 */
package com.sylavia.gadgetbazaar.ui.screens.auth

import androidx.compose.runtime.MutableState

internal class ReferralCodeChange(
    private val referralCodeState: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        referralCodeState.value = value
    }
}
