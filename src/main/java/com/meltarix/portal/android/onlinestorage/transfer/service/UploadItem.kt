/*
 * Runs one upload job that is rebuilt from an upload queue row and writes its changing state back
 * to that row. execute loops over tryUpload with exponential backoff. Each attempt makes sure a
 * local copy of the source exists, gets or reuses an upload URL and hands the file to a chunked or
 * normal CGate transfer. Failures are turned into SmartDriveException types, and automatic-backup
 * errors get their own recovery paths. The companion uploadFileMap is shared by every instance and
 * keyed by dataUri, so a prepared UploadFile survives into later items for the same source. init
 * must inject dependencies before anything reads the lateinit fields.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupTrackingHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.ConflictResolution
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.Status
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UploadResource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.SmartDriveNotifications
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.UploadFile
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContext
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextWithPin
import com.meltarix.portal.android.onlinestorage.transfer.TooManyAttemptsException
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.transfer.model.UploadQueueRow
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateChunkedUploadTransfer
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateNormalUploadTransfer
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateUploadTransfer
import com.meltarix.portal.android.onlinestorage.utils.FileImportHelper
import com.meltarix.portal.android.onlinestorage.utils.FileUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Collections
import timber.log.Timber

/**
 * The constructor turns queue row columns into base TransferItem values: the failureType string
 * becomes an ErrorType, the status integer becomes a Status and size is widened to Long.
 */
