/*
 * Hands a batch of resources to a CancellableExecutor under the downloads tag. There, a private
 * runnable offers each resource to the application's transferQueueHelper for the given account and
 * then starts transfers. Plain account downloads reuse the external-share path with a null share
 * context.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service

import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextWithPin
import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor
import com.meltarix.portal.android.onlinestorage.transfer.CancellableRunnable

class BulkDownloadEnqueuer {
    companion object {
        const val TAG_DOWNLOADS = "downloads"

        fun startAsyncDownloadOfExternalShare(
            executor: CancellableExecutor,
            items: Collection<Resource>,
            accountId: AccountId,
            shareContextAndPin: ExternalShareContextWithPin?
        ) {
            executor.execute(TAG_DOWNLOADS, DownloadRunnable(items, accountId, shareContextAndPin))
        }

        fun startAsyncDownload(executor: CancellableExecutor, items: Collection<Resource>, accountId: AccountId) {
            startAsyncDownloadOfExternalShare(executor, items, accountId, null)
        }

        private class DownloadRunnable(
            private val items: Collection<Resource>,
            private val account: AccountId,
            private val shareContextAndPin: ExternalShareContextWithPin?
        ) : CancellableRunnable() {
            /**
             * startTransfers runs once before any item is offered and once after the last offer,
             * so it is also called after the whole batch is in the queue.
             */
            override fun run() {
                startService()
                enqueueDownloadInDatabase()
                startService()
            }

            private fun enqueueDownloadInDatabase() {
                for (item in items) {
                    // Cancellation ends the loop at the next item. Items already offered stay
                    // queued, and the final startTransfers in run still happens.
                    if (isCancelled) {
                        break
                    }
                    ComponentProvider.getApplicationComponent().transferQueueHelper
                        .offerDownloadItem(account, item, shareContextAndPin)
                }
            }

            private fun startService() {
                ComponentProvider.getApplicationComponent().transferQueueHelper.startTransfers()
            }
        }
    }
}
