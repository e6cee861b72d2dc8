package com.meltarix.portal.android.mail.outboxsync

/**
 * Represents an problem that occurred to sync the content of the outbox.
 */
class OutboxSyncException(throwable: Throwable) : Exception(throwable)
