package com.meltarix.portal.android.mail.operationqueue

/**
 * Only RETRY sets waitForInternet by default; FAILED and SUCCESS always carry false.
 */
sealed class OperationResult(
    val exception: Exception? = null,
    val waitForInternet: Boolean = false
) {

    /**
     * Operation should be executed again once the network is available
     */
    class RETRY(
        message: String = "",
        exception: Exception? = OperationQueueException(message),
        waitForInternet: Boolean = true
    ) : OperationResult(exception = exception, waitForInternet = waitForInternet)

    /**
     * The operation should not be retried and failed forever
     */
    class FAILED(
        message: String = "",
        exception: Exception? = OperationQueueException(message)
    ) : OperationResult(exception = exception)

    /**
     * The operation was executed and is forever done, no retry, no error.
     */
    class SUCCESS : OperationResult()
}