class UploadItem(uploadQueueRow: UploadQueueRow) :
    TransferItem(
        uploadQueueRow.account,
        uploadQueueRow.id,
        ErrorType.Companion.fromString(uploadQueueRow.failureType),
        uploadQueueRow.failureCounter,
        uploadQueueRow.name,
        uploadQueueRow.size.toLong(),
        Status.fromInteger(uploadQueueRow.status)
    ) {
    /**
     * These lateinit fields are filled by the inject call at the top of init; reading any of them
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var autoUploadManager: AutoUploadManager
    lateinit var backupTrackingHelper: BackupTrackingHelper
    lateinit var fileImportHelper: FileImportHelper
    lateinit var resourceHelper: ResourceHelper
    lateinit var eventBusNotifications: EventBusNotifications
    lateinit var quotaHelper: QuotaHelper
    lateinit var transferQueueHelper: TransferQueueHelper
    lateinit var uploadRepository: UploadRepository
    lateinit var accountManager: OnlineStorageAccountManager
    lateinit var context: Context

    /**
     * Starts as whatever uploadFileMap holds for dataUri and may be null; ensureValidUploadFile
     * replaces it when it is missing or its length no longer equals size.
     */
    @JvmField
    var fileToUpload: UploadFile?
    private var resourceId: String?
    private val conflictResolution: ConflictResolution?
    private var parentResourceId: String?
    private val dataUri: String
    /**
     * When false, the upload overwrites an existing resource: uploadFile loads
     * resourceToBeOverridden first and success runs onOverwriteSuccess instead of only deleting
     * the temporary copy.
     */
    private val isNewFile: Boolean
    /**
     * Absolute path of the internal copy, persisted so that a later instance can reuse it if its
     * length still matches size.
     */
    private var cacheResourceUri: String?
    private var uploadUrl: String?
    private var resourceToBeOverridden: Resource? = null
    /**
     * A value of -1 marks a manual upload; any other value makes isAutomaticTransfer true.
     */
    private val mediaId: Long
    /**
     * Chooses which cellular setting requiredConnectionType consults, and is passed to tracking
     * and to uploadRepository.initialize.
     */
    private val fileType: Int
    val dateTaken: Long?
    private val simpleExponentialBackoff: SimpleExponentialBackoff
    /**
     * Non-null only when the row had both a share hash and an owner id; its presence makes
     * isExternalResource true and skips the quota check.
     */
    private var externalShareContext: ExternalShareContext?
    private val sharePin: String?

    public override fun execute(context: Context, notifications: SmartDriveNotifications) {
        CrashInfo.addBreadcrumb(GenericBreadcrumb("UploadItem.execute() isAutouplod:" + isAutomaticTransfer, "transfer"))
        // Only the check is skipped for external resources; increaseQuotaForUpload at the end
        // still runs for them.
        if (!isExternalResource) {
            //check quota
            quotaHelper.checkQuota(accountId, isAutomaticTransfer)
        }

        // With MAX_RETRY 4, canRetry is true on attempts 1 to 3 and false on attempt 4, so there
        // are at most four attempts and three backoff waits.
        var tryUpload = false
        var canRetry = false
        var numbers = 0

        simpleExponentialBackoff.resetNumberOfAttempts()
        do {
            numbers++
            canRetry = numbers < MAX_RETRY

            // On the last attempt allowRetry is false, so handleSmartDriveException rethrows even
            // errors it just recovered from.
            tryUpload = tryUpload(context, accountId, getAsList(notifications, eventBusNotifications), canRetry)
            Timber.i("Trying upload of: " + name + " For the: " + numbers + " time.")
            // The backoff wait happens only when another attempt will follow.
            if (!tryUpload && canRetry) {
                simpleExponentialBackoff.exponentialBackoffWait()
            }
        } while (!tryUpload && canRetry)

        // This is reached only when every attempt returned false without throwing, for example
        // when the heap stayed below 4 MB on all four tries.
        if (!tryUpload) {
            releasePersistableUriPermissionIfPersisted()
            throw TooManyAttemptsException("Number of attempts was exceeded, but no success.")
        } else {
            quotaHelper.increaseQuotaForUpload(accountId)
        }
    }

    /**
     * Applies to manual uploads only. It matches the persisted permissions against the file: Uri
     * of fileToUpload, and a SecurityException is logged rather than propagated.
     */
    private fun releasePersistableUriPermissionIfPersisted() {
        if (isAutomaticTransfer.not()) {
            val fileToUpload = fileToUpload
            if (fileToUpload != null) {
                try {
                    val uri = Uri.fromFile(fileToUpload)

                    if (context.contentResolver.persistedUriPermissions.any { it.uri == uri }) {
                        context.contentResolver.releasePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }

                } catch (e: SecurityException) {
                    Timber.e(e, "Failed to Release Persistable Uri Permission")
                }
            }
        }
    }

    /**
     * Returns true on success or when an automatic item was cancelled because its source is gone.
     * Returns false on low heap or after a handled SmartDriveException. A SmartDriveException
     * thrown from inside the IOException or SecurityException handlers is not caught by the
     * sibling catch, so it leaves tryUpload and execute without a retry.
     */
    private fun tryUpload(context: Context, accountId: AccountId, notifications: List<SmartDriveNotifications>, allowRetry: Boolean): Boolean {
        var result = false
        try {
            // The attempt is skipped before any start notification is sent.
            if (!hasFreeSpaceInMemory()) {
                return false
            }
            for (notification in notifications) {
                notification.notifyUploadStart(size, name, dbRowId)
            }

            ensureValidUploadFile(context, accountId)

            // This is the same as !isAutomaticTransfer || shouldAutoUpload(). A skipped automatic
            // item still falls through to successfullyUploaded and counts as a success.
            if ((isAutomaticTransfer && !shouldAutoUpload()).not()) {
                uploadFile(context, notifications)
            }

            successfullyUploaded()
            result = true

        } catch (e: IOException) {
            result = handleIOException(e)
        } catch (e: SecurityException) {
            result = handleSecurityException(e)
        } catch (smart: SmartDriveException) {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("UploadItem.tryUpload has failed", "transfer", Collections.singletonMap("isAutobackup", isAutomaticTransfer.toString())))
            // result stays false here, so the loop in execute waits and tries again while retries
            // remain.
            handleSmartDriveException(smart, allowRetry)
        }
        return result
    }

    /**
     * The threshold is 4194304 bytes. For example, 3 MB of headroom reports a handled
     * OutOfMemoryError labelled "(3MB)" and returns false.
     */
    private fun hasFreeSpaceInMemory(): Boolean {
        val availableHeapSize = getAvailableHeapSize()
        // 4 MB
        if (availableHeapSize < 4194304L) {
            CrashInfo.submitHandledCrash(OutOfMemoryError("Autobackup: Not enough space in memory"), "Available Heap Size : $availableHeapSize (${availableHeapSize / (1024 * 1024L)}MB)")
            return false
        }
        return true
    }

    /**
     * Headroom is maxMemory minus (totalMemory minus freeMemory). For example, max 256 MB, total
     * 100 MB and free 20 MB gives 256 - 80 = 176 MB.
     */
    private fun getAvailableHeapSize(): Long {
        val runtime = Runtime.getRuntime()
        val usedMem = runtime.totalMemory() - runtime.freeMemory()
        return runtime.maxMemory() - usedMem
    }

    /**
     * An automatic item whose source file is gone is cancelled, persisted and reported as handled,
     * which ends the retry loop. Every other IOException is rethrown as a SmartDriveException,
     * picked by a case-sensitive substring match on the message; a null message goes to
     * GENERAL_DATA_INCONSISTENT.
     */
    fun handleIOException(e: IOException): Boolean {
        return if (isAutomaticTransfer && e is FileNotFoundException) {
            status = Status.CANCELLED
            updateItemState()
            true
        } else {
            when {
                e.message?.contains("No space left") == true || e.message?.contains("Quota exceeded") == true ->
                    throw SmartDriveException(ErrorType.GENERAL_NOT_ENOUGH_DISK_SPACE, e)
                else -> throw SmartDriveException(ErrorType.GENERAL_DATA_INCONSISTENT, e)
            }
        }
    }

    /**
     * Every branch throws. The ACTION_OPEN_DOCUMENT match applies to any upload, while the
     * "Permission Denial" match applies only to manual uploads.
     */
    private fun handleSecurityException(e: SecurityException): Boolean {
        when {
            e.message?.contains("ACTION_OPEN_DOCUMENT") == true ->
                throw SmartDriveException(ErrorType.GENERAL_MISSING_PERSISTABLE_URI_PERMISSION)

            isAutomaticTransfer.not() && e.message?.contains("Permission Denial") == true -> {
                //if it's not AutoBackup and the URI permission was revoked
                throw SmartDriveException(ErrorType.GENERAL_MISSING_PERSISTABLE_URI_PERMISSION)
            }
            else ->
                throw SmartDriveException(ErrorType.UNKNOWN)
        }
    }

    /**
     * Returns true only when auto upload is enabled and the file is not already on the server;
     * otherwise it drops the shared map entry. The !! relies on ensureValidUploadFile having run
     * first, as it does in tryUpload.
     */
    private fun shouldAutoUpload(): Boolean {
        if (autoUploadManager.isAutoUploadEnabled()) {
            if (uploadRepository.isFileAlreadyBackedUpToTheServer(fileToUpload!!).not()) {
                return true
            }
        }
        uploadFileMap.remove(dataUri)
        return false
    }

    /**
     * The cancel observer is registered before any network work so the canceller can flip during
     * the transfer. The overwrite target is loaded before uploading because onOverwriteSuccess
     * later deletes its cached files. notifyResourceUpdate runs even when the transfer was skipped
     * as cancelled.
     */
    @Throws(SmartDriveException::class)
    fun uploadFile(context: Context, notifications: List<SmartDriveNotifications>) {

        registerCancellingObserver(context)

        if (!isNewFile) {
            resourceToBeOverridden = resourceHelper.getResourceById(parentResourceId, accountId)
        }

        val inputResource = getUploadResource()

        if (!canceller.isCancelled) {
            // isChunkedUpload is read from the current size, which may have been reset to the
            // copy's length: exactly 4194304 bytes uses the normal transfer, one byte more uses
            // the chunked one.
            createCGateUploadTransfer(isChunkedUpload, inputResource).upload(inputResource, fileToUpload, dbRowId, canceller, notifications)
        }
        uploadRepository.notifyResourceUpdate(parentResourceId, inputResource)
    }

    /**
     * A persisted uploadUrl is reused as is. Otherwise the repository's URL, final resource key
     * and possibly changed file name are adopted and saved at once, so a restarted item resumes
     * against the same URL.
     */
    private fun getUploadResource(): UploadResource {
        return if (uploadUrl == null) {
            uploadRepository.getUploadUrl(resourceId, parentResourceId, name, size, isChunkedUpload, isNewFile).apply {
                uploadUrl = this.uploadUri
                resourceId = this.finalResourceKey
                name = this.fileName
                updateItemState()
            }
        } else {
            UploadResource(resourceId, uploadUrl, name)
        }
    }

    /**
     * Removing the dataUri entry last makes the next item for the same source resolve its file
     * afresh.
     */
    fun successfullyUploaded() {
        releasePersistableUriPermissionIfPersisted()
        backupTrackingHelper.trackUploadItem(isAutomaticTransfer, fileType, size)

        if (isNewFile) {
            FileUtils.deleteFileIfItsTemporaryUpload(accountId, fileToUpload)
        } else {
            onOverwriteSuccess()
        }
        uploadFileMap.remove(dataUri)
    }

    /**
     * Resolution order: keep fileToUpload if its length equals size; otherwise reuse the cached
     * path if it matches; otherwise delete the stale cache and copy again from dataUri. The final
     * guard throws when a non-empty digest was computed but the file is now 0 bytes, and that
     * error then goes through handleIOException.
     */
    fun ensureValidUploadFile(context: Context, accountId: AccountId) {
        if (fileExistsWithProperSize(fileToUpload).not()) {
            val locallyCachedFile = cacheResourceUri?.let { File(it) }

            if (locallyCachedFile != null && fileExistsWithProperSize(locallyCachedFile)) {
                createUploadFileFromCache(locallyCachedFile)
            } else {
                cleanupFile(locallyCachedFile)
                createUploadFileFromSource(context, accountId)
            }
        }
        if (fileToUpload!!.getcDashResult().isEmptyCDash.not() && fileToUpload!!.length() == 0L) {
            throw IOException("File content was deleted after calculating it's digest. Cannot continue")
        }
    }

    private fun cleanupFile(locallyCachedFile: File?) {
        FileUtils.deleteFileIfItsTemporaryUpload(accountId, locallyCachedFile)
    }

    /**
     * For example, with size 1000 a 998-byte file gives false, which triggers re-resolution.
     */
    private fun fileExistsWithProperSize(fileForUpload: File?): Boolean {
        return fileForUpload != null && fileForUpload.isFile
                && fileForUpload.exists() && fileForUpload.length() == size
    }

    /**
     * Records the copy's path as cacheResourceUri so a later instance can restore it; the !!
     * assumes copyToInternalStorage returned a file.
     */
    fun createUploadFileFromSource(context: Context, accountId: AccountId) {
        fileToUpload = fileImportHelper.copyToInternalStorage(context, accountId, Uri.parse(dataUri))
        cacheResourceUri = fileToUpload!!.absolutePath
        updateUploadFileRelatedState()
        Timber.v("copyFileToInternalStorage")
    }

    /**
     * Reuses the existing cached file without copying it, but recomputes its digest.
     */
    fun createUploadFileFromCache(locallyCachedFile: File) {
        val calculateFileCDash = fileImportHelper.calculateFileCDash(locallyCachedFile)
        fileToUpload = UploadFile(locallyCachedFile, name, calculateFileCDash)
        updateUploadFileRelatedState()
        Timber.v("restoreUploadFileObject")
    }

    /**
     * Publishes the file to other instances through uploadFileMap and resets size to the real
     * length, which can change whether the chunked upload is used, then persists the row.
     */
    private fun updateUploadFileRelatedState() {
        uploadFileMap.put(dataUri, fileToUpload)
        size = fileToUpload!!.length()
        updateItemState()
    }

    /**
     * An expired URL is refreshed and persisted, then control reaches the allowRetry check. For
     * manual uploads any other type is rethrown at once, and a user cancel deletes the temporary
     * copy first. Automatic uploads go to the auto-upload handler, which either recovers or
     * throws.
     */
    fun handleSmartDriveException(e: SmartDriveException, allowRetry: Boolean) {
        when (e.type) {
            ErrorType.GENERAL_EXPIRED_UPLOAD_URL -> {
                uploadUrl = uploadRepository.refreshUploadUri(resourceId, parentResourceId, fileToUpload!!, name, size, isNewFile, isChunkedUpload)
                updateItemState()
            }
            else -> {
                if (isAutomaticTransfer.not()) {
                    if (e.type == ErrorType.TRANSFER_CANCELED_BY_USER) {
                        FileUtils.deleteFileIfItsTemporaryUpload(accountId, fileToUpload)
                    }
                    Timber.e(e, "Exception type: %s during upload. Rethrown to TransferService to decide what to do with it.", e.type)
                    throw e
                }
                //handle AutoBackup errors
                handleSmartDriveExceptionForAutoUpload(e)
            }
        }
        if (!allowRetry) {
            throw e
        }
    }

    /**
     * A content-size quota error from a file under 25,000,000 bytes means the quota is treated as
     * full, so all pending auto uploads fail. For example, a 10 MB file fails them all, while a 40
     * MB file fails only itself. Both cases rethrow.
     */
    private fun handleSmartDriveExceptionForAutoUpload(e: SmartDriveException) {
        when (e.type) {
            ErrorType.QUOTA_EXCEEDED_CONTENT_SIZE -> {
                if (size < QUOTA_FULL_THRESHOLD) {
                    transferQueueHelper.markAllPendingAutoUploadItemsAsFailed(accountId, e.type)
                }
                throw e
            }
            ErrorType.QUOTA_EXCEEDED_FOLDER_COUNT -> {
                // The folder-count error is recovered by switching to a new backup subfolder. The
                // retry then uploads there, because the cached upload URL is dropped and a new one
                // is requested for parentResourceId on the next attempt.
                parentResourceId = uploadRepository.getCurrentBackupSubfolder(true)
                uploadUrl = null
                updateItemState()
                Timber.i(e, "Backup Folder full. Created new one.")
            }
            ErrorType.NETWORK_RESPONSE_NOT_FOUND -> {
                // The backup folder cache is cleared before asking for the subfolder again with
                // false. Unlike the folder-count branch, uploadUrl is left as it is.
                uploadRepository.cleanBackupFolderCache()
                parentResourceId = uploadRepository.getCurrentBackupSubfolder(false)
                Timber.i(e, "Backup Folder deleted. Created new one.")
                CrashInfo.submitHandledCrash(e, "AutoUploadItem NOT_FOUND response, parentResourceId: $parentResourceId")
            }
            else -> {
                Timber.e(e, "Exception type: %s during upload. Rethrown to TransferService to decide what to do with it.", e.type)
                throw e
            }
        }
    }

    /**
     * Both transfer kinds get the same upload URI and automatic flag; only the transfer strategy
     * differs.
     */
    fun createCGateUploadTransfer(isChunkUpload: Boolean, uploadResource: UploadResource): CGateUploadTransfer {
        return if (isChunkUpload) {
            CGateChunkedUploadTransfer(uploadResource.uploadUri, isAutomaticTransfer)
        } else {
            CGateNormalUploadTransfer(uploadResource.uploadUri, isAutomaticTransfer)
        }
    }

    // files above 4 MB are uploaded in chunks
    private val isChunkedUpload: Boolean
        get() = size > 4194304L

    /**
     * Deletes the locally cached copies of the replaced resource as well as the temporary upload
     * file.
     */
    private fun onOverwriteSuccess() {
        FileUtils.deleteCachedFiles(accountId, resourceToBeOverridden)
        FileUtils.deleteFileIfItsTemporaryUpload(accountId, fileToUpload)
    }

    /**
     * Only the error type changes; status is left as it is and the row is persisted.
     */
    public override fun setStatusFailed(errorType: ErrorType) {
        setErrorType(errorType)
        updateItemState()
    }

    /**
     * Rewrites the whole row for dbRowId from the current fields, with one column always written
     * as null. The !! requires that the stored conflictResolution value mapped to a
     * ConflictResolution.
     */
    public override fun updateItemState() {
        transferQueueHelper.updateUploadItem(dbRowId, UploadQueueRow(
            accountId,
            cacheResourceUri,
            conflictResolution!!.value,
            this.errorType?.value(),
            errorCounter,
            name,
            parentResourceId,
            resourceId,
            dataUri,
            size,
            status.value,
            uploadUrl,
            null,
            isNewFile,
            mediaId,
            dateTaken,
            fileType,
            externalShareContext?.ownerId,
            externalShareContext?.shareHash,
            sharePin
        ))
    }

    private fun registerCancellingObserver(context: Context) {
        registerCancellingObserver(context, transferQueueHelper.uploadQueueUri)
    }

    /**
     * Derived from mediaId alone, so any row with a real media id is treated as automatic backup.
     */
    override fun isAutomaticTransfer(): Boolean {
        return mediaId != -1L
    }

    /**
     * Returns TYPE_WIFI when an automatic photo (1) or video (0) has cellular use turned off;
     * every other case returns -1, including manual uploads and other file types.
     */
    public override fun requiredConnectionType(): Int {
        if (isAutomaticTransfer) {
            // file type 1 is a photo, 0 is a video
            if (fileType == 1 && autoUploadManager.isUsePhotoCellular().not()) {
                return ConnectivityManager.TYPE_WIFI
            }
            if (fileType == 0 && autoUploadManager.isUseVideoCellular().not()) {
                return ConnectivityManager.TYPE_WIFI
            }
        }
        return -1
    }

    public override fun getWorkerTag(): String {
        return "CLOUD_UPLOAD"
    }

    /**
     * Manual uploads never require charging.
     */
    public override fun isChargingRequired(): Boolean {
        return isAutomaticTransfer && autoUploadManager.isUploadWhileChargingOnly()
    }

    /**
     * Manual uploads are always allowed on roaming; automatic ones follow the roaming setting.
     */
    public override fun isAllowedOnRoaming(): Boolean {
        return isAutomaticTransfer.not() || autoUploadManager.isUploadWhileRoaming()
    }

    public override fun isExternalResource(): Boolean {
        return externalShareContext != null
    }

    override fun toString(): String {
        return "UploadItem{" +
                "parentResource='" + parentResourceId + '\''.toString() +
                ", dataUri=" + dataUri +
                ", isNewFile=" + isNewFile +
                ", fileToUpload=" + fileToUpload +
                ", resourceUri='" + resourceId + '\''.toString() +
                ", uploadUrl='" + uploadUrl + '\''.toString() +
                ", conflictResolution=" + conflictResolution +
                ", mediaId=" + mediaId +
                ", fileType=" + fileType +
                '}'.toString()
    }

    /**
     * The base constructor has already set accountId and name. Injection comes first because
     * uploadRepository is used at the end. uploadRepository.initialize runs last because
     * isAutomaticTransfer reads mediaId, which must be assigned first.
     */
    init {
        ComponentProvider.getApplicationComponent().inject(this)
        resourceId = uploadQueueRow.resourceId
        conflictResolution = ConflictResolution.fromInteger(uploadQueueRow.conflictResolution)
        parentResourceId = uploadQueueRow.parentResourceId
        dataUri = uploadQueueRow.dataUri
        // Picks up an UploadFile prepared by an earlier instance for the same source, if one is
        // still in the map.
        fileToUpload = uploadFileMap.get(dataUri)
        cacheResourceUri = uploadQueueRow.cacheResourceUri
        uploadUrl = uploadQueueRow.uploadUrl
        isNewFile = uploadQueueRow.isNewFile
        mediaId = uploadQueueRow.mediaId.toLong()
        fileType = uploadQueueRow.filetype
        dateTaken = uploadQueueRow.dateTaken
        simpleExponentialBackoff = SimpleExponentialBackoff(true)
        externalShareContext = if (uploadQueueRow.shareHash != null && uploadQueueRow.shareOwnerId != null) {
            ExternalShareContext(
                uploadQueueRow.shareOwnerId!!,
                uploadQueueRow.shareHash!!
            )
        } else {
            null
        }
        sharePin = uploadQueueRow.sharePin
        uploadRepository.initialize(
            accountId, isAutomaticTransfer,
            externalShareContext?.let { ExternalShareContextWithPin(it, sharePin) },
            dateTaken, mediaId, fileType
        )
    }

    companion object {
        /**
         * Shared by all instances and keyed by dataUri; entries are removed after success or when
         * an automatic upload is skipped.
         */
        private val uploadFileMap: MutableMap<String, UploadFile?> = HashMap()
        /**
         * The number of attempts per execute call, including the first.
         */
        private const val MAX_RETRY = 4
        private const val QUOTA_FULL_THRESHOLD = 25000000 //25MB
    }
}
