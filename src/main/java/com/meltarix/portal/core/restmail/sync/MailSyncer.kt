/*
 * Routes pre-sync, sync and load-more requests for a mail folder to a FolderSync picked from a
 * keyed map. The constructor builds the base, draft and smart-folder syncs itself, then merges in
 * the injected map, which supplies the per-type keys. IMAP folders are looked up in
 * FolderRepository and dispatched by their stored type through provideSuitableFolderSync. Virtual
 * folders go to the entry under VIRTUAL_FOLDER. With the ONE_INBOX feature on, a sync of the
 * general folder also syncs the category folders, one after another on the calling thread.
 */
package com.meltarix.portal.core.restmail.sync

import android.content.Context

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.ads.inboxad.InboxAdDeleter
import com.meltarix.portal.ads.inboxad.UimInboxAdLoader
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository
import com.meltarix.portal.android.mail.mailsync.network.DownloadSmartFolderMessagesHeadersCommand
import com.meltarix.portal.android.mail.mailsync.network.GetSmartFolderMessageIdsCommand
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.mailsync.sync.FolderSync
import com.meltarix.portal.android.mail.mailsync.sync.MailSyncAccount
import com.meltarix.portal.android.mail.mailsync.sync.SmartFolderSync
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.commands.mail.CommandFactory
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader
import com.meltarix.portal.commands.mail.rest.FolderNotFoundResponseHelper.verifyFolderMatchesAccount
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.featuretoggle.FeatureEnum.ONE_INBOX
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.Folder.ImapFolder
import com.meltarix.portal.model.Folder.VirtualFolder
import com.meltarix.portal.notifications.message.MessageNotificationManager
import com.meltarix.portal.push.PushProblemTracker
import com.meltarix.portal.trackingcrashes.CrashManager

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

import timber.log.Timber

import kotlin.jvm.JvmSuppressWildcards

/**
 * The annotation keeps Kotlin from emitting wildcard types in the JVM signature, so the injected
 * Map parameter matches a Map<String, BaseVirtualFolderSync> binding exactly. Each dagger.Lazy
 * dependency is resolved with get() inside init, so all of them are created when the syncer is
 * constructed rather than on first sync.
 */
