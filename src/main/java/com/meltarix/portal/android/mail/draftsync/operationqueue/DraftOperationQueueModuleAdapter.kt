/*
 * Forwards breadcrumb logging from the operation queue to DraftSyncModuleAdapter, exposing only
 * that one call.
 */
package com.meltarix.portal.android.mail.draftsync.operationqueue

import com.meltarix.portal.android.mail.draftsync.DraftSyncModuleAdapter
import com.meltarix.portal.android.mail.draftsync.di.DraftSyncScope
import com.meltarix.portal.android.mail.operationqueue.OperationQueueModuleAdapter

/**
 * Adapter to give access to [DraftSyncModuleAdapter] without exposing any other dependencies.
 */
@DraftSyncScope
class DraftOperationQueueModuleAdapter(private val draftSyncModuleAdapter: DraftSyncModuleAdapter): OperationQueueModuleAdapter {
    override fun addBreadCrumb(
        message: String,
        category: String,
        data: Map<String, String>,
    ) {
        // The category argument is not forwarded. Only the message and data reach
        // draftSyncModuleAdapter.
        draftSyncModuleAdapter.addBreadCrumb(message = message, data = data)
    }
}
