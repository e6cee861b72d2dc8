/*
 * Resolves a Resource to a local File for the documents provider, returning the copy already on
 * disk when there is one and otherwise downloading it. The download runs on a private
 * single-thread executor while the calling thread blocks on the Future, so concurrent callers'
 * downloads run one after another. An Android CancellationSignal, when given, is wired to both the
 * transfer canceller and the Future. Offline or failed downloads yield null, and a
 * not-enough-disk-space failure also clears the documents-provider cache for that account.
 */
package com.meltarix.portal.android.onlinestorage.documentsprovider

import android.os.CancellationSignal

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.transfer.network.TransferCanceller
import com.meltarix.portal.android.onlinestorage.utils.FileDownloaderForExternalOpening
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils

import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import timber.log.Timber

class ResourceDownloader(
    private val networkUtils: NetworkUtils,
    private val fileDownloader: FileDownloaderForExternalOpening,
    private val fileUtil: FileUtilsWrapper
) {

    /**
     * One worker thread per instance, which serializes all remote downloads this object starts.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    fun createFileForResource(
        accountId: AccountId,
        resource: Resource,
        cancellationSignal: CancellationSignal?
    ): File? =
        fileUtil.getFileOnDisk(accountId, resource) ?: fileForRemoteResource(accountId, resource, cancellationSignal)

    private fun fileForRemoteResource(
        accountId: AccountId,
        resource: Resource,
        cancellationSignal: CancellationSignal?
    ): File? {
        return if (networkUtils.hasActiveNetworkConnection()) {
            // The target file is created before the download is submitted, so it exists even if
            // the download later fails.
            val localTargetFile = fileUtil.createLocalTargetFile(accountId, resource)

            val transferCanceller = TransferCanceller()
            val downloadJob = executor.submit(Callable {
                fileDownloader.downloadData(
                    accountId,
                    resource.parentResourceId,
                    resource,
                    localTargetFile,
                    false,
                    transferCanceller
                )
                localTargetFile
            })

            // Cancellation goes two ways: the TransferCanceller lets downloadData stop the
            // transfer itself, and cancel(true) interrupts the worker thread running the job.
            cancellationSignal?.setOnCancelListener {
                transferCanceller.cancel()
                if (!downloadJob.isCancelled) {
                    downloadJob.cancel(true)
                }
            }

            try {
                // Blocks the caller until the download ends and yields localTargetFile from the
                // Callable.
                downloadJob.get()
            } catch (e: ExecutionException) {
                // Only a SmartDriveException cause is inspected; any other failure returns null
                // without cleanup.
                val errorType = (e.cause as? SmartDriveException)?.type
                if (errorType == ErrorType.GENERAL_NOT_ENOUGH_DISK_SPACE) {
                    fileUtil.cleanupDocsProviderCache(accountId)
                }
                null
            }
        } else {
            Timber.e("No internet to download the remote resource.")
            null
        }
    }
}
