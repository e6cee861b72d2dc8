/*
 * Sync states are keyed by ordinal, so reordering entries changes the stored values; fromInt
 * returns null for out-of-range ordinals.
 */
package com.meltarix.portal.android.mail.draftsync.enums

enum class DraftSyncState {
    SYNCED,
    PENDING,
    GENERIC_ERROR,
    DRAFT_TOO_BIG,
    MAILBOX_QUOTA_EXCEEDED,
    AUTHORIZATION_ERROR;

    companion object {
        private val map = DraftSyncState.values().associateBy(DraftSyncState::ordinal)
        fun fromInt(type: Int) = map[type]
    }
}
