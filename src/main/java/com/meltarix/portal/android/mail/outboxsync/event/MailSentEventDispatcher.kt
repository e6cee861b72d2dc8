package com.meltarix.portal.android.mail.outboxsync.event

import com.meltarix.portal.android.mail.mailutils.EventDispatcher
import com.meltarix.portal.android.mail.outboxsync.tracking.MAIL_SEND_DISPATCHER_EXCEPTION
import com.meltarix.portal.android.mail.tracking.Tracker
import timber.log.Timber

/**
 * Hands the result of each send attempt of the outbox to the screen that shows it. A subscriber
 * gets the events of the account set with setAccountId and the account independent ones; a
 * failure to pass an event on is tracked.
 */
class MailSentEventDispatcher(private val tracker: Tracker) : EventDispatcher<MailSentEvent>() {

    @Volatile
    private var accountId: Long? = null

    fun setAccountId(accountId: Long) {
        this.accountId = accountId
    }

    override fun onFilter(event: MailSentEvent): Boolean =
        event.isAccountIndependent || event.accountId == accountId

    fun dispatch(event: MailSentEvent) {
        try {
            dispatchEvent(event)
        } catch (e: Exception) {
            Timber.e(e, "Could not dispatch the mail sent event")
            tracker.callTracker(event.accountId, MAIL_SEND_DISPATCHER_EXCEPTION, e.javaClass.simpleName)
        }
    }
}
