package com.meltarix.portal.mail.maillist.ads

/**
 * Told when the user clicks the inbox ad with the given uuid.
 */
interface InboxAdClickTracker {
    suspend fun trackAdClicked(uuid: String)
}
