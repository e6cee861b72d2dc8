/*
 * Turns auto upload on or off for one account and reports every outcome through a `Callback`
 * registered with `initialize`. The enabling path runs from choosing an account, to swapping the
 * backup account, to checking read permission, to counting backup folders. Each step either
 * reports the next thing the user must supply (an account, a folder or permission) or reports
 * success. The caller answers by calling `enableAutoUpload` again with the chosen account, or
 * `onStoragePermissionGranted`. Database and folder work runs on the IO dispatcher inside `scope`,
 * and callbacks fire from the scope's own dispatcher.
 */
package com.meltarix.portal.android.onlinestorage.preferences.autoupload

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderCache
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.coroutines.CDispatchers
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions

import kotlin.jvm.JvmOverloads

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AutoUploadEnabler(
    private val androidPermissions: AndroidPermissions,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val transferQueueHelper: TransferQueueHelper,
    private val autoUploadManager: AutoUploadManager,
    private val backupFolderCache: BackupFolderCache,
    private val syncDatabaseHelper: SyncDatabaseHelper,
    private val backupFolderHelperTools: BackupFolderHelperTools,
    private val scope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Must be set through `initialize` before any public method runs. Otherwise the first callback
     * throws `UninitializedPropertyAccessException`.
     */
    private lateinit var callback: Callback

    /**
     * Builds a default scope on `CDispatchers.Main` with a `SupervisorJob`, so one failed launch
     * does not cancel the others. IO work goes to `CDispatchers.IO`.
     */
    constructor(
        androidPermissions: AndroidPermissions,
        onlineStorageAccountManager: OnlineStorageAccountManager,
        transferQueueHelper: TransferQueueHelper,
        autoUploadManager: AutoUploadManager,
        backupFolderCache: BackupFolderCache,
        syncDatabaseHelper: SyncDatabaseHelper,
        backupFolderHelperTools: BackupFolderHelperTools
    ) : this(
        androidPermissions,
        onlineStorageAccountManager,
        transferQueueHelper,
        autoUploadManager,
        backupFolderCache,
        syncDatabaseHelper,
        backupFolderHelperTools,
        CoroutineScope(CDispatchers.Main + SupervisorJob()),
        CDispatchers.IO
    )

    interface Callback {

        fun onFolderSelectionRequired()

        fun onAccountSelectionRequired()

        fun onStorePermissionRequired()

        fun onAutoUploadEnabled()

        fun onAutoUploadDisabled()
    }

    fun initialize(callback: Callback){
        this.callback = callback
    }

    @JvmOverloads
    fun enableAutoUpload(selectedAccountId: AccountId? = null) {
        // An explicit account skips the automatic choice in `handleAccountSelection`.
        if (selectedAccountId != null) {
            onAccountSelected(selectedAccountId)
        } else {
            handleAccountSelection()
        }
    }

    /**
     * Clears the backup account, cancels queued auto upload items, then notifies the caller.
     */
    fun disableAutoUpload() {
        onlineStorageAccountManager.toggleAutobackupForAccount(null)
        transferQueueHelper.markAutoUploadItemsCancelled()
        callback.onAutoUploadDisabled()
    }

    /**
     * Prefers the current backup account. With exactly one account it uses the selected one. In
     * every other case the user is asked to choose.
     */
    private fun handleAccountSelection() {
        val autoBackupAccountId = onlineStorageAccountManager.autobackupAccountId
        val accountsCount = onlineStorageAccountManager.accountsCount
        if (autoBackupAccountId != null) {
            onAccountSelected(autoBackupAccountId)
        } else if (accountsCount == 1) {
            //Pre select account if only one is available
            onAccountSelected(onlineStorageAccountManager.selectedAccountId)
        } else
            callback.onAccountSelectionRequired()
    }

    /**
     * Resumes enabling with the account already stored. If none is stored, the null argument leads
     * to `handleAccountSelection`.
     */
    fun onStoragePermissionGranted() {
        enableAutoUpload(onlineStorageAccountManager.autobackupAccountId)
    }

    /**
     * The null case also covers a single account whose `selectedAccountId` is null.
     */
    private fun onAccountSelected(selectedAccountId: AccountId?) {
        if (selectedAccountId == null) {
            callback.onAccountSelectionRequired()
        } else if (onlineStorageAccountManager.autobackupAccountId == null) {
            setAutoUploadAccount(selectedAccountId)
        } else if (selectedAccountId == onlineStorageAccountManager.autobackupAccountId) {
            handleUploadFolderSelection()
        } else {
            // Switching from account A to B cleans A's upload state on IO first. B is stored only
            // after that cleaning finishes.
            scope.launch {
                withContext(ioDispatcher) {
                    autoUploadManager.clean()
                }
                setAutoUploadAccount(selectedAccountId)
            }
        }
    }

    /**
     * A null id only clears the backup account. In that case no folder check or callback follows.
     */
    private fun setAutoUploadAccount(selectedAccountId: AccountId?) {
        onlineStorageAccountManager.toggleAutobackupForAccount(selectedAccountId)
        selectedAccountId?.also {
            handleUploadFolderSelection()
        }
        // After any account change, the cached backup folders and stored media ids are reset.
        backupFolderCache.reset()
        syncDatabaseHelper.resetAllMediaIds()
    }

    private fun handleUploadFolderSelection() {
        val readPermissionGranted = androidPermissions.isReadPermissionGranted
        if (readPermissionGranted) {
            scope.launch {
                // Folders are synced before counting, so both counts reflect the current folder
                // set.
                val (enabledFolders, totalFolders) = withContext(ioDispatcher) {
                    //making sure that the SmartDrive folders are in sync
                    backupFolderHelperTools.syncBackupFolders()
                    Pair(
                        backupFolderHelperTools.getNumberOfFoldersEnabledForBackup(),
                        backupFolderHelperTools.getTotalNumberOfFolders()
                    )
                }
                // For example, 0 enabled of 5 folders asks for a folder choice. Either 0 of 0 or 3
                // of 5 reports auto upload as enabled.
                if (enabledFolders <= 0 && totalFolders > 0) {
                    callback.onFolderSelectionRequired()
                } else {
                    callback.onAutoUploadEnabled()
                }
            }
        } else {
            // Without read permission nothing is counted. The caller is expected to call
            // `onStoragePermissionGranted` once permission is given.
            callback.onStorePermissionRequired()
        }
    }

}
