/*
 * Copies stored inbox ads into the mail table so they appear among the real mails of an account's
 * inbox-ad folders, its smart categories and its shopping orders. refreshInboxAds walks every
 * inbox-ad folder and every smart category allowed to show ads. Each pass goes through
 * refreshInboxAdsInMailDB, which checks the hidden flag and the insert permission, removes stale
 * ad rows, merges the ads with mail timestamps via InboxAdMailListInserter and writes the result
 * with insertAdsToMailTable. The "shopping" type takes its own path through handleOrderAds, which
 * places order ads between track and trace orders by giving them modification times just after a
 * neighbouring order.
 */
package com.meltarix.portal.ads.inboxad

import android.content.OperationApplicationException
import android.os.RemoteException

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase
import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.database.room.entities.MailVirtualFolderXRefEntity
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderMetaEntity
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.android.mail.types.MailSyncState
import com.meltarix.portal.appmon.AppMonEvents
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.featuretoggle.features.SmartCategoriesForInboxAdProvider
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MessageType

import dagger.Lazy
import dagger.Reusable

import java.util.Date

import timber.log.Timber

/**
 * Keeps no state of its own beyond its injected repositories. The track and trace repository is
 * Lazy and is resolved only when order ads are handled.
 */
@Reusable
class InboxAdDbInserter(
    private val mailRepository: MailRepository,
    private val folderRepository: FolderRepository,
    private val inboxAdMailListInserter: InboxAdMailListInserter,
    private val mailAppMonProxy: MailAppMonProxy,
    private val inboxAdPreferences: InboxAdPreferences,
    private val inboxAdRoomDatabase: InboxAdRoomDatabase,
    private val smartCategoriesForInboxAdProvider: SmartCategoriesForInboxAdProvider,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val mailSyncRepository: MailSyncRepository,
    private val trackAndTraceRepo : Lazy<TrackAndTraceRepo>,
    private val preferences: Preferences
) {

    /**
     * Real inbox-ad folders are refreshed first, then smart categories. An
     * OperationApplicationException or RemoteException in one pass is logged inside that pass, so
     * the later passes still run.
     */
    @Suppress("ComplexMethod", "ReturnCount")
    fun refreshInboxAds(account: Account) {
        val accountUuid = account.uuid
        folderRepository.getInboxAdFoldersForAccount(accountUuid).forEach { inboxAdFolder ->
            refreshInboxAdsInMailDB(account, inboxAdFolder)
        }
        // Smart categories have no real folder, so each one uses the pseudo folder id
        // DEFAULT_FOLDER_ID_FOR_SMART_CATEGORIES and passes its category name as folderType. A
        // category named "shopping" is diverted to handleOrderAds by the check below.
        smartCategoriesForInboxAdProvider.smartCategoriesAllowedToDisplayAds.forEach { smartCategory ->
            refreshInboxAdsInMailDB(account, Folder.ImapFolder(DEFAULT_FOLDER_ID_FOR_SMART_CATEGORIES), smartCategory)
        }
    }

    @Suppress("ComplexMethod", "ReturnCount", "TooGenericExceptionCaught")
    private fun refreshInboxAdsInMailDB(
        account: Account,
        folder: Folder.ImapFolder,
        folderType: String = "inbox"
    ) {
        Timber.d("Refresh InboxAds for folder id %s of account %s", folder.folderId, account.uuid)
        // Hidden ads stop the refresh before anything is read or deleted, and the app monitoring
        // event records that the copy was skipped.
        if (mailRepository.areInboxAdsHidden(account.uuid)) {
            mailAppMonProxy.sendEvent(AppMonEvents.INBOX_AD_HIDDEN_WHILE_COPYING)
            return
        }
        if (!inboxAdPreferences.isInsertInboxAdToMailDbAllowed(account.uuid)) {
            Timber.w("refreshInboxAdsInMailDB not allowed!")
            return
        }
        // Order ads are placed by track and trace order times rather than by mail timestamps, so
        // the shopping type returns here after its own handling.
        if (folderType == "shopping") {
            handleOrderAds(account.uuid)
            return
        }
        val allInboxAd = inboxAdData(account.uuid, folderType)
        Timber.d("Refresh InboxAd amount %s", allInboxAd.size)
        // For a smart category, the current rows come from the virtual folder's mail ids, and real
        // mails are filtered out so only ad rows are compared with the stored ads. For a real
        // folder, the repository returns the ad rows directly.
        val allMails =
            if (isSmartCategory(folder.folderId, folderType)) {
                getAllMailsForSmartCategory(account, folderType)
                // keep only ads, not regular mails
                    .filter { mailEntity -> mailEntity.mailType != MessageType.EMAIL.text }
            } else {
                mailRepository.getInboxAdsByFolder(account.id, folder)
            }
        // This runs before the timestamps are read below, so that read sees the folder after the
        // removal.
        mailRepository.removeOldInboxAdsForFolder(allInboxAd, folder, allMails)
        try {
            if (allInboxAd.isNotEmpty()) {
                allInboxAd
                    .sortedWith(Comparator { (_, firstPosition), (_, secondPosition) -> firstPosition.compareTo(secondPosition) })
                // Each row becomes a MailItem for a real mail or an InboxAdItem for an ad, keyed
                // by its internalDate. The InboxAdItems returned by the list inserter carry the
                // internalDate that each new row is stored with.
                val allTimeStamps = if (isSmartCategory(folder.folderId, folderType)) {
                    getAllMailsForSmartCategory(account, folderType)
                        .map { if (MessageType.fromString(it.mailType) == MessageType.EMAIL) MailItem(it.internalDate) else InboxAdItem(it.internalDate) }
                        .toMutableList()
                } else {
                    mailRepository.getMailsByFolderIdAndAccountUid(folder, account.uuid)
                        .map {
                            if (MessageType.fromString(it.mailType) == MessageType.EMAIL) (MailItem(it.internalDate)) else (InboxAdItem(it.internalDate))
                        }
                        .toMutableList()
                }
                insertAdsToMailTable(
                    inboxAdMailListInserter.createListOfInboxAdsAndTimestamp(
                        allTimeStamps,
                        allInboxAd
                    ),
                    folder,
                    account,
                    folderType
                )
            }
        } catch (e: OperationApplicationException) {
            // A failed insert is only logged, and the rows removed above stay removed.
            Timber.e(e, "InboxAd", "failed to add InboxAd ")
        } catch (e: RemoteException) {
            Timber.e(e, "InboxAd", "failed to add InboxAd ")
        }
    }

    /**
     * Reads the stored ads of one type for the account from the Room ad table, blocking the
     * caller, and returns them as a mutable list.
     */
    private fun inboxAdData(
        accountUid: String,
        folderType: String
    ) = inboxAdRoomDatabase.inboxAdDao().getAllInboxAdByAccountUuidBlocking(accountUid, folderType).toMutableList()

    private fun insertAdsToMailTable(
        allInboxAdItemsToInsert: List<InboxAdItem>,
        folder: Folder.ImapFolder,
        account: Account,
        folderType: String,
    ) {
        // Row building, insertion and cross reference writing all run inside one runInTransaction
        // call of the mail repository.
        mailRepository.runInTransaction {
            val trennungRows = allInboxAdItemsToInsert.map { inboxAdItem ->
                val mailFolder = folderRepository.getMailFolder(folder)
                // ads in mail folders of type 6 get an "unknown_" prefix in their remote uid
                val folderId =
                    if (mailFolder != null &&
                        mailFolder.type == FolderTypes.FOLDER_TYPE_UNKNOWN
                    ) {
                        "unknown_"
                    } else {
                        ""
                    }
                // The remote uid is the ad's uuid with the optional prefix above. For example,
                // uuid "a1" in such a folder gives "unknown_a1", and anywhere else just "a1".
                val remoteUid = folderId + inboxAdItem.inboxAdResponse!!.uuid
                // Only shopping rows take a subject, sender, recipient and preview from the ad
                // response. Other ads keep these null and use an empty sender. Both dates are set
                // to the item's internalDate, so the row sorts at the place chosen for it.
                MailEntity(
                    remoteMailUid = remoteUid,
                    folderId = folder.folderId,
                    accountUid = account.uuid,
                    accountId = account.id,
                    subject = if (folderType == "shopping") inboxAdItem.inboxAdResponse?.subject else null,
                    sender = (if (folderType == "shopping") inboxAdItem.inboxAdResponse?.sender else "").orEmpty(),
                    from = null,
                    replyTo = null,
                    to = if (folderType == "shopping") inboxAdItem.inboxAdResponse?.sender else null,
                    cc = null,
                    bcc = null,
                    internalDate = inboxAdItem.internalDate,
                    date = inboxAdItem.internalDate,
                    priority = null,
                    bodyUri = null,
                    preview = if (folderType == "shopping") inboxAdItem.inboxAdResponse?.preview else null,
                    textBody = null,
                    syncStatus = MailSyncState.SYNCED.ordinal,
                    isHidden = 0,
                    // an ad row has no body to load: it counts as loaded, like a synced mail's
                    bodyDownloaded = 5,
                    previewDownloaded = null,
                    mailBodyUri = null,
                    pgpType = null,
                    mailType = inboxAdItem.inboxAdResponse!!.type.text
                )
            }
            // insertList returns the local ids of the inserted rows, which are used one for one as
            // the mail side of the cross references.
            val mailIds = mailRepository.insertList(trennungRows)
            // If the category's virtual folder is not found, the rows stay inserted without any
            // cross reference.
            if (isSmartCategory(folder.folderId, folderType)) {
                virtualFolderRepository.getVirtualFolderBlocking(account.id, folderType)?.let { virtualFolderEntity ->
                    mailSyncRepository.insertOrUpdateXRefs(mailIds.map { localMailId ->
                        MailVirtualFolderXRefEntity(
                            localMailId,
                            virtualFolderEntity.folderId
                        )
                    })
                }

            }
        }
    }

    /**
     * Returns true only for the pseudo folder with a type other than "inbox" or "shopping". For
     * example, (Long.MAX_VALUE, "travel") is a smart category, while (Long.MAX_VALUE, "shopping")
     * from handleOrderAds is not.
     */
    private fun isSmartCategory(folderId: Long, folderType: String): Boolean =
        folderId == DEFAULT_FOLDER_ID_FOR_SMART_CATEGORIES && folderType != "inbox" && folderType != "shopping"

    /**
     * Resolves the category's virtual folder, reads the mail ids linked to it and loads those
     * mails. Real mails and ads both come back, so callers filter or classify them.
     */
    private fun getAllMailsForSmartCategory(
        account: Account,
        folderType: String
    ): List<MailEntity> {
        val virtualFolder = virtualFolderRepository.getVirtualFolderBlocking(account.id, folderType)
        val mailIds = mailSyncRepository.getMailIdsForVirtualFolder(virtualFolder)
        return mailRepository.getMailsByIds(account.uuid, mailIds)
    }

    /**
     * When order ads change, the old order entries are deleted from the mails table,
     * the track and trace order entries are updated and the new order entries are inserted.
     */
    fun handleOrderAds(accountUid: String) {
        // orderAds are the order ads known to track and trace, and orderAdsInMailsTable are the
        // shopping ads stored in the Room ad table.
        val orderAds: List<GenericOrderMetaEntity> = trackAndTraceRepo.get().getOrderAds(accountUid)
        val orderAdsInMailsTable: MutableList<InboxAdData> = inboxAdData(accountUid, "shopping")
        // The mail table is queried only when stored shopping ads exist. Otherwise the list is
        // empty, and the early return below can never be taken.
        val orderAdsInMailsTableUuids = if (orderAdsInMailsTable.isNotEmpty()) mailSyncRepository.getMailsByRemoteUids(accountUid, orderAdsInMailsTable.map { it.uuid }) else listOf()
        // The three uid sets are compared. Rows {a, b}, track and trace ads {a, b} and stored ads
        // {a, b} return early, while a stored ad c without a row forces a full rebuild.
        val uuidsInMailsTable = orderAdsInMailsTableUuids.map { it.remoteMailUid }.toSet()

        //check if we have new inbox ads since our last check

        if(orderAdsInMailsTableUuids.isNotEmpty()
            && uuidsInMailsTable == orderAds.map { it.genericOrderId }.toSet()
            && uuidsInMailsTable == orderAdsInMailsTable.map { it.uuid }.toSet()) {
            // the uuids in the mails table match the order ads and the stored inbox ads,
            // so no new inbox ads were added since the last check
            return
        }
        //remove old inbox ads entries from mails table
        mailRepository.deleteMailsByRemoteUids(orderAds.map { it.genericOrderId })
        // Track and trace is told to drop the old order ads after their mail rows are deleted and
        // before any placeholders are written.
        trackAndTraceRepo.get().removeOldInboxAds(orderAds)
        Timber.d("selectedMail: Refresh orders InboxAd amount %s", orderAdsInMailsTable.size)
        try {
            // With no stored shopping ads, the old entries stay deleted and nothing is inserted.
            if (orderAdsInMailsTable.isNotEmpty()) {
                insertOrderAdsPlaceHolders(accountUid, orderAdsInMailsTable)

                //get updated orders
                val newOrdersList = trackAndTraceRepo.get().getOrderAds(accountUid)
                // Orders are read again so the new placeholders are included. Each becomes an
                // InboxAdItem dated by its modification time and paired with the stored ad of the
                // same uuid, or with null when none matches.
                val allTimeStamps = newOrdersList.map { InboxAdItem(it.modificationTime.time, orderAdsInMailsTable.find { ad -> ad.uuid == it.genericOrderId }) }.toMutableList()
                // Shopping rows reuse the Long.MAX_VALUE pseudo folder id, and the "shopping" type
                // keeps isSmartCategory false, so no cross references are written.
                val folder = Folder.ImapFolder(Long.MAX_VALUE)
                //insert into mails table
                insertAdsToMailTable(allTimeStamps, folder, preferences.getAccount(accountUid)!!, "shopping")
            }
        } catch (e: OperationApplicationException) {
            Timber.e(e, "orders InboxAd", "failed to add orders InboxAd ")
        } catch (e: RemoteException) {
            Timber.e(e, "orders InboxAd", "failed to add orders InboxAd ")
        }
    }

    /**
     * This method calculates the modification time of the new order ads in order to add the orders in proper order.
     */
    private fun insertOrderAdsPlaceHolders(accountUid: String, orderAdsInMailsTable: MutableList<InboxAdData>) {
        // Placeholders are collected first and then inserted in one call after every stored ad has
        // been checked.
        val newAdsToInsertAsPlaceHolders = mutableListOf<GenericOrderMetaEntity>()
        val allOrdersList = trackAndTraceRepo.get().getAllOrders(accountUid)
        orderAdsInMailsTable.forEach {
            // Positions are one-based, and each placeholder already chosen shifts later positions
            // back by one. Ad positions 3 and 5 give indices 2 and then 5 - 1 - 1 = 3 in the order
            // list.
            val insertAtPos = ((it.position) - 1 - newAdsToInsertAsPlaceHolders.size)
            // Ads whose index falls outside the order list get no placeholder, for example
            // position 0 or a position past the last order.
            if (insertAtPos in 0 until allOrdersList.size) {
                // The placeholder's time is one millisecond after the chosen order's, so an order
                // at 1000 gives 1001 and sorting by time puts the ad right after that order.
                val newMdt = allOrdersList[(insertAtPos)].modificationTime.time.plus(1)
                newAdsToInsertAsPlaceHolders.add(GenericOrderMetaEntity(it.uuid, accountUid, it.type.text, "", Date(newMdt)))
            }
        }
        trackAndTraceRepo.get().insertAdsPlaceHolders(newAdsToInsertAsPlaceHolders)
    }

    companion object {
        /**
         * Long.MAX_VALUE is the folder id of smart category ad rows and, through handleOrderAds,
         * of shopping ad rows as well.
         */
        const val DEFAULT_FOLDER_ID_FOR_SMART_CATEGORIES = Long.MAX_VALUE
        const val DEFAULT_FOLDER_ID_FOR_ORDERS_ADS = Long.MAX_VALUE - 1
    }
}
