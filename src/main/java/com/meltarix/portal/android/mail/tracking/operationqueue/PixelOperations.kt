package com.meltarix.portal.android.mail.tracking.operationqueue

import com.meltarix.portal.android.mail.operationqueue.OperationType

/**
 * The operation types of the pixel queue.
 */
object PixelOperations {
    val SEND_BRAIN_BATCH = OperationType("SEND_BRAIN_BATCH")
}
