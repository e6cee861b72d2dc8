/*
 * Routes a tapped mail-list item to the screen that suits its message type: a custom tab, the news
 * screen or the leadgen playout for ad items, and the mail viewer for emails and email ads. Each
 * handled type runs in a coroutine on a private scope. That coroutine loads the stored inbox ad by
 * uuid and tracks it as read on the background dispatcher, then switches to the main thread only
 * to start the UI. Mail-view opens also resolve the account and the folder first, through
 * getFolderToOpen.
 */
package com.meltarix.portal.ui.maillist.viewmodel

import android.app.Activity
import android.content.Intent
import android.view.View
import com.meltarix.portal.adapter.RestUiController
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase
import com.meltarix.portal.android.database.room.dao.InboxAdDao
import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.types.AccountTypes
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.coroutine.CustomScope
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItem
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.maillist.MailListItemClickExecutor
import com.meltarix.portal.ui.maildetails.MailViewActivity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class MailListClickExecutor constructor(
    private val backgroundDispatcher: CoroutineDispatcher,
    internal val tracker: Tracker,
    inboxAdRoomDatabase: InboxAdRoomDatabase,
    internal val restUiController: RestUiController,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val folderRepository: FolderRepository,
    internal val customTabsLauncher: CustomTabsLauncher
) : MailListItemClickExecutor {

    /**
     * All click coroutines are launched on this one scope, and none is joined or cancelled here,
     * so openItem returns before any navigation happens.
     */
    private val scope = CustomScope()
    /**
     * Fetched once at construction; being internal, it can be reached from anywhere in the module.
     */
    internal val inboxAdDao: InboxAdDao = inboxAdRoomDatabase.inboxAdDao()

    override fun openItem(
        mailListMailItem: MailListContentItem,
        activity: Activity,
        mailFilter: Set<MailFilter>,
        snackbarContainer: View?,
        folderType: Int,
    ) {
        val messageType = MessageType.fromString(mailListMailItem.mailType)
        // The first matching branch wins, and each ad-only branch also requires a
        // MailListInboxAdItem; an ad type on any other item falls through to the error log.
        when {
            shouldOpenInChromeTab(messageType, mailListMailItem) -> scope.launch {
                // The cast cannot fail here, because the guard already checked the type; if the
                // lookup yields null, the coroutine ends without tracking or opening anything.
                val inboxAd = loadInboxAdFromDb((mailListMailItem as? MailListInboxAdItem)?.uuid) ?: return@launch
                trackInboxAdRead(inboxAd)
                inboxAd.contentUrl.let {
                    // An empty URL still leaves the ad tracked as read, but nothing is opened.
                    if (it.isNotEmpty()) {
                        withContext(Dispatchers.Main) { OpenItemCustomTabLambda(this@MailListClickExecutor, it, activity)() }
                    }
                }
            }
            shouldOpenInMailView(messageType) -> scope.launch {
                // Here a null ad is allowed: a plain email is not an ad item, so the uuid is null,
                // tracking is skipped and the mail still opens.
                val inboxAd = loadInboxAdFromDb((mailListMailItem as? MailListInboxAdItem)?.uuid)
                if (inboxAd != null) {
                    trackInboxAdRead(inboxAd)
                }
                // Example: in the unified inbox, an item from account 7 is opened under
                // UNIFIED_ACCOUNT_ID, so both the folder lookup and the viewer use the unified
                // account rather than 7.
                val accountId = if (folderType == FolderTypes.FOLDER_TYPE_UNIFIED_INBOX) AccountTypes.UNIFIED_ACCOUNT_ID else mailListMailItem.accountId
                val folder = getFolderToOpen(folderType, accountId, mailListMailItem)
                // Filters are handed to the viewer only by their names.
                val filterNames = mailFilter.mapTo(ArrayList()) { it.name }
                withContext(Dispatchers.Main) {
                    MailViewActivity.start(activity, accountId, mailListMailItem, folder, filterNames)
                }
            }
            shouldOpenInNewsTab(messageType, mailListMailItem) -> scope.launch {
                val inboxAd = loadInboxAdFromDb((mailListMailItem as? MailListInboxAdItem)?.uuid) ?: return@launch
                trackInboxAdRead(inboxAd)
                // The intent is built on the background side; only startActivity needs the main
                // thread.
                val intent = Intent(activity, HostActivity::class.java).apply {
                    action = "action_open_news_with_url"
                    putExtra("URL_EXTRA", inboxAd.contentUrl)
                    putExtra("opened_from_inbox", true)
                }
                withContext(Dispatchers.Main) {
                    activity.startActivity(intent)
                }
            }
            shouldOpenInPPPTab(messageType, mailListMailItem) -> {
                Timber.v("leadgen ad was clicked")
                scope.launch {
                    val inboxAd = loadInboxAdFromDb((mailListMailItem as? MailListInboxAdItem)?.uuid) ?: return@launch
                    trackInboxAdRead(inboxAd)
                    // If the activity is not a HostActivity, the ad is still tracked as read, but
                    // only a verbose log is written. The elvis log also runs if the call itself
                    // returns null.
                    val hostActivity = activity as? HostActivity
                    hostActivity?.tryToOpenLeadgenPermissionPlayout(
                        inboxAd.closeButtonDelay,
                        inboxAd.contentUrl,
                        inboxAd.campaignId,
                        inboxAd.accountUuid
                    ) ?: Timber.v("Could not open PlayOutPlatform - HostActivity unattached")
                }
            }
            else -> Timber.e("Wrong type: %s", messageType.text)
        }
    }

    // Prefers a virtual folder, otherwise falls back to an IMAP folder
    internal suspend fun getFolderToOpen(
        folderType: Int,
        accountId: Long,
        mailListMailItem: MailListContentItem
    ): Folder {
        // For favorites with no stored mail folder, the result is InvalidFolder rather than an
        // exception. Any other type opens the folder recorded on the item itself.
        return virtualFolderRepository.getVirtualFolder(accountId, folderType) ?: when (folderType) {
            FolderTypes.FOLDER_TYPE_UNIFIED_INBOX -> Folder.ImapFolder(FolderTypes.UNIFIED_INBOX_FOLDER_ID)
            FolderTypes.FOLDER_TYPE_FAVORITES -> folderRepository.getMailFolder(accountId, folderType)?.toImapFolder() ?: Folder.InvalidFolder
            else -> Folder.ImapFolder(mailListMailItem.folderId)
        }
    }

    /**
     * Like the news and custom-tab checks below, the message type alone is not enough; the item
     * must also be an inbox ad item.
     */
    private fun shouldOpenInPPPTab(messageType: MessageType, item: MailListContentItem) =
        messageType == MessageType.LEADGEN && item is MailListInboxAdItem

    private fun shouldOpenInNewsTab(messageType: MessageType, item: MailListContentItem) =
        messageType == MessageType.EMAIL_NEWS && item is MailListInboxAdItem

    private fun shouldOpenInChromeTab(messageType: MessageType, item: MailListContentItem) =
        messageType == MessageType.CHROMETAB && item is MailListInboxAdItem

    /**
     * No item check is made here, so an ad item whose type is EMAIL_AD opens in the mail viewer as
     * well.
     */
    private fun shouldOpenInMailView(messageType: MessageType) =
        messageType == MessageType.EMAIL_AD || messageType == MessageType.EMAIL

    private suspend fun loadInboxAdFromDb(uuid: String?): InboxAdData? {
        // Switches to the injected background dispatcher, so callers may invoke this from the main
        // thread.
        return withContext(backgroundDispatcher) { LoadInboxAdFromDbLambda(uuid, this@MailListClickExecutor)() }
    }

    /**
     * Marks the ad read in the local table and on the server, and calls its click tracking URLs,
     * all off the main thread.
     */
    private suspend fun trackInboxAdRead(inboxAd: InboxAdData) {
        // Suspends until tracking finishes, so in every branch the ad is marked before the screen
        // is started.
        withContext(backgroundDispatcher) {
            TrackInboxAdReadLambda(inboxAd, this@MailListClickExecutor)()
        }
    }

}
