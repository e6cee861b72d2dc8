/*
 * Marks an inbox ad as read: it sets the flag and stores it through the DAO, reports it through
 * the REST UI controller, then fires each click tracking URL.
 */
package com.meltarix.portal.ui.maillist.viewmodel

import com.meltarix.portal.android.database.room.entities.InboxAdData

internal class TrackInboxAdReadLambda(
    private val inboxAd: InboxAdData,
    private val executor: MailListClickExecutor
) {
    suspend operator fun invoke() {
        inboxAd.isRead = true
        executor.inboxAdDao.update(inboxAd)
        executor.restUiController.markInboxAdAsRead(inboxAd.uuid)
        inboxAd.clickTrackingUrls.forEach { executor.tracker.trackCustomUrl(it) }
    }
}