@JvmSuppressWildcards
class MailSyncer(
    private val folderRepository: FolderRepository,
    mailRepository: MailRepository,
    mailSyncRepository: MailSyncRepository,
    applicationContext: Context,
    trackerHelper: Tracker,
    mailSyncExceptionHandler: MailSyncExceptionHandler,
    inboxAdDeleter: InboxAdDeleter,
    uimInboxAdLoader: UimInboxAdLoader,
    draftOperationEnqueuer: DraftOperationEnqueuer,
    searchRequestExecutor: SearchRequestExecutor,
    private val featureManager: FeatureManager,
    draftRepo: DraftRepo,
    private val crashManager: CrashManager,
    messageNotificationManager: MessageNotificationManager,
    virtualFolderSyncs: Map<String, @JvmSuppressWildcards BaseVirtualFolderSync>,
    mailQuotaRepo: MailQuotaRepo,
    commandFactory: CommandFactory,
    textBodyDownloader: TextBodyDownloader,
    private val mailDatabase: MailDatabase,
    problemTracker: PushProblemTracker,
    syncChangeSetCalculator: SyncChangeSetCalculator,
    restMessageHeaderPersister: RestMessageHeaderPersister,
    private val virtualFolderRepository: VirtualFolderRepository,
    preferences: Preferences,
    mailSyncModuleAdapter: dagger.Lazy<MailSyncModuleAdapter>,
    downloadSmartFolderMessagesHeadersCommand: dagger.Lazy<DownloadSmartFolderMessagesHeadersCommand>,
    getSmartFolderMessageIdsCommand: dagger.Lazy<GetSmartFolderMessageIdsCommand>
) {

    /**
     * Keyed by the companion constants and filled in init. A key that provideSuitableFolderSync
     * looks up but the injected map does not supply yields null, and the caller's !! then throws
     * NullPointerException.
     */
    internal val folderSyncs = mutableMapOf<String, FolderSync>()

    init {
        val baseFolderSync =
            BaseFolderSync.createBaseFolderSync(
                applicationContext,
                folderRepository,
                mailRepository,
                uimInboxAdLoader,
                inboxAdDeleter,
                mailSyncExceptionHandler,
                searchRequestExecutor,
                messageNotificationManager,
                commandFactory,
                syncChangeSetCalculator,
                trackerHelper,
                featureManager,
                textBodyDownloader,
                restMessageHeaderPersister,
                problemTracker,
                crashManager,
                preferences
            )
        folderSyncs[BASE_FOLDER] = baseFolderSync

        val draftFolderSync =
            DraftSync.createDraftSync(
                applicationContext,
                mailRepository,
                folderRepository,
                trackerHelper,
                syncChangeSetCalculator,
                uimInboxAdLoader,
                inboxAdDeleter,
                mailSyncExceptionHandler,
                draftOperationEnqueuer,
                searchRequestExecutor,
                featureManager,
                draftRepo,
                crashManager,
                messageNotificationManager,
                mailQuotaRepo,
                commandFactory,
                textBodyDownloader,
                restMessageHeaderPersister,
                problemTracker,
                preferences
            )
        folderSyncs[DRAFT_FOLDER] = draftFolderSync
        // The smart-folder sync is the only built sync that receives VirtualFolderRepository and
        // the resolved smart-folder commands, and every VirtualFolder call in this class goes
        // through it.
        val smartFolderSync =
            SmartFolderSync.create(
                applicationContext,
                mailSyncRepository,
                syncChangeSetCalculator,
                trackerHelper,
                virtualFolderRepository,
                restMessageHeaderPersister,
                mailSyncModuleAdapter.get(),
                downloadSmartFolderMessagesHeadersCommand.get(),
                getSmartFolderMessageIdsCommand.get()
            )
        folderSyncs[VIRTUAL_FOLDER] = smartFolderSync
        // The map is merged after the three built entries, so an injected entry under base_folder,
        // draft_folder or virtual_folder would replace the built one.
        folderSyncs.putAll(virtualFolderSyncs)
    }

    /**
     * Returns the chosen sync's own preSync result. For an IMAP folder with no stored mail folder,
     * it returns false without calling any sync.
     */
    fun preSync(account: Account, folder: Folder): Boolean {
        Timber.v("preSync started for folder %s", folder)

        val mailSyncAccount = toMailSyncAccount(account)
        return when (folder) {
            is VirtualFolder -> {
                virtualFolderPreSync(mailSyncAccount, folder)
            }
            is ImapFolder -> {
                imapFolderPreSync(folder, mailSyncAccount)
            }
        }
    }

    private fun imapFolderPreSync(folder: ImapFolder, account: MailSyncAccount): Boolean {
        val mailFolder = folderRepository.getMailFolder(folder) ?: return false
        // The type stored in the repository decides the sync, not the Folder argument, and !!
        // throws if that type maps to a key the map lacks.
        val originalFolder = provideSuitableFolderSync(mailFolder.type)!!
        return originalFolder.preSync(account, folder)
    }

    private fun virtualFolderPreSync(account: MailSyncAccount, folder: VirtualFolder): Boolean {
        return folderSyncs[VIRTUAL_FOLDER]!!.preSync(account, folder)
    }

    /**
     * Nothing is returned, and an IMAP or virtual folder missing from its repository makes the
     * call a silent no-op.
     */
    fun sync(account: Account, folder: Folder) {
        val mailSyncAccount = toMailSyncAccount(account)
        when (folder) {
            is VirtualFolder -> {
                syncVirtualFolder(account, mailSyncAccount, folder)
            }
            is ImapFolder -> {
                syncImapFolder(account, folder, mailSyncAccount)
            }
        }
    }

    private fun syncImapFolder(
        account: Account,
        folder: ImapFolder,
        mailSyncAccount: MailSyncAccount
    ) {
        val mailFolder = folderRepository.getMailFolder(folder) ?: return
        // 12 is the general folder type
        if (featureManager.isFeatureActivatedForAccount(account, ONE_INBOX) &&
            mailFolder.type == FolderTypes.FOLDER_TYPE_GENERAL
        ) {
            loadOneInboxFoldersWithNonSmartFolderSync(mailSyncAccount)
        }
        verifyFolderMatchesAccount(crashManager, mailSyncAccount, mailFolder)
        val originalFolder = provideSuitableFolderSync(mailFolder.type)!!
        originalFolder.sync(mailSyncAccount, folder)
    }

    private fun syncVirtualFolder(
        account: Account,
        mailSyncAccount: MailSyncAccount,
        folder: VirtualFolder
    ) {
        val virtualFolder = virtualFolderRepository.getVirtualFolder(folder) ?: return
        // Unlike the IMAP path, the general virtual folder itself is not handed to the virtual
        // sync when ONE_INBOX is on; only the smart inbox folders are synced. runBlocking holds
        // the calling thread until every one of them has finished.
        if (featureManager.isFeatureActivatedForAccount(account, ONE_INBOX) &&
            virtualFolder.type == "general"
        ) {
            runBlocking { loadOneInboxFolders(mailSyncAccount) }
        } else {
            folderSyncs[VIRTUAL_FOLDER]!!.sync(mailSyncAccount, folder)
        }
    }

    /**
     * Only uuid and id cross into the sync layer, so nothing else from Account reaches the
     * FolderSync implementations.
     */
    private fun toMailSyncAccount(account: Account): MailSyncAccount = MailSyncAccount(
        accountUuid = account.uuid,
        accountId = account.id
    )

    // Syncs the newsletter (10), social media (14) and orders (11) folders one after another
    private fun loadOneInboxFoldersWithNonSmartFolderSync(account: MailSyncAccount) {
        // Each folder is looked up by account uuid and type, and a missing one is skipped while
        // the others still run. Each is synced through its own per-type key, so an absent injected
        // entry throws at the !!.
        val newsletter = folderRepository.getFolder(account.accountUuid, FolderTypes.FOLDER_TYPE_NEWSLETTER)
        newsletter?.let {
            provideSuitableFolderSync(FolderTypes.FOLDER_TYPE_NEWSLETTER)!!.sync(account, it)
        }
        val social = folderRepository.getFolder(account.accountUuid, FolderTypes.FOLDER_TYPE_SOCIAL_MEDIA)
        social?.let {
            provideSuitableFolderSync(FolderTypes.FOLDER_TYPE_SOCIAL_MEDIA)!!.sync(account, it)
        }
        val orders = folderRepository.getFolder(account.accountUuid, FolderTypes.FOLDER_TYPE_ORDERS)
        orders?.let {
            provideSuitableFolderSync(FolderTypes.FOLDER_TYPE_ORDERS)!!.sync(account, it)
        }
    }

    internal suspend fun loadOneInboxFolders(account: MailSyncAccount) {
        // Only the first emission of the flow is used, which gives a snapshot of the account's
        // virtual folders rather than a stream of updates.
        val virtualFolders = virtualFolderRepository.getVirtualFoldersFlow(account.accountUuid).first()
        // Unknown folder names fall back to folder type 6
        val smartFolders = virtualFolders
            .filter { FolderTypes.isSmartInboxFolderType(FolderTypes.FOLDER_NAME_TO_TYPE[it.type] ?: FolderTypes.FOLDER_TYPE_UNKNOWN) }
        // A name missing from FOLDER_NAME_TO_TYPE is tested as the unknown type, so only names
        // whose mapped type passes isSmartInboxFolderType reach this loop. Folders are synced one
        // at a time in list order, and an exception ends the loop and skips the rest.
        for (virtualEntity in smartFolders) {
            folderSyncs[VIRTUAL_FOLDER]!!.sync(account, virtualEntity.toVirtualFolder())
        }
    }

    fun loadMore(account: Account, folder: Folder) {
        val mailSyncAccount = toMailSyncAccount(account)
        when (folder) {
            is VirtualFolder -> {
                // Virtual folders go straight to the virtual sync without the repository lookup
                // that sync performs first.
                folderSyncs[VIRTUAL_FOLDER]!!.loadMore(mailSyncAccount, folder)
            }
            is ImapFolder -> {
                // An IMAP folder missing from the repository makes load-more a no-op.
                val mailFolder = folderRepository.getMailFolder(folder) ?: return
                val folderSync = provideSuitableFolderSync(mailFolder.type)!!
                folderSync.loadMore(mailSyncAccount, folder)
            }
        }
    }

    // Maps a folder type id to the sync responsible for it
    fun provideSuitableFolderSync(folderType: Int): FolderSync? {
        Timber.v("provideSuitableFolderSync %s", folderType)
        // Six types have their own key, and every other value, listed or not, resolves to
        // base_folder, so the grouped branch and else give the same result. For example, a drafts
        // type returns the draft sync built in init, while a general type returns whatever the
        // injected map holds under general_folder, or null.
        return when (folderType) {
            FolderTypes.FOLDER_TYPE_GENERAL -> folderSyncs[GENERAL_FOLDER]
            FolderTypes.FOLDER_TYPE_DRAFTS -> folderSyncs[DRAFT_FOLDER]
            FolderTypes.FOLDER_TYPE_SOCIAL_MEDIA -> folderSyncs[SOCIAL_MEDIA_FOLDER]
            FolderTypes.FOLDER_TYPE_ORDERS -> folderSyncs[ORDERS_FOLDER]
            FolderTypes.FOLDER_TYPE_NEWSLETTER -> folderSyncs[NEWSLETTER_FOLDER]
            FolderTypes.FOLDER_TYPE_FAVORITES -> folderSyncs[FAVORITES_FOLDER]
            FolderTypes.FOLDER_TYPE_UNIFIED_INBOX,
            FolderTypes.FOLDER_TYPE_INBOX,
            FolderTypes.FOLDER_TYPE_SENT,
            FolderTypes.FOLDER_TYPE_TRASH,
            FolderTypes.FOLDER_TYPE_SPAM,
            FolderTypes.FOLDER_TYPE_UNKNOWN,
            FolderTypes.FOLDER_TYPE_DEFAULT,
            FolderTypes.FOLDER_TYPE_ARCHIVE
            -> {
                folderSyncs[BASE_FOLDER]
            }
            else -> folderSyncs[BASE_FOLDER]
        }
    }

    /**
     * In the shown code, the public per-type keys are filled only from the injected map, and the
     * private base and draft keys only in init, unless the injected map uses the same strings.
     */
    companion object {
        const val VIRTUAL_FOLDER: String = "virtual_folder"
        private const val BASE_FOLDER: String = "base_folder"
        private const val DRAFT_FOLDER: String = "draft_folder"

        const val GENERAL_FOLDER: String = "general_folder"
        const val SOCIAL_MEDIA_FOLDER: String = "social_media_folder"
        const val NEWSLETTER_FOLDER: String = "newsletter_folder"
        const val ORDERS_FOLDER: String = "orders_folder"

        const val FAVORITES_FOLDER: String = "favorites_folder"
    }
}
