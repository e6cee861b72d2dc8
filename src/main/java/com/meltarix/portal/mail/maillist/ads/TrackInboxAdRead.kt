/*
 * Marks one inbox ad as read, both in the database and through the module adapter, then fires
 * every click-tracking URL stored on it.
 */
package com.meltarix.portal.mail.maillist.ads

import com.meltarix.portal.android.database.room.dao.InboxAdDao
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class TrackInboxAdRead(
    private val moduleAdapter: MailListModuleAdapter,
    private val inboxAdDao: InboxAdDao,
    private val nmaUid: String,
    private val backgroundDispatcher: CoroutineDispatcher,
) {

    suspend fun doWork() = withContext(backgroundDispatcher) {
        // If no ad row matches the uuid, nothing is updated or tracked. The DAO call blocks, which
        // is why it runs on the background dispatcher.
        inboxAdDao.getInboxAdByUuidBlocking(nmaUid)?.let { inboxAdEntity ->
            inboxAdEntity.isRead = true
            inboxAdDao.update(inboxAdEntity)
            moduleAdapter.markInboxAdAsRead(nmaUid)
            val urls = inboxAdEntity.clickTrackingUrls
            for (url: String in urls) {
                moduleAdapter.trackCustomUrl(url)
            }
        }
    }
}
