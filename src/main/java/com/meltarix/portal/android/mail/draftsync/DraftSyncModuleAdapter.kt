package com.meltarix.portal.android.mail.draftsync

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.draftsync.rest.DraftSyncServiceCommunicator
import com.meltarix.portal.core.restmail.SmartDriveAttachmentException

/**
 * The abstraction used by the DraftSyncModule in order to retrieve information
 * and functionality from its host
 *
 * @suppress
 */
interface DraftSyncModuleAdapter {

    /**
     * Free space and maximum mail size are looked up per account id, so each account can get
     * different limits.
     */
    fun getFreeSpaceForAccount(accountId: Long): Long
    fun getMaxMailSize(accountId: Long): Long
    /**
     * Getting a communicator may throw RequestException, which callers must handle.
     */
    @Throws(RequestException::class)
    fun getDraftSyncServiceCommunicator(accountId: Long): DraftSyncServiceCommunicator
    /**
     * The download uri may be null, and a SmartDriveAttachmentException may be thrown instead.
     */
    @Throws(SmartDriveAttachmentException::class)
    fun requestSmartDriveAttachmentDownloadUri(accountId: Long, resourceId: String): String?

    fun addBreadCrumb(message: String, data: Map<String, String>)
}
