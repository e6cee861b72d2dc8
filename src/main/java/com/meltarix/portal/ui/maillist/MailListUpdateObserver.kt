package com.meltarix.portal.ui.maillist

/**
 * Told by a [MailListObserver] that the content of the shown folder changed, so the list reloads.
 */
fun interface MailListUpdateObserver {
    fun onFolderContentChanged()
}
