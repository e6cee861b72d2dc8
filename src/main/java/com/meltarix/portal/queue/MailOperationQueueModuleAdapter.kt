/*
 * Forwards operation queue breadcrumbs to CrashManager, passing message, category and data
 * unchanged into a GenericBreadcrumb.
 */
package com.meltarix.portal.queue

import com.meltarix.portal.android.mail.operationqueue.OperationQueueModuleAdapter
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb
import dagger.Reusable

@Reusable
class MailOperationQueueModuleAdapter (private val crashManager: CrashManager): OperationQueueModuleAdapter {
    override fun addBreadCrumb(message: String, category: String, data: Map<String, String>) {
        crashManager.addBreadcrumb(
            GenericBreadcrumb(
                message = message,
                category = category,
                data = data
            )
        )
    }
}
