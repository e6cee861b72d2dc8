/*
 * Refreshes one folder of one account. refresh checks connectivity first. If the device is offline
 * and the refresh came from a push, it queues a persistent refresh command and enqueues the retry
 * worker. If it is offline otherwise, it clears the folder's refreshing flag and may show a toast.
 * If it is online, refreshFolder reloads the folder tree and compares the account's folder-list
 * etag before and after the reload with the folder's own etag. It then either records the folder
 * as synced or enqueues a refresh command. refresh returns true only when the online path enqueued
 * a command.
 */
package com.meltarix.portal.helper.refresh

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.compose.helper.TimeProvider
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.mailsync.sync.MailSyncAccount
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.commands.mail.rest.FolderNotFoundResponseHelper
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.model.Folder
import com.meltarix.portal.notifications.message.MessageNotificationBuilder
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.worker.RetryOperationsWorker

import de.web.mobile.android.mail.R

import timber.log.Timber

/**
 * Each instance is bound to a single accountId and folder. The two flags decide whether offline
 * work is queued (triggeredByPush) and whether a toast appears (showErrorToast).
 */
class FolderRefresher(
    context: Context,
    private val folderRepository: FolderRepository,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val persistentCommandEnqueuer: PersistentCommandEnqueuer,
    private val messageNotificationBuilder: MessageNotificationBuilder,
    private val accountId: Long,
    private val folder: Folder,
    private val triggeredByPush: Boolean,
    private val showErrorToast: Boolean,
    private val connectivityManagerWrapper: ConnectivityManagerWrapper,
    private val mailFolderTreeRefresher: MailFolderTreeRefresher,
    private val timeProvider: TimeProvider,
    private val crashManager: CrashManager
) : MailRefresher {

    /**
     * Only the application context is kept, so the instance holds no reference to a shorter-lived
     * context passed in. It is later used for the toast, the retry worker and the doze
     * notification.
     */
    private val context = context.applicationContext

    override fun refresh(): Boolean {
        // In the push-triggered offline case the work is deferred, not dropped. If getAccount
        // returns null, nothing is queued and false is still returned.
        if (!hasNetworkConnection() && triggeredByPush) {
            Timber.d("No network, but triggered by push; queue refresh for later and trigger RetryOperationsJob")
            getAccount()?.let { account ->
                if (account.notificationSetting.isMailNotificationEnabled()) {
                    // The doze notification is shown only when the account has mail notifications
                    // enabled.
                    messageNotificationBuilder.showDozeNotification(context, account)
                }
                if (folder is Folder.ImapFolder) {
                    // For IMAP folders the stored folder is checked against the account with
                    // throwException set to false. Queueing below happens whatever that check
                    // finds.
                    folderRepository.getMailFolder(folder)?.let { mailFolder ->
                        FolderNotFoundResponseHelper.verifyFolderMatchesAccount(
                            crashManager,
                            MailSyncAccount(accountId, mailFolder.accountUuid),
                            mailFolder,
                            throwException = false
                        )
                    }
                }
                // The refresh command is persisted before the retry worker is enqueued. The method
                // returns false even though work was queued.
                persistentCommandEnqueuer.refreshFolder(accountId, folder)
                scheduleRetry()
            }
            return false
        }

        // Connectivity is queried again here. The non-push offline case falls through to
        // handleNoConnection.
        return if (hasNetworkConnection()) {
            refreshFolder()
        } else {
            handleNoConnection()
            false
        }
    }

    /**
     * Example: the old account etag is "a", the account etag is still "a" after the tree refresh,
     * and the folder etag is "a". The folder is marked synced and false is returned. If the
     * account etag became "b" while the folder stayed "a", a refresh command is enqueued and true
     * is returned.
     */
    private fun refreshFolder(): Boolean {
        var result = false

        var oldEtag: String? = null

        // A CommandException from the tree refresh is logged and swallowed. The etag comparison
        // below still runs on whatever the account holds.
        try {
            getAccount()?.let {
                oldEtag = it.foldersEtag
                mailFolderTreeRefresher.refreshFolders(it)
            }
        } catch (e: CommandException) {
            Timber.w(e, "Couldn't refresh FolderList before syncing Folder")
        }

        // The account is read again after the tree refresh, because getAccount fetches from
        // preferences on each call. newEtag can therefore differ from oldEtag.
        val newEtag = getAccount()?.foldersEtag

        // oldEtag must be non-null. A missing account or missing stored etag always leads to the
        // enqueue branch.
        if (oldEtag != null && oldEtag == newEtag && getEtagForFolder() == newEtag) {
            // The etag for the folder list has not change, so we don't need to refresh the folder list
            // We switch refresh_state of the folder back to false

            when (folder) {
                is Folder.VirtualFolder ->
                    virtualFolderRepository.updateBaseFolderSyncState(
                        folder,
                        true,
                        timeProvider.currentTimeMillis
                    )
                is Folder.ImapFolder -> {
                    // Records the sync time and then clears the refreshing flag. No command is
                    // enqueued, so result stays false.
                    folderRepository.updateFolderLastSync(folder, timeProvider.currentTimeMillis)
                    folderRepository.updateFolderIsRefreshing(folder, false)
                }
            }
        } else {
            when (folder) {
                is Folder.VirtualFolder -> {
                    // If the folder record no longer exists, the method returns false without
                    // enqueueing.
                    if (virtualFolderRepository.getVirtualFolder(folder) == null) {
                        // the folder has been deleted in the meantime
                        return false
                    } else {
                        persistentCommandEnqueuer.refreshFolder(accountId, folder)
                        result = true
                    }
                }

                is Folder.ImapFolder -> {
                    val mailFolder = folderRepository.getMailFolder(folder)
                    if (mailFolder == null) {
                        // the folder has been deleted in the meantime
                        return false
                    } else {
                        FolderNotFoundResponseHelper.verifyFolderMatchesAccount(
                            crashManager,
                            MailSyncAccount(accountId, mailFolder.accountUuid),
                            mailFolder,
                            throwException = false
                        )
                        persistentCommandEnqueuer.refreshFolder(accountId, folder)
                        result = true
                    }
                }
            }
        }
        return result
    }

    /**
     * Returns null when the folder record is missing. That makes the comparison fail whenever
     * newEtag is non-null, so the else branch runs and detects the deletion.
     */
    private fun getEtagForFolder(): String? {
        return when (folder) {
            is Folder.VirtualFolder -> virtualFolderRepository.getVirtualFolder(folder)?.etag
            is Folder.ImapFolder -> folderRepository.getMailFolder(folder)?.etag
        }
    }

    fun scheduleRetry() {
        RetryOperationsWorker.Enqueuer(context).enqueue()
    }

    fun hasNetworkConnection(): Boolean {
        return connectivityManagerWrapper.isConnectedToInternet()
    }

    /**
     * Clears the refreshing flag so the folder is not left marked as refreshing. A missing account
     * or an invalid folder skips the update. The toast check below runs either way.
     */
    private fun handleNoConnection() {
        getAccount()?.let {
            if (folder.isInvalidFolder) {
                return@let
            }
            when (folder) {
                is Folder.VirtualFolder -> virtualFolderRepository.updateFolderIsRefreshing(folder, false)
                is Folder.ImapFolder -> folderRepository.updateFolderIsRefreshing(folder, false)
            }
        }

        if (showErrorToast) {
            // Toast needs a thread with a Looper, so it is posted to the main looper, because the
            // caller's thread is not known.
            val handler = Handler(Looper.getMainLooper())
            handler.post { Toast.makeText(context, context.getString(R.string.toast_no_connection), Toast.LENGTH_SHORT).show() }
        }
    }

    /**
     * Nothing is cached: every call goes through ComponentProvider, so successive calls can return
     * different accounts.
     */
    internal fun getAccount(): Account? = ComponentProvider.getApplicationComponent()
        .preferences.getAccount(accountId)
}
