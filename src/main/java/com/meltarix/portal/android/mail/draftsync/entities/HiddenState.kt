package com.meltarix.portal.android.mail.draftsync.entities

/**
 * Whether a stored draft is shown; stored by its ordinal in Draft.hiddenState. A draft hidden in
 * the UI may come back; one queued for delete waits for the server's delete.
 */
enum class HiddenState {
    VISIBLE,
    UI_HIDDEN,
    QUEUE_FOR_DELETE
}
