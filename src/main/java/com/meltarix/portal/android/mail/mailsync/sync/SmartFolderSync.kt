/*
 * Keeps smart (virtual) folders in sync with the server. It also merges their mails into the real
 * source folders they aggregate. `sync` only queues a `SyncRun` on a shared flow, and a collector
 * started in `init` runs the queued runs one after another on the background dispatcher through
 * `syncFolderInternal`. That method picks an initial sync or a subsequent sync. An initial sync
 * stores a first page of headers per source folder. A subsequent sync downloads headers and the
 * server's ID list in parallel, applies a change set and then fetches mails missing locally.
 * `loadMore` runs the same download-and-apply path synchronously on the caller's thread.
 * `retrySync` (re-armed by `preSync`) and the per-folder mail counts in `currentNumberOfMailsMap`
 * are shared between runs, and failures are unwrapped and tracked unless they are I/O errors.
 */
package com.meltarix.portal.android.mail.mailsync.sync

import android.annotation.SuppressLint
import android.content.Context
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository
import com.meltarix.portal.android.mail.mailsync.datasource.SyncPreferences
import com.meltarix.portal.android.mail.mailsync.exception.ResponseCodeException
import com.meltarix.portal.android.mail.mailsync.network.DownloadSmartFolderMessagesHeadersCommand
import com.meltarix.portal.android.mail.mailsync.network.GetSmartFolderMessageIdsCommand
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse
import com.meltarix.portal.android.mail.mailsync.response.RestMessagesHeadersListResponse
import com.meltarix.portal.android.mail.mailsync.tracking.MAILSYNC_DOWNLOAD_MISSING_MAILS_FAILURE
import com.meltarix.portal.android.mail.mailsync.tracking.MAILSYNC_FAILURE
import com.meltarix.portal.android.mail.mailsync.tracking.MAILSYNC_INTERNAL_FAILURE
import com.meltarix.portal.android.mail.mailsync.tracking.MAILSYNC_LOAD_MORE_FAILURE
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.core.restmail.sync.SyncChangeSetCalculator
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.Folder.VirtualFolder
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * The default `syncScope` is built on `backgroundDispatcher`. The parallel header and ID downloads
 * in `subsequentSync` and `loadMore` are started in it.
 */
