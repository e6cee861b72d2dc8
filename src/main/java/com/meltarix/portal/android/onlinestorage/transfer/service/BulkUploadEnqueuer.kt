/*
 * Queues a list of upload sources for one account and parent resource on a CancellableExecutor,
 * tagged as automatic or manual. The private runnable looks up each source's display name and size
 * through the context's content resolver, offers the source to transferQueueHelper, and starts
 * transfers. For large batches it also starts them once early. Manual uploads also show a plural
 * toast with the source count.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service

import android.content.Context
import android.util.Pair
import android.widget.Toast
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextWithPin
import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor
import com.meltarix.portal.android.onlinestorage.transfer.CancellableRunnable
import com.meltarix.portal.android.onlinestorage.transfer.Source
import com.meltarix.portal.android.onlinestorage.utils.ui.StyledToast
import java.util.Collections

class BulkUploadEnqueuer {
    companion object {
        const val TAG_MANUAL_UPLOADS = "manualuploads"
        const val TAG_AUTO_UPLOADS = "autouploads"

        fun startAsyncUpload(
            executor: CancellableExecutor,
            context: Context,
            parentResource: String,
            sources: List<Source>,
            autoUpload: Boolean,
            accountId: AccountId
        ) {
            startAsyncUpload(executor, context, parentResource, sources, autoUpload, accountId, null)
        }

        fun startAsyncUpload(
            executor: CancellableExecutor,
            context: Context,
            parentResource: String,
            sources: List<Source>,
            autoUpload: Boolean,
            accountId: AccountId,
            shareContextAndPin: ExternalShareContextWithPin?
        ) {
            // The tag separates automatic from manual batches on the executor; the runnable
            // behaves the same for both.
            val tag =
                if (autoUpload) TAG_AUTO_UPLOADS else TAG_MANUAL_UPLOADS
            executor.execute(
                tag,
                UploadRunnable(context, parentResource, sources, accountId, shareContextAndPin)
            )
            // The toast is shown right after the task is handed to the executor, so no item need
            // be queued yet. It is shown even when sources is empty, since the plural is picked
            // from sources.size including zero.
            if (!autoUpload) {
                showToast(context, sources.size)
            }
        }

        private fun showToast(context: Context, sourcesSize: Int) {
            StyledToast.make(
                context,
                context.resources.getQuantityString(
                    R.plurals.cloud_dialog_insert_toast_background_upload,
                    sourcesSize
                ),
                Toast.LENGTH_SHORT
            ).show()
        }

        private class UploadRunnable(
            private val context: Context,
            private val parentResource: String,
            private val sources: List<Source>,
            private val accountId: AccountId,
            private val shareContextAndPin: ExternalShareContextWithPin?
        ) : CancellableRunnable() {
            override fun run() {
                // An empty list skips the breadcrumb and the loop, but startWorker still runs.
                if (sources.isNotEmpty()) {
                    enqueueUploadInDatabase()
                }
                startWorker()
            }

            private fun enqueueUploadInDatabase() {
                addBreadcrumbForEnqueueUploadInDatabase()
                var counter = 0
                for (source in sources) {
                    // Cancellation does not break the loop; every remaining source is skipped, and
                    // counter stops growing.
                    if (!isCancelled) {
                        val nameAndSize = getNameAndSize(source)
                        ComponentProvider.getApplicationComponent().transferQueueHelper.offerUploadItem(
                            accountId, parentResource, source,
                            nameAndSize.first, nameAndSize.second,
                            shareContextAndPin
                        )
                        // counter is the zero-based index of the item just offered, so the check
                        // sees 5 after the sixth offer.
                        triggerWorkerQueueOnLargeUploads(counter)
                        counter++
                    }
                }
            }

            private fun triggerWorkerQueueOnLargeUploads(counter: Int) {
                // For example, with 150 sources, transfers start after the sixth item is offered
                // and again after run finishes the loop; with 100 or fewer, only the final start
                // happens.
                if (counter == 5 && sources.size > 100) {
                    startWorker()
                }
            }

            /**
             * The pair holds the display name first and the size second, the order in which
             * offerUploadItem receives them.
             */
            private fun getNameAndSize(source: Source): Pair<String, Long> {
                return ResourceHelper.getDisplayNameAndSizeByUri(
                    context.contentResolver, source.uri
                )
            }

            private fun startWorker() {
                ComponentProvider.getApplicationComponent().transferQueueHelper.startTransfers()
            }

            /**
             * The breadcrumb records the number of sources, not how many were offered before a
             * cancellation.
             */
            private fun addBreadcrumbForEnqueueUploadInDatabase() {
                CrashInfo.addBreadcrumb(
                    GenericBreadcrumb(
                        "BulkUploadService.enqueueUploadInDatabase",
                        "transfer",
                        Collections.singletonMap("numberOfElements", sources.size.toString())
                    )
                )
            }
        }
    }
}
