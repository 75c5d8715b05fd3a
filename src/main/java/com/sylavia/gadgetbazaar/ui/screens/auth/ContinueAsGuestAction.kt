/*
 * Wraps the view model's continueAsGuest call as a no-argument callback object for click handlers.
 */
package com.sylavia.gadgetbazaar.ui.screens.auth

import com.sylavia.gadgetbazaar.ui.viewmodel.AuthViewModel

internal class ContinueAsGuestAction(
    private val viewModel: AuthViewModel
) : Function0<Unit> {
    override fun invoke() = viewModel.continueAsGuest()
}
