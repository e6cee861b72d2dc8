package com.meltarix.portal.queue.setflag

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.room.RoomMailProvider
import com.meltarix.portal.android.database.room.WidgetNotifier
import com.meltarix.portal.android.mail.mailsync.exception.QueueException
import com.meltarix.portal.android.mail.mailsync.operation.OperationHelper
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationQueueException
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationType
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.commands.mail.rest.CommandResult
import com.meltarix.portal.core.Flag
import com.meltarix.portal.core.controller.rest.CommandsProvider
import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCountHelper
import com.meltarix.portal.database.MailProviderBatchOperation
import com.meltarix.portal.database.orm.Mail
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.event.stream.AppMessageCategory
import com.meltarix.portal.event.stream.AppMessageDispatcher
import com.meltarix.portal.event.stream.AppMessageLocation
import com.meltarix.portal.event.stream.ErrorAppMessageTemplate
import com.meltarix.portal.model.Folder
import com.meltarix.portal.queue.FolderCountsUpdater
import com.meltarix.portal.queue.MailOperations

import de.web.mobile.android.mail.R

import timber.log.Timber

/**
 * Sets or clears a flag (read, starred ...) on mails: locally first, with the unread and
 * favorites counts adjusted, then on the server; a permanent server failure restores the old
 * state.
 */
class SetFlagOperation(
    private val widgetNotifier: WidgetNotifier,
    data: SetFlagOperationData,
    private val messageDispatcher: AppMessageDispatcher,
    private val mailProviderClient: MailProviderClient,
    private val folderRepository: FolderRepository,
    private val commandsProvider: CommandsProvider,
    private val preferences: Preferences,
    private val virtualFolderCountHelper: VirtualFolderCountHelper,
    private val mailRepository: MailRepository,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val trackAndTraceRepo: TrackAndTraceRepo,
    private val folderCountsUpdater: FolderCountsUpdater,
    private val batchOperation: MailProviderBatchOperation = MailProviderBatchOperation()
) : Operation<SetFlagOperationData>(data) {

    override val type: OperationType
        get() = MailOperations.SET_FLAG

    override fun preQueueStep() {
        preferences.getAccount(data.accountId)
            ?: throw OperationQueueException("Account with id: " + data.accountId + " could not be found")
        if (data.mailIds.isEmpty() || data.flag == null) {
            throw OperationQueueException("No mails or no flag given, pre queue step failed")
        }
        applyLocally(data.newState)
    }

    /**
     * Gives the mails the flag state [state] in the database; the counts change only by the mails
     * whose state really changes.
     */
    private fun applyLocally(state: Boolean) {
        val mails = mailProviderClient.getMails(
            data.mailIds.toLongArray(),
            RoomMailProvider.MAIL_VIRTUAL_FOLDER_PROJECTION
        )
        when (data.flag) {
            Flag.SEEN -> {
                val changed = mails.filter { it.isUnread == state }
                adaptCounts(changed, FolderCountsUpdater.FolderCountType.UNREAD, if (state) -1 else 1)
                mailRepository.updateMailUnread(data.mailIds, !state)
                trackAndTraceRepo.recalculateUnreadCounts(
                    changed.map(SetFlagOperationMailUidMapper),
                    mailRepository::getUnreadCount
                )
            }
            Flag.FLAGGED -> {
                val changed = mails.filter { it.isStarred != state }
                adaptFavoritesCounts(changed, if (state) 1 else -1)
                mailRepository.updateMailStarredState(data.mailIds, state)
                mailRepository.notifyMailStarredState()
                changed.forEach { trackAndTraceRepo.setFavoriteState(data.accountId, it.mailId, state) }
            }
            else -> Unit
        }
        data.mailIds.forEach { widgetNotifier.notifyWidgetWithUri(it) }
    }

    private fun adaptCounts(mails: List<Mail>, type: FolderCountsUpdater.FolderCountType, sign: Int) {
        if (mails.isEmpty()) return
        val counts = mutableMapOf<Folder, Int>()
        val folderTypes = mutableMapOf<Long, Int?>()
        for (mail in mails) {
            counts.add(Folder.ImapFolder(mail.folderId), sign)
            val folderType = folderTypes.getOrPut(mail.folderId) {
                folderRepository.getMailFolder(Folder.ImapFolder(mail.folderId))?.type
            }
            folderType?.let { type ->
                virtualFolderCountHelper.getRelatedVirtualFoldersCombined(mail.mailId, type)
                    .forEach { counts.add(it, sign) }
            }
        }
        batchOperation.reset()
        folderCountsUpdater.addToBatchOperation(counts, batchOperation, type)
        batchOperation.commit()
    }

    private fun adaptFavoritesCounts(mails: List<Mail>, sign: Int) {
        if (mails.isEmpty()) return
        // folder role 9: favorites
        val favorites = folderRepository.getFolder(data.accountId, FolderTypes.FOLDER_TYPE_FAVORITES) ?: return
        batchOperation.reset()
        folderCountsUpdater.addToBatchOperation(
            mapOf(favorites to sign * mails.size),
            batchOperation,
            FolderCountsUpdater.FolderCountType.TOTAL
        )
        folderCountsUpdater.addToBatchOperation(
            mapOf(favorites to sign * mails.count { it.isUnread }),
            batchOperation,
            FolderCountsUpdater.FolderCountType.UNREAD
        )
        batchOperation.commit()
    }

    override fun onExecute(): OperationResult {
        val account = preferences.getAccount(data.accountId) ?: return OperationResult.FAILED("Account is null")
        val flag = data.flag ?: return OperationResult.FAILED("Flag is null")

        val mailUids = mailProviderClient.getMails(data.mailIds.toLongArray())
            .filter(SetFlagOperationEmailTypeFilter)
            .map(SetFlagOperationMailUidMapper)
        if (mailUids.isEmpty()) {
            return OperationResult.SUCCESS()
        }

        return try {
            val result = commandsProvider
                .getSetFlagCommand(account, data.newState, flag, mailUids.toTypedArray())
                .doCommand()
            if (result == CommandResult.PARTIAL_SUCCESS) {
                messageDispatcher.publish(
                    data.accountId,
                    AppMessageLocation.MAIL_LIST,
                    AppMessageCategory.INFO,
                    R.string.operation_queue_operation_partially_failed_info_message
                )
            }
            OperationResult.SUCCESS()
        } catch (exception: QueueException) {
            if (exception.isPermanentFailure) {
                OperationResult.FAILED("Could not set flag", exception)
            } else {
                OperationResult.RETRY(
                    "Could not set flag currently will retry",
                    exception,
                    OperationHelper.shouldScheduleForInternet(exception)
                )
            }
        }
    }

    override fun onError(operationResult: OperationResult) {
        Timber.w(operationResult.exception, "Operation failed")
        if (operationResult is OperationResult.FAILED) {
            applyLocally(!data.newState)
            if (data.flag == Flag.SEEN) {
                messageDispatcher.publishTemplatedError(
                    data.accountId,
                    AppMessageLocation.MAIL_LIST,
                    ErrorAppMessageTemplate(
                        data.mailIds.size,
                        R.plurals.operation_queue_subject_mail,
                        if (data.newState) {
                            R.plurals.operation_queue_operation_mark_read
                        } else {
                            R.plurals.operation_queue_operation_mark_unread
                        },
                        R.string.operation_queue_server_error,
                        R.string.operation_queue_user_action_retry_later
                    )
                )
            }
        }
    }

    private fun MutableMap<Folder, Int>.add(folder: Folder, change: Int) {
        this[folder] = (this[folder] ?: 0) + change
    }
}
