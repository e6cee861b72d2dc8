package com.meltarix.portal.ui.maillist.moduleconnector.outbox

import com.meltarix.portal.android.mail.outboxsync.OutboxDbObserver
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import com.meltarix.portal.ui.maillist.MailListObserver
import com.meltarix.portal.ui.maillist.MailListUpdateObserver

/**
 * The [MailListObserver] implementation for outbox.
 * This is used to observe changes in the underlying data and report this changes back to the
 * viewmodel.
 */
class OutboxFolderObserver(private val outboxRepo: OutboxRepo) : MailListObserver, OutboxDbObserver {

    private var mailListUpdateObserver: MailListUpdateObserver? = null

    override fun onError() {
        // An error re-subscribes by calling register() again.
        register()
    }

    override fun onChange() {
        // Nothing is reported until setMailListUpdateObserver has been called.
        mailListUpdateObserver?.onFolderContentChanged()
    }

    override fun register() {
        // The returned value is not kept, so there is nothing here to cancel later.
        outboxRepo.getOutboxMailsUpdatesFlow(this)
    }

    override fun unregister() {
        // Nothing to unregister
    }

    override fun setMailListUpdateObserver(mailListUpdateObserver: MailListUpdateObserver) {
        this.mailListUpdateObserver = mailListUpdateObserver
    }
}
