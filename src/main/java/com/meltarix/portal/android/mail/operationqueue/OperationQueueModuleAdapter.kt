/*
 * Lets the queue record a breadcrumb made of a message, a category and string key-value data.
 */
package com.meltarix.portal.android.mail.operationqueue

interface OperationQueueModuleAdapter {

    fun addBreadCrumb(
        message: String,
        category: String,
        data: Map<String, String>
    )
}
