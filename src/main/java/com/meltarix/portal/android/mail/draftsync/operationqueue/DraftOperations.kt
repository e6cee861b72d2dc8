package com.meltarix.portal.android.mail.draftsync.operationqueue

import com.meltarix.portal.android.mail.operationqueue.OperationType

/**
 * The operation types of the draft sync queue: a draft revision upload and a drafts delete.
 */
object DraftOperations {
    val UPLOAD_DRAFT = OperationType("UPLOAD_DRAFT")
    val DELETE_DRAFT = OperationType("DELETE_DRAFT")
}
