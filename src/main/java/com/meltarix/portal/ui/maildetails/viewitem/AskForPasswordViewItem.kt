package com.meltarix.portal.ui.maildetails.viewitem

/**
 * Asks for the PGP key password to decrypt the mail; showError after a wrong password.
 */
data class AskForPasswordViewItem(val showError: Boolean)
