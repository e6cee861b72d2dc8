package com.meltarix.portal.android.mail.tracking.operationqueue

import com.meltarix.portal.android.mail.operationqueue.OperationQueueModuleAdapter
import timber.log.Timber

/**
 * The tracking module has no crash reporter of its own, so the queue's breadcrumbs go to the log.
 */
class PixelOperationQueueModuleAdapter : OperationQueueModuleAdapter {

    override fun addBreadCrumb(message: String, category: String, data: Map<String, String>) {
        Timber.d("%s [%s] %s", message, category, data)
    }
}
