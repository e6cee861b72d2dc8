package com.meltarix.portal.ui.maillist.moduleconnector.drafts

import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.draftsync.helper.DraftDbObserver
import com.meltarix.portal.ui.maillist.MailListObserver
import com.meltarix.portal.ui.maillist.MailListUpdateObserver

import io.reactivex.disposables.Disposable

/**
 * The [MailListObserver] implementation for drafts.
 * This is used to observe changes in the underlying data and report this changes back to the
 * viewmodel.
 */
class DraftFolderObserver(private val draftRepo: DraftRepo) : MailListObserver, DraftDbObserver {

    private var disposable: Disposable? = null
    private var mailListUpdateObserver: MailListUpdateObserver? = null

    override fun register() {
        // The handle is kept so unregister() can dispose it. Calling register() again overwrites
        // it without disposing the previous one.
        disposable = draftRepo.getDraftUpdatesDisposable(this)
    }

    override fun unregister() {
        disposable?.dispose()
    }

    override fun setMailListUpdateObserver(mailListUpdateObserver: MailListUpdateObserver) {
        this.mailListUpdateObserver = mailListUpdateObserver
    }

    override fun onChange() {
        // Nothing is reported until setMailListUpdateObserver has been called.
        mailListUpdateObserver?.onFolderContentChanged()
    }

    override fun onError() {
        // An error re-subscribes through register() instead of staying silent.
        register()
    }
}
