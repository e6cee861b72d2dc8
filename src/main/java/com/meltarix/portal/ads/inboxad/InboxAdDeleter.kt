package com.meltarix.portal.ads.inboxad

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase
import com.meltarix.portal.android.database.room.dao.InboxAdDao
import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.database.orm.Mail
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.model.Folder
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import java.util.Date

/**
 * An Inbox Ad becomes stale and invalid if the user read the Ad item. In this case or if the Ad
 * item expires, it must not be displayed anymore.
 */
open class InboxAdDeleter(private val tracker: Tracker,
                     private val mailProviderClient: MailProviderClient,
                     private val uimInboxAdLoader: UimInboxAdLoader,
                     inboxAdRoomDatabase: InboxAdRoomDatabase) {

    private val inboxAdDao: InboxAdDao = inboxAdRoomDatabase.inboxAdDao()

    /**
     * Marks the inbox ad belonging to {@code mail} as read and deleted, tracks the delete
     * urls passed by the backend.
     *
     * @param mail The mail whose uid identifies the inbox ad.
     */
    fun deleteInboxAd (mail: Mail) {
        // A missing ad for this uid is ignored, so calling this for an ordinary mail has no
        // effect.
        val inboxAdInboxDataToMarkRead: InboxAdData? = inboxAdDao.getInboxAdByUuidBlocking(mail.uid)
        if (inboxAdInboxDataToMarkRead != null) {
            // Delete tracking urls fire before the row is updated, so a failing update still
            // leaves them tracked; calling this twice tracks them twice.
            inboxAdInboxDataToMarkRead.deleteTrackingUrls.forEach { tracker.trackCustomUrl(it) }
            inboxAdInboxDataToMarkRead.isRead = true
            inboxAdInboxDataToMarkRead.isDeleted = true
            // The row is kept and only flagged read and deleted, unlike expired ads which are
            // removed outright.
            inboxAdDao.updateBlocking(inboxAdInboxDataToMarkRead)

        }
    }

    /**
     * Deletes all inbox ads of the account which have an expiration date that has already passed,
     * from both [InboxAdRoomDatabase] and [MailProviderClient]. If any were deleted, inbox ads
     * for the folder's type are retrieved again.
     */
    fun deleteExpiredInboxAdsBlocking(account: Account, folder: Folder.ImapFolder) {
        // Blocks the calling thread until the database and provider deletions and any reload have
        // finished.
        runBlocking {
            val timeStampFromWhereOnInboxAdExpiresAndWillBeDeleted = Date().time
            val accountUuid = account.uuid
            val currentList = inboxAdDao.getAllInboxAdByAccountUuidBlocking(accountUuid)

            // An expiresAt of 0 means the ad never expires, so it is kept regardless of the
            // current time.
            val filteredListContainingInboxAdsOnlyWhichHaveAnExpirationDate = currentList.filter { it.expiresAt != 0L }
            // An ad expiring exactly at the current millisecond already counts as expired.
            val listContainingExpiredInboxAdsToRemove = filteredListContainingInboxAdsOnlyWhichHaveAnExpirationDate.filter { it.expiresAt <= timeStampFromWhereOnInboxAdExpiresAndWillBeDeleted }

            val inboxAdsToDeleteOnMailProviderSide = mutableListOf<String>()

            listContainingExpiredInboxAdsToRemove.forEach {
                inboxAdDao.delete(it)
                inboxAdsToDeleteOnMailProviderSide.add(it.uuid)
            }

            Timber.d("count of deleted mails %s", inboxAdsToDeleteOnMailProviderSide.size)

            // Called even when nothing expired, in which case an empty array is passed.
            mailProviderClient.deleteMailsByUuid(inboxAdsToDeleteOnMailProviderSide.toTypedArray())

            // Reloading only after a deletion keeps an unchanged ad list from triggering a new
            // fetch.
            if (inboxAdsToDeleteOnMailProviderSide.isNotEmpty()) {
                val folderServiceType = FolderHelper.getFolderServiceType(folder)
                uimInboxAdLoader.retrieveInboxAdsForFolderType(account, folderServiceType)
            }
        }
    }
}
