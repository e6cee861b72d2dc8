/*
 * Supplies the draft sync module with account-dependent services. It provides network
 * communicators, cloud attachment download URLs, quota limits and crash breadcrumbs, each resolved
 * through Preferences. Unknown accounts are handled differently per method. The communicator
 * lookup throws, the download URL is null, and both size limits become Long.MAX_VALUE, which in
 * effect imposes no limit.
 */
package com.meltarix.portal.core

import android.content.Context

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.draftsync.DraftSyncModuleAdapter
import com.meltarix.portal.cloud.SmartDriveContentProviderHelper
import com.meltarix.portal.core.restmail.SmartDriveAttachmentException
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.network.modulecommunicators.DraftSyncServiceNetworkCommunicator
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb

class MailDraftSyncModuleAdapter(
    private val context: Context,
    private val preferences: Preferences,
    private val crashManager: CrashManager,
    private val mailCommunicatorProvider: MailCommunicatorProvider
) : DraftSyncModuleAdapter {

    /**
     * Throws AccountUnavailableException instead of returning a communicator for a missing
     * account.
     */
    override fun getDraftSyncServiceCommunicator(accountId: Long): DraftSyncServiceNetworkCommunicator {
        return mailCommunicatorProvider
            .getDraftSyncServiceNetworkCommunicator(
                preferences.getAccount(accountId)
                    ?.toAccountId()
                    ?: throw AccountUnavailableException()
            )
    }

    @Throws(SmartDriveAttachmentException::class)
    override fun requestSmartDriveAttachmentDownloadUri(accountId: Long, resourceId: String): String? {
        return preferences.getAccount(accountId)
            ?.let { SmartDriveContentProviderHelper.requestMetaInfo(context.contentResolver, it, resourceId).downloadUrl }
    }

    override fun getFreeSpaceForAccount(accountId: Long): Long {
        // A missing account or null quota yields Long.MAX_VALUE, so free space never limits the
        // draft.
        return preferences.getAccount(accountId)?.mailaccountQuota?.freeSpace ?: Long.MAX_VALUE
    }

    override fun getMaxMailSize(accountId: Long): Long {
        // The let block's value is its last expression, maxMailSizeBytes. An unknown account gives
        // Long.MAX_VALUE.
        return preferences.getAccount(accountId)
            ?.let {
                it.mailaccountQuota.singleMessageLimit
                it.mailaccountQuota.maxMailSizeBytes
            }
            ?: Long.MAX_VALUE
    }

    override fun addBreadCrumb(message: String, data: Map<String, String>) {
        // Every breadcrumb from this adapter is filed under the "draftsync" category.
        crashManager.addBreadcrumb(
            GenericBreadcrumb(
                message = message, category = "draftsync", data = data
            )
        )
    }

}
