package com.meltarix.portal.android.mail.outboxsync

/**
 * Told by OutboxRepo.getOutboxMailsUpdatesFlow when the stored outbox mails change, and when
 * observing them fails.
 */
interface OutboxDbObserver {

    fun onChange()

    fun onError()
}
