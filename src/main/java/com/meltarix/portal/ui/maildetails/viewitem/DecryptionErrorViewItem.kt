package com.meltarix.portal.ui.maildetails.viewitem

/**
 * A mail that could not be decrypted: the message to show and the body to show instead.
 */
data class DecryptionErrorViewItem(val message: String, val body: String)
