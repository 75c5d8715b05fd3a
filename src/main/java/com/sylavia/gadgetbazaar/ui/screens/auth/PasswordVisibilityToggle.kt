/*
 * Click callback that passes the negated captured flag to the listener, so one built with true
 * reports false.
 */
package com.sylavia.gadgetbazaar.ui.screens.auth

internal class PasswordVisibilityToggle(
    private val onPasswordVisibilityChanged: Function1<Boolean, Unit>,
    private val passwordVisible: Boolean
) : Function0<Unit> {
    override fun invoke() = onPasswordVisibilityChanged(!passwordVisible)
}
