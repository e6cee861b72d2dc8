/*
 * Lists the callbacks that outbox sync needs from its host: per-account network communicators, the
 * outbox refresh flag, a draft-folder intent, crash reporting, upsell status, drive download links
 * and saving mails as drafts. An implementation is passed to OutboxSyncModule.init, which hands it
 * to the injection module.
 */
package com.meltarix.portal.android.mail.outboxsync

import android.content.Intent
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.outboxsync.operation.network.MailSubmissionCommunicator
import com.meltarix.portal.android.mail.outboxsync.operation.network.SuggestionCommunicator
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxAttachmentRepresentation
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxMailRepresentation

interface OutboxSyncModuleAdapter {

    /**
     * Both communicator getters can throw RequestException instead of returning, so callers must
     * handle it.
     */
    @Throws(RequestException::class)
    fun getOutboxSyncServiceCommunicator(accountId: Long): MailSubmissionCommunicator

    @Throws(RequestException::class)
    fun getSuggestionCommunicator(accountId: Long): SuggestionCommunicator

    /**
     * This is a suspend function, so it can only be called from a coroutine.
     */
    suspend fun setOutboxIsRefreshing(accountId: Long, isRefreshing: Boolean)

    fun getDraftFolderIntent(accountId: Long): Intent

    fun reportHandledCrash(outboxSyncException: OutboxSyncException)

    fun hasAccountRecentlyUpselled(accountId: Long): Boolean

    fun requestSmartDriveAttachmentDownloadUri(accountId: Long, resourceId: String): String?

    fun saveAsDraft(
        outboxMailRepresentation: OutboxMailRepresentation,
        outboxAttachmentRepresentation: List<OutboxAttachmentRepresentation>
    )
}
