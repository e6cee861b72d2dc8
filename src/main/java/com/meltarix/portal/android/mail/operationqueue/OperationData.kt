package com.meltarix.portal.android.mail.operationqueue

/**
 * The data of an operation must implement this interface.
 */
interface OperationData {

    /**
     * Operations that do not override this are queued with NORMAL priority.
     */
    val priority: OperationPriority
        get() = OperationPriority.NORMAL
}
