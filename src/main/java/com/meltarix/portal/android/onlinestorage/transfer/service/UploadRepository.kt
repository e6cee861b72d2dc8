/*
 * Works out where and how one file is uploaded to cloud storage, and returns either an upload URI
 * or an UploadResource built through the external share request or through the account's REST and
 * operation clients. initialize must run first, because the lazy properties (account, clients and
 * the dated destination folder) read its values on first access and keep the result. Automatic
 * transfers always go into a dated backup subfolder, while manual ones use the parent the caller
 * supplies. New file names are checked against Windows naming rules, and a name conflict is
 * retried first by overwriting the shadow file and then under a generated name. After an upload,
 * notifyResourceUpdate either posts a share event or syncs the parent folder.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialChildren
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderManager
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UploadResource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UploadType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.CreateSingleFileOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.OverwriteFileOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.UploadFile
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.WinNameValidator
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextWithPin
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest
import com.meltarix.portal.android.onlinestorage.utils.FilenameConflictResolver
import kotlin.properties.Delegates
import timber.log.Timber

class UploadRepository(
        private val onlineStorageAccountManager: OnlineStorageAccountManager,
        private val externalShareAlteredEventBus: ExternalShareAlteredEventBus,
        private val externalShareNetworkRequest: ExternalShareNetworkRequest,
        private val backupFolderManager: BackupFolderManager,
        private val mediaStoreHelper: MediaStoreHelper
) {

    /**
     * Set only by initialize, and because it is lateinit, reading account or either client before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var accountId: AccountId
    private var dateTaken: Long? = null
    private var mediaId: Long = 0
    private var fileType: Int = 0

    /**
     * Resolved on first use. If the account is gone, it throws SmartDriveException UNKNOWN, and
     * since the lazy value was never stored, the next access looks the account up again.
     */
    private val account: OnlineStorageAccount by lazy {
        onlineStorageAccountManager.getAccount(accountId)
                ?: throw SmartDriveException(ErrorType.UNKNOWN, "Account is removed")
    }
    /**
     * Delegates.notNull makes any read before initialize throw IllegalStateException.
     */
    private var isExternalResource: Boolean by Delegates.notNull()
    private val restFSClient by lazy { account.restFsClient }
    private val smartDriveCommunicator by lazy { account.smartDriveCommunicator }
    private var externalShareContextWithPin: ExternalShareContextWithPin? = null
    /**
     * Computed once from the dateTaken, mediaId and fileType present at first access, so a later
     * initialize call does not change it. A null or 0 dateTaken falls back to the MediaStore
     * lookup, and if that also gives null, createFolderName receives 0L.
     */
    private val destinationFolderDate by lazy {
        val backupDate = if (dateTaken == null || dateTaken == 0L) {
            mediaStoreHelper.getDateTakenFromDb(fileType, mediaId)
        } else {
            dateTaken
        }
        backupFolderManager.createFolderName(backupDate ?: 0L)
    }
    private var isAutomaticTransfer: Boolean by Delegates.notNull()

    fun initialize(
            accountId: AccountId,
            isAutomaticTransfer: Boolean,
            externalShareContextWithPin: ExternalShareContextWithPin?,
            dateTaken: Long?,
            mediaId: Long,
            fileType: Int
    ) {
        this.accountId = accountId
        this.dateTaken = dateTaken
        this.mediaId = mediaId
        this.fileType = fileType
        this.externalShareContextWithPin = externalShareContextWithPin

        // A share context being present is the only thing that selects the external-share branch
        // in every method below.
        this.isExternalResource = externalShareContextWithPin != null
        this.isAutomaticTransfer = isAutomaticTransfer
    }

    /**
     * Looks for the file by its cDash64 hash in the root backup folder, not by its name.
     */
    fun isFileAlreadyBackedUpToTheServer(fileToUpload: UploadFile): Boolean {
        return restFSClient.isFileInDirectory(backupFolderManager.rootBackupFolderResKey, fileToUpload.getcDashResult().cDash64)
    }

    /**
     * On an external share, the event is posted only when parentResourceId is non-null, and
     * otherwise nothing happens. Otherwise the sync runs with the final resource key and passes a
     * null parent through as is.
     */
    fun notifyResourceUpdate(parentResourceId: String?, uploadResource: UploadResource) {
        if (isExternalResource) {
            parentResourceId?.let {
                externalShareAlteredEventBus.post(ExternalShareAlteredEventBus.Event(ExternalShareAlteredEventBus.EventType.FILE_UPLOADED, parentResourceId))
            }
        } else {
            restFSClient.performResourceSync(
                    parentResourceId,
                    uploadResource.finalResourceKey,
                    null,
                    isAutomaticTransfer)
        }
    }

    fun refreshUploadUri(
            resourceId: String?,
            parentResourceId: String?,
            fileToUpload: UploadFile,
            filename: String,
            fileSize: Long,
            isNewFile: Boolean,
            isChunkUpload: Boolean
    ): String {
        // Only NETWORK_RESPONSE_CONFLICT is rewrapped as GENERAL_FILE_NAME_CONFLICT with the
        // original as its cause. Other SmartDriveExceptions are rethrown unchanged, and other
        // exception types are not caught here.
        try {
            return if (isExternalResource) {
                // Needs a non-null parentResourceId and share context (!!), and keeps only the
                // uploadUri of the created resource.
                externalShareNetworkRequest.createFilesForSharedResource(parentResourceId!!, externalShareContextWithPin!!.externalShareContext, externalShareContextWithPin!!.pin, filename, fileSize, if (isChunkUpload) UploadType.CHUNKED else UploadType.SIMPLE).uploadUri
            } else {
                if (isNewFile)
                    restFSClient.performCreateUploadUriForFile(parentResourceId, fileToUpload, isChunkUpload, isAutomaticTransfer)
                else
                    restFSClient.performCreateUploadUriToOverwriteResource(resourceId, fileSize, isChunkUpload, isAutomaticTransfer)
            }
        } catch (smartDriveException: SmartDriveException) {
            if (smartDriveException.type == ErrorType.NETWORK_RESPONSE_CONFLICT) {
                throw SmartDriveException(ErrorType.GENERAL_FILE_NAME_CONFLICT, smartDriveException)
            }
            throw smartDriveException
        }
    }

    fun getUploadUrl(
            resourceId: String?,
            knownParentResourceId: String?,
            filename: String,
            fileSize: Long,
            isChunkUpload: Boolean,
            isNewFile: Boolean
    ): UploadResource {
        // For automatic transfers, knownParentResourceId is ignored and the dated backup subfolder
        // is used instead, and this applies on the external-share branch too.
        val parentResourceId: String = getParentResourceId(isAutomaticTransfer, knownParentResourceId)

        return when {
            isExternalResource -> externalShareNetworkRequest.createFilesForSharedResource(parentResourceId, externalShareContextWithPin!!.externalShareContext, externalShareContextWithPin!!.pin, filename, fileSize, if (isChunkUpload) UploadType.CHUNKED else UploadType.SIMPLE)
            isNewFile -> {
                // The name is formatted first and then validated. Any result other than VALID or
                // INVALID_CHARACTERS is reported as too long.
                val windowsSafeFileName = WinNameValidator.formatFileName(filename)
                when (WinNameValidator.getFileNameValidation(windowsSafeFileName)) {
                    WinNameValidator.FileNameValidation.VALID -> {
                    }
                    WinNameValidator.FileNameValidation.INVALID_CHARACTERS -> throw SmartDriveException(ErrorType.GENERAL_NAME_NOT_VALID, "File name is not allowed")
                    else -> throw SmartDriveException(ErrorType.GENERAL_FILENAME_TOO_LONG, "File name is too long")
                }
                performCreateFilesOperation(windowsSafeFileName!!, false, isChunkUpload, parentResourceId, fileSize)
            }
            else -> {
                // The overwrite branch skips name validation, and the returned resource carries
                // the given resourceId and the unformatted filename.
                val operation = OverwriteFileOperation(resourceId, fileSize, isChunkUpload, accountId, isAutomaticTransfer)
                smartDriveCommunicator.performOperation(operation)
                val uploadUri = operation.result.uploadURI
                UploadResource(resourceId, uploadUri, filename)
            }
        }
    }

    private fun getParentResourceId(isAutomaticTransfer: Boolean, parentResourceId: String?): String {
        return if (isAutomaticTransfer) {
            backupFolderManager.getCurrentBackupSubfolder(destinationFolderDate, false)
        } else {
            // Manual transfers must supply a parent, or !! throws NullPointerException.
            parentResourceId!!
        }
    }

    private fun performCreateFilesOperation(filename: String,
                                            overwriteShadowFile: Boolean,
                                            isChunkUpload: Boolean,
                                            parentResourceId: String,
                                            fileSize: Long): UploadResource {

        // The first call passes overwriteShadowFile=false. On a conflict, the same name is retried
        // with true. If that still conflicts, each further call uses the resolver's new name with
        // true until one no longer conflicts. For example, "a.jpg" conflicting twice leads to a
        // third call under the resolved name.
        val operation = CreateSingleFileOperation(parentResourceId, filename, fileSize, overwriteShadowFile, isChunkUpload, isAutomaticTransfer, accountId)
        smartDriveCommunicator.performOperation(operation)

        // Runs before the conflict check, so a 404 or a failed operation throws instead of being
        // retried.
        assertOperationSuccessful(operation)
        if (operation.isConflicted) {
            if (!overwriteShadowFile) {
                return performCreateFilesOperation(filename, true, isChunkUpload, parentResourceId, fileSize)
            } else {
                Timber.d("resolved Filename Conflict. The name is %s", filename)

                val nonConflictingFileName = FilenameConflictResolver().getNonConflictingFileName(filename)
                return performCreateFilesOperation(nonConflictingFileName, true, isChunkUpload, parentResourceId, fileSize)
            }
        }
        // A successful call without a conflict must carry an uploadResource, or
        // GENERAL_DATA_INCONSISTENT is thrown.
        return operation.uploadResource ?: throw SmartDriveException(ErrorType.GENERAL_DATA_INCONSISTENT, "The operations resource is null")
    }

    private fun assertOperationSuccessful(operation: CreateSingleFileOperation) {
        // Checked before isFailed, so a missing folder always surfaces as NOT_FOUND.
        if (operation.statusCode == 404) {
            throw SmartDriveException(ErrorType.NETWORK_RESPONSE_NOT_FOUND, "Could not upload file because folder was not found")
        }
        if (!operation.isFailed) {
            return
        }
        // Assumes result is a map of partial children, and the pair as (Int result code, String?
        // error code). If the types differ, a ClassCastException is thrown instead of a
        // SmartDriveException.
        @Suppress("UNCHECKED_CAST")
        val multipartError = operation.getMultipartError(operation.result as Map<String, ResponsePartialChildren>)
        val resultCode = multipartError.first as Int
        val errorCode = multipartError.second as String?
        throw SmartDriveException.createFromMultiPartResponseWhenHeadersUnknown(resultCode, "Multipart error with a code:$resultCode", errorCode)
    }

    fun getCurrentBackupSubfolder(isSubfolderFull: Boolean): String {
        // Reuses the same cached date folder name as getUploadUrl and passes the fullness flag
        // through to the manager.
        return backupFolderManager.getCurrentBackupSubfolder(destinationFolderDate, isSubfolderFull)
    }

    fun cleanBackupFolderCache() {
        backupFolderManager.cleanBackupFolderCache()
    }
}
