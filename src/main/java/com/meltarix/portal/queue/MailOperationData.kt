package com.meltarix.portal.queue

import com.meltarix.portal.android.mail.operationqueue.OperationData

/**
 * The data of a queued mail operation: the folders it takes mails from and puts them into, which
 * decide the order of operations on the same folders.
 */
interface MailOperationData : OperationData {

    val sourceFolderId: Long

    /**
     * No folder for operations that put mails nowhere.
     */
    val destinationFolderId: Long
        get() = NO_FOLDER

    companion object {
        const val NO_FOLDER = -1L
    }
}
