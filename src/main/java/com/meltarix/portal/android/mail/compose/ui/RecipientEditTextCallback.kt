package com.meltarix.portal.android.mail.compose.ui

/**
 * What a recipient field's text watcher asks of the compose screen, by the field's view id: clear
 * the field's error once the user types, and ask for the contacts permission for suggestions.
 */
interface RecipientEditTextCallback {

    fun resetErrorMessage(viewId: Int)

    fun requestContactsPermission(viewId: Int)
}
