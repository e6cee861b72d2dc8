/*
 * Starts bulk downloads and uploads from collections of resources or sources. Each method turns an
 * empty collection into a warning log only. Otherwise it hands the items to the download or upload
 * enqueuer on the shared cancellable executor, then sends an app-monitoring event. The account is
 * the selected one unless an upload caller passes its own. The external-share variants also
 * forward the share context with its PIN.
 */
package com.meltarix.portal.android.onlinestorage.transfer

import android.content.Context

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.appmon.AppMonEvents
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextWithPin
import com.meltarix.portal.android.onlinestorage.transfer.service.BulkDownloadEnqueuer
import com.meltarix.portal.android.onlinestorage.transfer.service.BulkUploadEnqueuer

import dagger.Reusable

import timber.log.Timber
import com.meltarix.portal.android.onlinestorage.account.getSelectedAccountId

@Reusable
class TransferHelper(
    private val context: Context,
    private val cancellableExecutor: CancellableExecutor,
    private val accountManager: OnlineStorageAccountManager,
    private val cloudAppMonProxy: CloudAppMonProxy
) {

    fun startDownload(items: Collection<Resource>) {
        // An empty collection only logs a warning: nothing is enqueued and no event is sent.
        if (items.isEmpty()) {
            Timber.w("Trying to start download with empty list of resources")
        } else {
            // The !! throws NullPointerException when no account is selected, so the event below
            // is sent only if this call returns normally.
            BulkDownloadEnqueuer.startAsyncDownload(cancellableExecutor, items, accountManager.getSelectedAccountId()!!)
            cloudAppMonProxy.sendEvent(AppMonEvents.START_DOWNLOAD_FROM_SHARED_FOLDER)
        }
    }

    fun startDownloadOfExternalResource(items: Collection<Resource>, shareContextAndPin: ExternalShareContextWithPin) {
        if (items.isEmpty()) {
            Timber.w("Trying to start download with empty list of resources")
        } else {
            // Follows the same path as startDownload, and also forwards the external share context
            // and PIN to the enqueuer.
            BulkDownloadEnqueuer.startAsyncDownloadOfExternalShare(
                    cancellableExecutor,
                    items,
                    accountManager.getSelectedAccountId()!!,
                    shareContextAndPin
            )
            cloudAppMonProxy.sendEvent(AppMonEvents.START_DOWNLOAD_FROM_SHARED_FOLDER)
        }
    }

    /**
     * The default accountId is evaluated at call time, before the empty check, so without a
     * selected account this throws even for an empty list.
     */
    fun startManualUploadIntoSharedFolder(items: List<Source>,
                                          parentResourceId: String,
                                          shareContextAndPin: ExternalShareContextWithPin,
                                          accountId: AccountId = accountManager.getSelectedAccountId()!!) {

        if (items.isEmpty()) {
            Timber.w("Trying to start upload with empty list of resources")
        } else {
            BulkUploadEnqueuer.startAsyncUpload(
                    cancellableExecutor,
                    context,
                    parentResourceId,
                    items,
                    false,
                    accountId,
                    shareContextAndPin
            )
            cloudAppMonProxy.sendEvent(
                AppMonEvents.START_MANUAL_UPLOAD_INTO_SHARED_FOLDER
            )
        }
    }

    fun startManualUpload(items: List<Source>, parentResourceId: String, accountId: AccountId = accountManager.getSelectedAccountId()!!) {
        if (items.isEmpty()) {
            Timber.w("Trying to start upload with empty list of resources")
        } else {
            // Makes the same upload call as the shared-folder variant, but without a share
            // context.
            BulkUploadEnqueuer.startAsyncUpload(cancellableExecutor, context, parentResourceId, items, false, accountId)
            cloudAppMonProxy.sendEvent(AppMonEvents.START_MANUAL_UPLOAD_INTO_SHARED_FOLDER)

        }
    }
}
