package com.meltarix.portal.ui.maillist

/**
 * Watches the data behind one mail list (a folder, the drafts, the outbox) and tells the
 * [MailListUpdateObserver] set on it when that data changed, between [register] and [unregister].
 */
interface MailListObserver {
    fun register()
    fun unregister()
    fun setMailListUpdateObserver(mailListUpdateObserver: MailListUpdateObserver)
}
