package com.meltarix.portal.ui.attachment.preview

/**
 * Answer of the dialog asking for a PDF's password.
 */
interface PdfPasswordEntered {
    fun onPasswordEntered(password: String)
    fun onPasswordCanceled()
}