class SmartFolderSync(
    private val mailSyncRepository: MailSyncRepository,
    private val syncPreferences: SyncPreferences,
    private val syncChangeSetCalculator: SyncChangeSetCalculator,
    private val tracker: Tracker,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val restMessageHeaderPersister: RestMessageHeaderPersister,
    private val mailSyncModuleAdapter: MailSyncModuleAdapter,
    internal val downloadSmartFolderMessagesHeadersCommand: DownloadSmartFolderMessagesHeadersCommand,
    private val getSmartFolderMessageIdsCommand: GetSmartFolderMessageIdsCommand,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val syncScope: CoroutineScope = CoroutineScope(backgroundDispatcher)
) : FolderSync {

    companion object {
        /**
         * Page size for `loadMore`, unless a debug override in `SyncPreferences` is enabled.
         */
        const val PAGE_SIZE = 10

        /**
         * Page size of the initial header download. It is also the most missing mails fetched in
         * one pass of `detectAndDownloadMissingMails`.
         */
        const val PAGE_SIZE_INITIAL = 25

        const val SEARCH_LIMIT = 100

        /**
         * Floor for how many mails are kept when pruning before a subsequent sync. It is raised to
         * the last recorded synced count if that is larger.
         */
        const val MAXIMUM_NUMBER_OF_MAILS_TO_KEEP_SYNCED = 500

        private const val MAX_AMOUNT_OF_MAILS = 100

        /**
         * Exposed as a static method for Java callers. It builds `SyncPreferences` from the
         * context, uses `Dispatchers.IO` and leaves `syncScope` at its default.
         */
        @JvmStatic
        fun create(
            context: Context,
            mailSyncRepository: MailSyncRepository,
            syncChangeSetCalculator: SyncChangeSetCalculator,
            tracker: Tracker,
            virtualFolderRepository: VirtualFolderRepository,
            restMessageHeaderPersister: RestMessageHeaderPersister,
            mailSyncModuleAdapter: MailSyncModuleAdapter,
            downloadSmartFolderMessagesHeadersCommand: DownloadSmartFolderMessagesHeadersCommand,
            getSmartFolderMessageIdsCommand: GetSmartFolderMessageIdsCommand
        ): SmartFolderSync {
            return SmartFolderSync(
                mailSyncRepository,
                SyncPreferences(context),
                syncChangeSetCalculator,
                tracker,
                virtualFolderRepository,
                restMessageHeaderPersister,
                mailSyncModuleAdapter,
                downloadSmartFolderMessagesHeadersCommand,
                getSmartFolderMessageIdsCommand,
                Dispatchers.IO
            )
        }

        /**
         * Returns remote IDs that are not held locally, starting at the position of the first
         * local UID in the remote list. Example: remote [a,b,c,d] and local [b,d] give index 1,
         * then [b,c,d] minus {b,d} = [c]. If the first local UID is not in the remote list,
         * `indexOf` gives -1, `max` turns it into 0, and the whole remote list is checked. An
         * empty input on either side gives an empty list.
         */
        fun calculateMissingMails(localMailUids: List<String>, existingRemoteIds: List<String>): List<String> {
            return if (localMailUids.isNotEmpty() && existingRemoteIds.isNotEmpty()) {
                val potentialMissingMails = existingRemoteIds.subList(
                    Math.max(0, existingRemoteIds.indexOf(localMailUids.first())),
                    existingRemoteIds.size
                )

                potentialMissingMails - localMailUids.toSet()
            } else {
                ArrayList<String>()
            }
        }
    }

    /**
     * Allows one automatic re-sync from `updateMails`. It is cleared before that re-sync so the
     * recursion stops, and it is set again by the next `preSync`.
     */
    private var retrySync = true
    /**
     * Synced-mail count per virtual folder, recorded at the end of `updateMails`.
     * `getMaximumNumberOfMailsToKeepInSync` reads it so that pruning keeps at least that many
     * mails.
     */
    private val currentNumberOfMailsMap = mutableMapOf<VirtualFolder, Int>()

    /**
     * Number of smart folder types other than the undefined one. It sizes the flow buffer so that
     * one pending run per folder fits.
     */
    private val numberOfSmartFolders = FolderTypes.SMART_INBOX_FOLDER_TYPES.filter { it != FolderTypes.FOLDER_TYPE_UNDEFINED_SMART_FOLDER }.size
    /**
     * With no replay and an extra buffer that drops the oldest entry, `tryEmit` never suspends.
     * When the buffer is full, the oldest queued run is discarded in favour of the new one.
     */
    private val _syncFlow = MutableSharedFlow<SyncRun>(
        replay = 0,
        extraBufferCapacity = numberOfSmartFolders,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    private val syncFlow = _syncFlow.asSharedFlow()
    /**
     * Runs are collected sequentially, so two folder syncs never overlap through this path. The
     * collector runs in its own scope on `backgroundDispatcher`, not in `syncScope`. Every
     * exception is caught so that collection keeps going. A `RequestException` is reduced to its
     * cause, and I/O errors are only logged, not tracked.
     */
    init {
        syncFlow.onEach { syncRun ->
                try {
                    Timber.d("Start sync for folder %s", syncRun)
                    syncFolderInternal(syncRun.account, syncRun.folderId)
                    Timber.d("Finished sync for folder %s", syncRun)
                } catch (e: Exception) {
                    Timber.e(e, "Error while Syncing:")
                    var exception = e as Throwable
                    if (e is RequestException) {
                        exception = e.cause!!
                    }
                    if (exception !is IOException) {
                        trackMailSyncError(MAILSYNC_FAILURE, exception.javaClass.simpleName, syncRun.account.accountId)
                    }
                }
            }
            .launchIn(CoroutineScope(backgroundDispatcher))
    }

    /**
     * Re-arms the single retry for the coming sync and always lets the sync proceed.
     */
    override fun preSync(account: MailSyncAccount, folder: Folder): Boolean {
        retrySync = true
        return true
    }

    @SuppressLint("CheckResult")
    override fun sync(account: MailSyncAccount, folder: Folder) {
        Timber.d("Sync is triggered for folder: %s", folder)
        require(folder is VirtualFolder)
        _syncFlow.tryEmit(SyncRun(account, folder.folderId, false))
    }

    /**
     * The entity is loaded before the `try`, so any exception caught below arises only when
     * `virtualFolder` is non-null, and the `!!` in the `catch` holds. A missing entity does
     * nothing but is still recorded as a successful sync state. On success,
     * `unwrapAndTrackSyncException` receives null and tracks nothing.
     */
    private suspend fun syncFolderInternal(account: MailSyncAccount, virtualFolderId: Long) {
        val folder = VirtualFolder(virtualFolderId)
        val virtualFolder = virtualFolderRepository.getVirtualFolder(folder)
        var exception: Exception? = null
        try {
            if (virtualFolder != null) {
                Timber.d("Sync found the sync point: ${virtualFolder.lastSynced} for folderId $virtualFolderId name ${virtualFolder.name}")
                // A folder that has never synced and holds no mails gets the initial download.
                // Every other folder is pruned first and then synced incrementally.
                if (isInitialSync(virtualFolder)) {
                    initialSync(account, virtualFolder)
                } else {
                    virtualFolderRepository.removeRemovableMessagesOutsideOfSyncInterval(
                        folder,
                        getMaximumNumberOfMailsToKeepInSync(folder)
                    )
                    subsequentSync(account, virtualFolder)
                }
            }
        } catch (e: Exception) {
            exception = e
            mailSyncModuleAdapter.handleFolderSyncException(
                account.accountUuid,
                e,
                virtualFolder!!.remoteQuery,
                "Folder sync failed"
            )
        } finally {
            virtualFolderRepository.updateBaseFolderSyncState(folder, exception == null)
            unwrapAndTrackSyncException(MAILSYNC_INTERNAL_FAILURE, exception, account.accountId)
        }
    }

    /**
     * Blocks on the command for the first `PAGE_SIZE_INITIAL` headers and passes the response
     * straight to `handleInitialSyncResponse`.
     */
    @Throws(CommandException::class)
    private fun initialSync(account: MailSyncAccount, virtualFolder: VirtualFolderEntity) {
        downloadSmartFolderMessagesHeadersCommand.execute(
            account.accountUuid, virtualFolder, PAGE_SIZE_INITIAL
        ).also { response ->
            handleInitialSyncResponse(account, virtualFolder.toVirtualFolder(), response)
        }
    }

    /**
     * The stored etag is sent only when a sync point exists, so a folder without one is downloaded
     * without an etag. The ID request asks for 50 more IDs than are synced locally; for example,
     * 120 synced mails request 170 IDs. `runBlocking` holds this thread until both parallel
     * requests finish.
     */
    @Throws(InterruptedException::class)
    private fun subsequentSync(account: MailSyncAccount, virtualFolder: VirtualFolderEntity) {
        val numberOfSyncedMails = virtualFolderRepository.getNumberOfSyncedMails(virtualFolder.toVirtualFolder())
        val syncPoint = findSyncPoint(virtualFolder.toVirtualFolder())
        val etag = syncPoint?.let { virtualFolder.etag }
        runBlocking {
            val messagesHeadersListResponse = syncScope.async(
                backgroundDispatcher,
                block = SmartFolderSyncSubsequentHeadersDownloader(
                    numberOfSyncedMails,
                    this@SmartFolderSync,
                    account,
                    virtualFolder,
                    etag,
                    syncPoint
                )
            )
            val existingRemoteIds = syncScope.async(backgroundDispatcher) {
                getSmartFolderMessageIdsCommand.execute(
                    account.accountUuid,
                    virtualFolder,
                    syncPoint,
                    numberOfSyncedMails + 50
                )
            }
            // The headers are awaited before the IDs. A failure in either request is thrown out of
            // `runBlocking` into the `catch` of `syncFolderInternal`.
            messagesHeadersListResponse.await().also { response ->
                existingRemoteIds.await().also { remoteIds ->
                    handleSyncResponse(account, virtualFolder, response, remoteIds, true)
                }
            }
        }
    }

    /**
     * Prefers the sync point of visible mails and falls back to the one that counts hidden mails.
     * It returns null when neither exists.
     */
    internal fun findSyncPoint(virtualFolder: VirtualFolder): Long? {
        val syncPointDateMillis = mailSyncRepository.getSyncPointDateMillis(virtualFolder)
        return syncPointDateMillis
            ?: mailSyncRepository.getSyncPointDateMillisIncludingHiddenMails(virtualFolder)
    }

    /**
     * Runs synchronously on the caller's thread. The cast and the `getVirtualFolder` lookup happen
     * before the `try`, so their exceptions are neither handled nor tracked here. It fetches the
     * next page after the sync point, without an etag, and the ID request carries no size
     * argument. The `finally` block passes false to `updateBaseFolderSyncState` whatever the
     * outcome.
     */
    override fun loadMore(account: MailSyncAccount, folder: Folder) {
        val virtualFolder = virtualFolderRepository.getVirtualFolder(folder as VirtualFolder)!!
        val syncPoint = findSyncPoint(folder)
        var exception: Exception? = null

        try {
            runBlocking {
                val headersListResponse = syncScope.async(backgroundDispatcher) {
                    downloadSmartFolderMessagesHeadersCommand.execute(
                        account.accountUuid,
                        virtualFolder,
                        getPageSize(),
                        mutableListOf(),
                        null,
                        null,
                        syncPoint
                    )
                }
                val existingRemoteIds = syncScope.async(backgroundDispatcher) {
                    getSmartFolderMessageIdsCommand.execute(
                        account.accountUuid,
                        virtualFolder,
                        syncPoint
                    )
                }
                headersListResponse.await().also { response ->
                    existingRemoteIds.await().also { remoteIds ->
                        handleSyncResponse(account, virtualFolder, response, remoteIds, false)
                    }
                }
            }
        } catch (e: Exception) {
            exception = e
            mailSyncModuleAdapter.handleFolderSyncException(
                account.accountUuid,
                e,
                virtualFolder.remoteQuery,
                "Load more mails failed"
            )
        } finally {
            virtualFolderRepository.updateBaseFolderSyncState(folder, false)
            unwrapAndTrackSyncException(MAILSYNC_LOAD_MORE_FAILURE, exception, account.accountId)
        }
    }

    /**
     * A null response does nothing, not even the body download. An unmodified response only
     * downloads text bodies. Otherwise ads are refreshed, with failures only logged, and then
     * mails are applied. The etag is stored only for subsequent syncs, and text bodies are
     * downloaded last.
     */
    @Throws(CommandException::class)
    private suspend fun handleSyncResponse(
        account: MailSyncAccount,
        virtualFolder: VirtualFolderEntity,
        response: RestMessagesHeadersListResponse?,
        remoteIdsOnServer: List<String>,
        isSubsequentSync: Boolean
    ) {
        if (response == null) {
            return
        }

        if (!response.isModified) {
            downloadMessagesTextBody(account, virtualFolder.toVirtualFolder())
            return
        }

        try {
            mailSyncModuleAdapter.retrieveInboxAdsForAllFolders(account.accountUuid)
        } catch (e: Exception) {
            Timber.w(e, "exception in loading ads")
        }

        updateMails(response, remoteIdsOnServer, account, virtualFolder)

        if (isSubsequentSync) {
            virtualFolderRepository.updateFolderEtag(virtualFolder.toVirtualFolder(), response.etag)
        }

        downloadMessagesTextBody(account, virtualFolder.toVirtualFolder())
    }

    /**
     * The change set is keyed by remote folder ID. The entry for the virtual folder's own UID only
     * deletes mails by ID. Every other key is a source folder that receives deletes, updates and
     * inserts. After the loop, the synced count is recorded and missing mails are searched for.
     */
    private suspend fun updateMails(response: RestMessagesHeadersListResponse, remoteIdsOnServer: List<String>, account: MailSyncAccount, virtualFolder: VirtualFolderEntity) {
        val changeSet = syncChangeSetCalculator.calculateChangeSetForVirtualFolder(
            virtualFolder.remoteUid,
            virtualFolder.toVirtualFolder(),
            virtualFolder.etag,
            response,
            remoteIdsOnServer.toSet()
        )

        for (remoteFolderId in changeSet.keys) {
            // Safe, because the key comes from the key set of the same map.
            val syncChange = changeSet[remoteFolderId]!!

            if (remoteFolderId == virtualFolder.remoteUid) {
                // actual VF.
                mailSyncRepository.deleteMailsByIds(syncChange.getMessagesToDelete().toList().filterNotNull())
            } else {
                // aggregated folder.
                val syncingFolder = virtualFolderRepository.getMailFolder(account.accountUuid, remoteFolderId)!!
                restMessageHeaderPersister.updateFolder(
                    account.accountId,
                    account.accountUuid,
                    syncingFolder.toImapFolder(),
                    syncChange.getMessagesToDelete(),
                    syncChange.getMessagesToUpdate(),
                    syncChange.getMessagesToInsert()
                )
                Timber.d("Subsequent sync results: toInsert: ${syncChange.getMessagesToInsert().size} toUpdate: ${syncChange.getMessagesToUpdate().size} toDelete: ${syncChange.getMessagesToDelete().size}")

                // A non-empty folder whose source-folder change has no inserts or updates triggers
                // one recursive `syncFolderInternal` run. `retrySync` is cleared first, so a
                // second empty result does not recurse again. The loop continues over the
                // remaining keys afterwards.
                if (shouldRetrySync(virtualFolder, syncChange)) {
                    Timber.d("Sync request returned no mails, but the count is not 0, restart initial sync")
                    retrySync = false
                    syncFolderInternal(account, virtualFolder.id)
                }
            }
        }
        currentNumberOfMailsMap[virtualFolder.toVirtualFolder()] = mailSyncRepository.getNumberOfSyncedMails(virtualFolder.toVirtualFolder())
        detectAndDownloadMissingMails(account, virtualFolder.toVirtualFolder(), remoteIdsOnServer)
    }

    /**
     * The local UIDs are taken for the whole account, not just this folder. Example: 40 missing
     * IDs give indices 0 to 24 for download. The synced state is then moved to the internal date
     * of the 25th mail, if that mail is now stored. With 25 or fewer missing IDs, all are fetched
     * and the synced state is left unchanged.
     */
    internal suspend fun detectAndDownloadMissingMails(account: MailSyncAccount, virtualFolder: VirtualFolder, remoteIdsOnServer: List<String>) {
        val localMailUids = virtualFolderRepository.getRemoteMailUuids(account.accountUuid)
        val missingMails = calculateMissingMails(localMailUids, remoteIdsOnServer)

        //if there are more missing mails than the initial sync size, only the first ones are downloaded
        //and the synced state is updated up to the date of the last downloaded mail.
        if (missingMails.size > PAGE_SIZE_INITIAL) {
            val mailsToDownload = missingMails.subList(0, PAGE_SIZE_INITIAL)
            downloadMissingMails(account, mailsToDownload)
            val oldestMailDateSynced = mailSyncRepository.getMail(mailsToDownload.last())
            oldestMailDateSynced?.let {
                mailSyncRepository.updateMailsSyncedState(virtualFolder, it.internalDate, false)
            }
        } else {
            if (missingMails.isNotEmpty()) {
                downloadMissingMails(account, missingMails)
            }
        }
    }

    /**
     * The search result maps remote folder IDs to header lists, and each list is inserted into its
     * local folder. Folders unknown locally are skipped, and a null map does nothing. Only a
     * `CommandException` is caught and tracked here; other exceptions reach the caller.
     */
    internal suspend fun downloadMissingMails(
        account: MailSyncAccount,
        missingMailUids: Collection<String>
    ) {
        try {
            val missingMailsResponseMap = mailSyncModuleAdapter.searchForMessages(account.accountUuid, missingMailUids.toMutableList())
            missingMailsResponseMap?.entries?.forEach { (remoteId, headers) ->
                val folder = mailSyncRepository.getFolder(remoteId)
                folder?.let {
                    Timber.e("Adding ${headers.size} mails to folder ${folder.name}")
                    restMessageHeaderPersister.insertMailsToFolder(account.accountId, account.accountUuid, folder.toImapFolder(), headers)
                }
            }
        } catch (e: CommandException) {
            Timber.e(e, "Search for missing mails failed")
            unwrapAndTrackSyncException(MAILSYNC_DOWNLOAD_MISSING_MAILS_FAILURE, e, account.accountId)
        }
    }

    /**
     * All four conditions must hold: the folder is not empty, there are no inserts, there are no
     * updates, and the retry is still armed.
     */
    private fun shouldRetrySync(virtualFolder: VirtualFolderEntity, changeSet: SyncChangeSet): Boolean {
        return !virtualFolder.isEmpty() && changeSet.getMessagesToInsert().isEmpty() &&
            changeSet.getMessagesToUpdate().isEmpty() && retrySync
    }

    /**
     * Body download failures are only logged, so they never fail the sync or change the recorded
     * sync state.
     */
    private fun downloadMessagesTextBody(account: MailSyncAccount, folder: Folder) {
        try {
            mailSyncModuleAdapter.downloadTextBodies(account.accountUuid, account.accountId, folder)
        } catch (e: Exception) {
            Timber.e(e, "Error while downloading body previews")
        }
    }

    /**
     * Mails are grouped by `folderIdentifier` in response order, and each group is inserted into
     * its source folder. Text bodies are fetched only when mails arrived. `updateFolderData`
     * stores the total count and etag for every non-null response, even an empty one. A null
     * response leaves the folder untouched.
     */
    private fun handleInitialSyncResponse(
        account: MailSyncAccount,
        virtualFolder: VirtualFolder,
        messagesHeadersListResponse: RestMessagesHeadersListResponse?
    ) {
        messagesHeadersListResponse?.also { response ->
            Timber.d("Initial sync loaded ${response.mails.size} mails.")
            if (response.hasMails()) {
                val mails = response.mails

                // 1. split the returned mails per source folder.
                val mailPerFolder: MutableMap<String, MutableList<RestMessageHeaderResponse>> = mutableMapOf()
                for (messagesHeadersResponse in mails) {
                    val accountIdentifier = messagesHeadersResponse.attribute.folderIdentifier
                    mailPerFolder.getOrPut(accountIdentifier) { ArrayList() }.add(messagesHeadersResponse)
                }

                // 2. Save the mails for each source folder.
                for ((remoteFolderId, value) in mailPerFolder) {
                    val folder: FolderEntity = virtualFolderRepository.getMailFolder(account.accountUuid, remoteFolderId)!!

                    restMessageHeaderPersister.insertMailsToFolder(
                        account.accountId,
                        account.accountUuid,
                        folder.toImapFolder(),
                        value
                    )
                }
                downloadMessagesTextBody(account, virtualFolder)
            }
            virtualFolderRepository.updateFolderData(
                virtualFolder,
                response.totalCount,
                response.etag
            )
        }
    }

    /**
     * A folder counts as initial only when `lastSynced` is 0 and it holds no mails. A folder with
     * mails but `lastSynced` 0 takes the subsequent path.
     */
    internal suspend fun isInitialSync(virtualFolder: VirtualFolderEntity): Boolean {
        if (virtualFolder.lastSynced != 0L) {
            return false
        }

        val mails = virtualFolderRepository.getMails(virtualFolder.toVirtualFolder(), emptySet())
        return mails.isEmpty()
    }

    private fun getPageSize(): Int {
        if (syncPreferences.isDebugOverrideEnabled) {
            return syncPreferences.getDebugPageSize()
        }

        return PAGE_SIZE
    }

    /**
     * Null does nothing. A `CommandException` with a cause is replaced by that cause, and a
     * `RequestException` is then replaced by its own cause. So a `CommandException` wrapping a
     * `RequestException` wrapping an `IOException` ends as an `IOException` and is not tracked. A
     * `ResponseCodeException` is labelled as its class name, an underscore and its message.
     */
    private fun unwrapAndTrackSyncException(
        mailsyncInternalFailure: TrackerSection,
        exception: Throwable?,
        accountId: Long
    ) {
        var throwable = exception

        if (throwable != null) {
            val cause = throwable.cause
            if (cause != null) {
                if (throwable is CommandException) {
                    throwable = cause
                }
            }
        }

        if (throwable is RequestException) {
            throwable = throwable?.cause
        }

        if (throwable != null && throwable !is IOException) {
            var exceptionString = throwable.javaClass.simpleName

            if (throwable is ResponseCodeException) {
                exceptionString =
                    throwable.javaClass.simpleName + "_" + throwable.message
            }
            trackMailSyncError(mailsyncInternalFailure, exceptionString, accountId)
        }
    }

    /**
     * Sends `errtype=` followed by the label to the tracker only when error tracking is active.
     * Otherwise the error is just logged as a warning.
     */
    private fun trackMailSyncError(
        section: TrackerSection,
        exception: String,
        accountId: Long
    ) {
        if (mailSyncModuleAdapter.isSyncErrorTrackingActive()) {
            tracker.callTracker(accountId, section, "errtype=$exception")
        } else {
            Timber.w(exception, "Unreported mail sync error at %s", section)
        }
    }

    /**
     * Example: with the debug override off and 620 recorded mails, the result is 620. With no
     * recorded count, it is 500.
     */
    private fun getMaximumNumberOfMailsToKeepInSync(virtualFolder: VirtualFolder): Int {
        val maximumNumberOfMailsToKeepInSync =
            if (syncPreferences.isDebugOverrideEnabled)
                syncPreferences.getDebugSyncPoint()
            else
                MAXIMUM_NUMBER_OF_MAILS_TO_KEEP_SYNCED

        val mails = currentNumberOfMailsMap[virtualFolder]
        return maxOf(maximumNumberOfMailsToKeepInSync, mails ?: 0)
    }
}
