/*
 * Keeps mails waiting to be sent in the outbox tables and reads them back for the UI. Each save,
 * query and flow goes through the outbox DAOs, with RepresentationConverter turning stored rows
 * into representations and back. A separate path reads and empties the outbox folder of the
 * general mail database through mailDatabase, so those mails can be moved into the outbox tables.
 * Plain methods run on the caller's thread, the suspend ones switch to Dispatchers.IO, and change
 * callbacks are delivered on the main thread.
 */
package com.meltarix.portal.android.mail.outboxsync

import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.mail.outboxsync.conversion.RepresentationConverter
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxAttachmentDao
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxDao
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxAttachmentRepresentation
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxMailRepresentation
import com.meltarix.portal.android.mail.types.FolderTypes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class OutboxRepo internal constructor(
    private val outboxDao: OutboxDao,
    private val attachmentDao: OutboxAttachmentDao,
    private val representationConverter: RepresentationConverter,
    private val mailDatabase: MailDatabase) {

    /**
     * Collections started by getOutboxMailsUpdatesFlow are launched here, so the observer's
     * onChange and onError calls run on the main thread.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main)

    /**
     * Both conversions happen before the single DAO call, so the mail and its attachment list
     * reach the DAO together.
     */
    fun saveMail(
        outboxMail: OutboxMailRepresentation,
        outboxAttachment: List<OutboxAttachmentRepresentation>
    ) {
        outboxDao.insertMailWithAttachments(
            representationConverter.convertOutboxMailRepresentationToOutboxMail(outboxMail),
            representationConverter.convertAttachmentRepresentationsToOutboxAttachments(outboxAttachment)
        )
    }

    /**
     * Makes one hasAttachments query per mail, so a list of 20 mails causes 21 DAO calls on the
     * caller's thread.
     */
    fun getMails(accountId: Long): List<OutboxMailRepresentation> {
        return outboxDao.getAllMails(accountId).map { outboxMail ->
            representationConverter.convertOutboxMailToOutboxMailRepresentation(
                outboxMail,
                attachmentDao.hasAttachments(outboxMail.id)
            )
        }
    }

    /**
     * Every emission from the DAO converts the whole list again and repeats the hasAttachments
     * query for each mail.
     */
    fun getMailsFlow(accountId: Long): Flow<List<OutboxMailRepresentation>> {
        return outboxDao.getAllMailsFlow(accountId).map { outboxMails ->
            outboxMails.map { outboxMail ->
                representationConverter.convertOutboxMailToOutboxMailRepresentation(
                    outboxMail,
                    attachmentDao.hasAttachments(outboxMail.id)
                )
            }
        }
    }

    /**
     * distinctUntilChanged drops consecutive identical contents, so the observer hears only real
     * changes. flowOn moves only the DAO flow and that comparison onto Dispatchers.Default; the
     * stages below it run in uiScope. After catch handles an error the flow ends, so onError is
     * reported once and no later updates arrive.
     */
    fun getOutboxMailsUpdatesFlow(outboxDbObserver: OutboxDbObserver) {
        outboxDao.getOutboxUpdates()
            .distinctUntilChanged()
            .flowOn(Dispatchers.Default)
            .onEach { outboxContent ->
                Timber.v("Outbox content $outboxContent")
                outboxDbObserver.onChange()
            }
            .catch { throwable ->
                Timber.e(throwable)
                outboxDbObserver.onError()
            }
            .launchIn(uiScope)
    }

    /**
     * The ids and accountId are passed unchanged to the DAO, which chooses the rows to delete.
     */
    fun deleteMailsNotCurrentlyGettingSend(ids: Set<Long>, accountId: Long) {
        Timber.v("deleteMails with ids %s for account %s", ids, accountId)
        outboxDao.deleteMailsNotCurrentlySendingByIds(ids, accountId)
    }

    suspend fun areMailsInOutbox(accountId: Long): Boolean {
        return withContext(Dispatchers.IO) {
            outboxDao.hasMailsInOutbox(accountId)
        }
    }

    // Retrieves and converts mails from Mail-DB-Outbox into outbox mails.
    internal suspend fun getMailDbOutboxMails(accountId: Long): List<Pair<OutboxMailRepresentation, List<OutboxAttachmentRepresentation>>> {
        // Each result pairs a converted mail with the attachments that mailDatabase stores for
        // that mail's id.
        return withContext(Dispatchers.IO) {

            // 4 is the outbox folder type
            val outboxFolder = mailDatabase.folderDao().getFolder(accountId, FolderTypes.FOLDER_TYPE_OUTBOX)

            // If the account has no outbox folder, run is skipped and orEmpty yields an empty
            // list, so the method returns no pairs.
            outboxFolder?.run {
                mailDatabase.mailDao().getMails(outboxFolder.id)
            }.orEmpty().map { mail ->
                Pair(
                    representationConverter.convertMailEntityToOutboxMailRepresentation(accountId, mail),
                    createAttachmentRepresentationList(mail.id)
                )
            }
        }
    }

    // Removes mails in Mail-DB-Outbox folder.
    internal suspend fun cleanMailDbOutbox(accountId: Long) {
        withContext(Dispatchers.IO) {
            Timber.v("cleanMailDbOutbox for account %s", accountId)
            // 4 is the outbox folder type
            val outboxFolder = mailDatabase.folderDao().getFolder(accountId, FolderTypes.FOLDER_TYPE_OUTBOX)
            // If no outbox folder exists, nothing is deleted.
            outboxFolder?.run {
                mailDatabase.mailDao().deleteAllMailsInFolder(outboxFolder.id)
            }
        }
    }

    private fun createAttachmentRepresentationList(mailId: Long?): List<OutboxAttachmentRepresentation> {
        // A null mailId skips the query, and orEmpty turns the result into an empty list.
        return mailId?.run {
            mailDatabase.attachmentDao().getAttachments(mailId)
        }.orEmpty().map { attachment ->
            representationConverter.convertAttachmentEntityToOutboxAttachmentRepresentation(attachment)
        }
    }
}
