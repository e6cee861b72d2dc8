/*
 * Downloads a cloud resource into a local file so it can be opened outside the app. downloadData
 * first asks the server for the resource's current details, through the account's RestFSClient for
 * own files or through ExternalShareNetworkRequest for resources from an external share. From that
 * reply it picks a download or thumbnail URL and a size, streams the URL into the target file with
 * CGateDownloadTransfer and marks the resource as synced. Failures other than a user cancel are
 * posted to EventBus, reported to every receiver in notifications and rethrown.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.content.ContentResolver

import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.RestFSClient
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.SmartDriveNotifications
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ThumbnailUtils
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContext
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateDownloadTransfer
import com.meltarix.portal.android.onlinestorage.transfer.network.TransferCanceller

import java.io.File

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

class FileDownloaderForExternalOpening(
    private val contentResolver: ContentResolver,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val externalShareContextLookup: ExternalShareContextProvider,
    private val externalShareNetworkRequest: ExternalShareNetworkRequest
) {

    /** Receivers of the download notifications, also told about failed downloads.*/
    val notifications = arrayListOf<SmartDriveNotifications>()

    /**
     * When targetFile is null the server sync still runs, then an UNKNOWN SmartDriveException is
     * posted to EventBus and the method returns without throwing. A cancel by the user also
     * returns normally, with no event or notification.
     */
    @Throws(SmartDriveException::class)
    fun downloadData(
        accountId: AccountId,
        parentResource: String,
        resource: Resource,
        targetFile: File?,
        useThumbnail: Boolean,
        transferCanceller: TransferCanceller
        ) {

        // Both values are read before the try so the catch block can still log and notify with
        // them.
        val downloadFileName = resource.name
        val resourceIdToDownload = resource.resourceId

        try {
            val resourceToDownloadETag = resource.eTag
            val fileUriAndSize = if (!externalShareContextLookup.isResourceExternal(resource)) {
                // For own resources an account must exist for accountId; otherwise the !! throws a
                // NullPointerException, which the SmartDriveException catch below does not handle.
                val account = onlineStorageAccountManager.getAccount(accountId)!!
                syncResource(parentResource, resource, useThumbnail, account.restFsClient)
            } else {
                val externalShareContextWithPin = externalShareContextLookup.getExternalResourceShareContextAndPin(resource)!!
                // A share stored without a pin is queried with an empty pin.
                syncResource(resource, useThumbnail, externalShareContextWithPin.externalShareContext, externalShareContextWithPin.pin.orEmpty())
            }
            val sourceFile = fileUriAndSize.uri
            val downloadedFileSize = fileUriAndSize.size
            if (targetFile == null) {
                CrashInfo.addBreadcrumb(GenericBreadcrumb(
                        "trying to download file to null $resourceIdToDownload $useThumbnail $downloadedFileSize", "transfer"))
                EventBus.getDefault().post(SmartDriveException(ErrorType.UNKNOWN, "target file is null "))
            } else {
                targetFile.setReadable(true)
                // The canceller is reset right before it is handed to the transfer that checks it.
                transferCanceller.reset()
                val contentUri = CGateDownloadTransfer(sourceFile)
                        .downloadToFile(resourceIdToDownload,
                                targetFile,
                                downloadFileName,
                                resourceToDownloadETag,
                                downloadedFileSize,
                                notifications,
                                UNIQUE_ID_OF_DOWNLOAD_PROGRESS,
                                transferCanceller)
                // The synced status is recorded only when the transfer returns a content URI.
                if (contentUri != null) {
                    ResourceHelper.markResourceSyncedStatus(contentResolver, resourceIdToDownload, contentUri, accountId)
                }
                // In debug builds the resulting file's type, readability and length are logged.
                if (HostBuildConfig.isDebug()) {
                    val canRead = targetFile.canRead()
                    val length = targetFile.length()
                    val isFile = targetFile.isFile
                    Timber.d("Downloaded " + targetFile + " isFile=" + isFile + " readable=" + canRead + " size=" + length)
                }
            }
        } catch (exception: SmartDriveException) {
            // The identity check works because ErrorType values are enum constants. Cancels by the
            // user end here silently: nothing is posted, notified or rethrown.
            if (exception.type !== ErrorType.TRANSFER_CANCELED_BY_USER) {
                Timber.w(exception, "Could not download: " + resourceIdToDownload +  " -> " + targetFile)
                EventBus.getDefault().post(exception)
                notifyDownloadError(downloadFileName)
                // The exception is rethrown after the EventBus post and the notifications, so
                // callers see it as well.
                throw exception
            }
        }
    }

    /**
     * Every receiver gets the same fixed progress id that was given to downloadToFile, so the
     * error lands on that download's progress entry.
     */
    private fun notifyDownloadError(downloadFileName: String) {
        for (notificationForDownloadError in notifications) {
            notificationForDownloadError.notifyDownloadError(UNIQUE_ID_OF_DOWNLOAD_PROGRESS, downloadFileName)
        }
    }

    @Throws(SmartDriveException::class)
    private fun syncResource(
        absoluteParentPath: String,
        resource: Resource,
        downloadForPreview: Boolean,
        restFSClient: RestFSClient
    ): FileUriAndSize {
        val responseInfo = restFSClient.performResourceSync(
            absoluteParentPath, resource.resourceId, resource.eTag
        )
        val downloadUri = getDownloadUrl(resource, downloadForPreview, responseInfo)
        // The size from the server reply wins. The cached resource size is used only when the
        // reply or its info is missing.
        val size = responseInfo?.info?.size ?: resource.size
        return FileUriAndSize(downloadUri, size)
    }

    @Throws(SmartDriveException::class)
    private fun syncResource(
        resource: Resource,
        downloadForPreview: Boolean,
        externalShareContext: ExternalShareContext,
        pin: String
    ): FileUriAndSize {
        // The share is looked up by owner id, share hash and resource id, with the pin for
        // protected shares.
        val responseInfo = externalShareNetworkRequest.getShareDetails(
                externalShareContext.ownerId,
                externalShareContext.shareHash,
                resource.resourceId,
                pin
        )
        return FileUriAndSize(getDownloadUrl(resource, downloadForPreview, responseInfo), responseInfo?.info?.size ?: resource.size)
    }

    /**
     * The branch order sets the priority: thumbnail for previews, then the reply's downloadURI,
     * then a failure, and only then the resource's own downloadUri.
     */
    @Throws(SmartDriveException::class)
    private fun getDownloadUrl(resourceToDownload: Resource, downloadForPreview: Boolean, responseInfo: ResponseInfo?): String {
        return when {
            downloadForPreview && responseInfo != null && responseInfo.meta != null && !responseInfo.meta.thumbnailURI.isNullOrEmpty() -> {
                // The reply's thumbnailURI only gates this branch. The URL itself is built from
                // the resource with the value 1920.
                ThumbnailUtils.buildThumbnailUrl(resourceToDownload, 1920)!!
            }
            responseInfo != null && responseInfo.meta != null && !responseInfo.meta.downloadURI.isNullOrEmpty() -> responseInfo.meta.downloadURI!!
            // For example, a reply whose meta has an empty downloadURI submits a handled crash and
            // throws GENERAL_DATA_INCONSISTENT, even if resource.downloadUri is set. No reply and
            // an empty resource.downloadUri throws NETWORK_RESPONSE_NOT_FOUND. No reply but a set
            // resource.downloadUri falls through to the else branch.
            responseInfo != null || StringUtils.isEmpty(resourceToDownload.downloadUri) -> {
                responseInfo?.let {
                    val crashToSent = SmartDriveException(ErrorType.GENERAL_DATA_INCONSISTENT, "Failed requesting downloadURI")
                    CrashInfo.submitHandledCrash(crashToSent)
                    throw crashToSent
                } ?: throw SmartDriveException(ErrorType.NETWORK_RESPONSE_NOT_FOUND)
            }
            else -> resourceToDownload.downloadUri!!
        }
    }

    /**
     * Pairs the chosen URL with the byte size that is passed on to the transfer.
     */
    private data class FileUriAndSize(val uri: String, val size: Long)

    companion object {

        /**
         * Passed as the progress id both to the transfer and to each download-error notification,
         * so the two refer to the same entry.
         */
        const val UNIQUE_ID_OF_DOWNLOAD_PROGRESS = "2147483647"
    }
}
