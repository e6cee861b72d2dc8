package com.meltarix.portal.android.mail.login.view

/**
 * Told which test user was picked in the developer dialog of the login screens.
 */
interface DeveloperDialogListener {
    fun onUserSelected(email: String, password: String)
}
