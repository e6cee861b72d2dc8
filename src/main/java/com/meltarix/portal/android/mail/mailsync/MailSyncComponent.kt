/*
 * Declares what the mail sync dependency graph hands to callers: the host adapter, sync
 * preferences, the message-header persister and the smart-folder listing operation.
 */
package com.meltarix.portal.android.mail.mailsync

import com.meltarix.portal.android.mail.mailsync.datasource.SyncPreferences
import com.meltarix.portal.android.mail.mailsync.operation.ListSmartFolderOperation
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister

interface MailSyncComponent {

    fun getMailSyncModuleAdapter(): MailSyncModuleAdapter

    fun getSyncPreferences(): SyncPreferences

    fun getRestMessageHeaderPersister(): RestMessageHeaderPersister

    fun getListSmartFolderOperation(): ListSmartFolderOperation
}
