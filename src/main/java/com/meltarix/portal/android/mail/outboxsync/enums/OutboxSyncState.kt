/*
 * Sync states of an outbox mail, which are stored by ordinal.
 */
package com.meltarix.portal.android.mail.outboxsync.enums

enum class OutboxSyncState {
    PENDING,
    SENDING,
    ERROR;

    companion object {
        fun fromInt(type: Int): OutboxSyncState {
            // type must be 0, 1 or 2, matching the declaration order above.
            return values()[type]
        }
    }
}
