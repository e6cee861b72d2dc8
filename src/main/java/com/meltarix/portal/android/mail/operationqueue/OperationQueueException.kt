package com.meltarix.portal.android.mail.operationqueue

/**
 * An operation could not be queued or run.
 */
class OperationQueueException(message: String, cause: Throwable? = null) : Exception(message, cause)
