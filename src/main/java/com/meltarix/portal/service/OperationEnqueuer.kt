/*
 * Turns a command Intent plus an integer operation type into typed operation data, builds an
 * operation with MailOperationFactory and appends it to the OperationQueue. enqueueOperation is
 * the single entry point. It records a crash breadcrumb, dispatches to one private enqueue method
 * per type, and turns OperationQueueException into log output and an error breadcrumb. Most
 * handlers first load Mail rows through MailProviderClient, group them by account and then by
 * folder, and resolve target folders through FolderRepository. Each resulting group gets its own
 * queued operation, so one Intent can produce several operations or none.
 */
package com.meltarix.portal.service

import android.content.Intent
import android.database.Cursor
import androidx.core.content.IntentCompat
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.lib.util.Io
import com.meltarix.portal.android.mail.operationqueue.OperationQueue
import com.meltarix.portal.android.mail.operationqueue.OperationQueueException
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.core.Flag
import com.meltarix.portal.database.orm.Mail
import com.meltarix.portal.database.orm.MailConverter
import com.meltarix.portal.database.orm.MailFolder
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.helper.ConversionHelper
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.queue.MailOperationData
import com.meltarix.portal.queue.MailOperationFactory
import com.meltarix.portal.queue.clearnew.ClearNewOperationData
import com.meltarix.portal.queue.delete.DeleteMailsOperationData
import com.meltarix.portal.queue.emptyfolder.EmptyFolderOperationData
import com.meltarix.portal.queue.listfolders.ListFoldersOperationData
import com.meltarix.portal.queue.listfoldersandrefresh.ListFoldersAndRefreshOperationData
import com.meltarix.portal.queue.move.MoveMailsOperationData
import com.meltarix.portal.queue.refreshfolder.RefreshFolderOperationData
import com.meltarix.portal.queue.setflag.SetFlagOperationData
import com.meltarix.portal.queue.setspam.SetSpamOperationData
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb
import com.meltarix.portal.trackingcrashes.Level
import java.util.Collections
import timber.log.Timber

/**
 * Holds the collaborators every handler relies on: the provider client reads mails and cursors,
 * the repository resolves folders by type or id, and the factory and queue build and store
 * operations. The crash manager receives breadcrumbs from enqueueOperation.
 */
class OperationEnqueuer(
    val mailProviderClient: MailProviderClient,
    val preferences: Preferences,
    val conversionHelper: ConversionHelper,
    val folderRepository: FolderRepository,
    val factory: MailOperationFactory,
    val queue: OperationQueue,
    val crashManager: CrashManager
) {

    /**
     * Entry point for callers. Failures raised as OperationQueueException are caught here and only
     * logged, so the caller never learns whether anything was queued.
     */
    fun enqueueOperation(intent: Intent, operationType: Int) {
        // The breadcrumb is added before dispatch, so it is present even when the handler then
        // fails.
        Collections.singletonMap("intent-data", createIntentExtrasString(intent))
            .let { eventMap ->
                crashManager.addBreadcrumb(
                    GenericBreadcrumb(
                        message = "Enqueueing new operation",
                        category = "Operation Queue",
                        data = eventMap
                    )
                )
            }
        try {
            // Each branch reads its own extras. An unmatched type throws inside the try and ends
            // in the catch block below.
            when (operationType) {
                PersistentCommandEnqueuer.REFRESH_FOLDER -> enqueueRefresh(intent)
                PersistentCommandEnqueuer.DELETE_MESSAGE -> enqueueDelete(intent)
                PersistentCommandEnqueuer.SET_UNREAD -> enqueueSetFlag(intent, Flag.SEEN)
                PersistentCommandEnqueuer.TOGGLE_STAR -> enqueueSetFlag(intent, Flag.FLAGGED)
                PersistentCommandEnqueuer.SET_SPAM -> enqueueSetSpam(intent)
                PersistentCommandEnqueuer.MOVE_MESSAGES -> enqueueMove(intent)
                PersistentCommandEnqueuer.LIST_FOLDERS -> enqueueListFolders(intent)
                // This type queues nothing, yet control still reaches the success log below.
                PersistentCommandEnqueuer.PROCESS_PENDING_COMMANDS -> Timber.i("Will ignore Process pending operations")
                PersistentCommandEnqueuer.SET_FORWARDED -> enqueueSetFlag(intent, Flag.FORWARDED)
                PersistentCommandEnqueuer.SET_ANSWERED -> enqueueSetFlag(intent, Flag.ANSWERED)
                PersistentCommandEnqueuer.CLEAR_NEW_MAILS -> enqueueClearNewMails(intent)
                PersistentCommandEnqueuer.EMPTY_FOLDER -> enqueueEmptyFolder(intent)
                PersistentCommandEnqueuer.DELETE_PENDING_HIDDEN -> enqueueDeleteForHiddenMails(intent)
                PersistentCommandEnqueuer.LIST_FOLDERS_AND_REFRESH -> enqueueListFoldersAndRefresh(intent)
                else -> throw OperationQueueException("Unknown operation type")
            }
            // Reached whenever the handler returned without throwing, including when it queued
            // nothing because a folder lookup came back null.
            Timber.w("Queued operation successfully, operation type: $operationType")
        } catch (ex: OperationQueueException) {
            // The extras string is rebuilt for the log and again for the breadcrumb, so a failing
            // call formats it three times in all.
            Timber.e(
                ex,
                "Unable to queue operation, operation type: " +
                        operationType + ", data: " + createIntentExtrasString(intent)
            )
            crashManager.addBreadcrumb(
                GenericBreadcrumb(
                    level = Level.ERROR,
                    message = "Unable to queue operation, operation type: $operationType",
                    category = "Operation Queue",
                    data = mapOf("intent-data" to createIntentExtrasString(intent))
                )
            )
        }
    }

    /**
     * Requires both MESSAGES_IDs and IS_SPAM. Mails are then grouped by account and source folder,
     * and each group gets its own operation.
     */
    private fun enqueueSetSpam(intent: Intent) {
        if (!intent.hasExtra("MESSAGES_IDs") || !intent.hasExtra("IS_SPAM")) {
            throw CommandException(
                "Unable to set spam operation, missing required data " +
                        "in the provided intent"
            )
        }
        val isSpam = intent.getBooleanExtra("IS_SPAM", false)
        val messageIds = intent.getLongArrayExtra("MESSAGES_IDs")
        // The hasExtra check above is what the non-null assertion relies on.
        val splitMessages = splitMessagesByAccountAndFolder(messageIds!!)
        for ((accountId, value) in splitMessages) {
            queueSetSpamPerFolder(value, accountId, isSpam)
        }
    }

    private fun queueSetSpamPerFolder(
        folderMap: Map<Long, List<Mail>>,
        accountId: Long,
        isSpam: Boolean
    ) {
        for ((key, value) in folderMap) {
            // Marking as spam targets the account's spam folder, and unmarking targets its inbox.
            // The folder is looked up again for every source folder in the map.
            val mailFolder: MailFolder?
            mailFolder = if (isSpam) {
                folderRepository.getMailFolder(accountId, FolderTypes.FOLDER_TYPE_SPAM)
            } else {
                folderRepository.getMailFolder(accountId, FolderTypes.FOLDER_TYPE_INBOX)
            }
            // If the account has no folder of the chosen type, that source folder's mails are
            // skipped without any error.
            if (mailFolder != null) {
                val targetFolderId = mailFolder.id
                val messageUids = value
                    .map { it.uid }
                    .toTypedArray()
                // Mails are identified by uid here, not by row id. This differs from the flag and
                // delete operations, which carry row ids.
                val operationData = SetSpamOperationData(
                    sourceFolderId = key,
                    destinationFolderId = targetFolderId,
                    accountId = accountId,
                    mailUids = messageUids,
                    isSpam = isSpam
                )
                queue.addToQueue(factory.createSetSpamOperation(operationData))
            }
        }
    }

    /**
     * Needs both ACCOUNT_UID and FOLDER_ID, and -1 doubles as the "absent" marker for the folder
     * id.
     */
    private fun enqueueClearNewMails(intent: Intent) {
        val accountUid = intent.getStringExtra("ACCOUNT_UID")
        val folderId = intent.getLongExtra("FOLDER_ID", -1L)
        // A folder id of exactly -1 is rejected even if it was actually supplied.
        if (accountUid == null || folderId == -1L) {
            throw CommandException(
                "Unable to set clearNewMails operation, missing " +
                        "required data in the provided intent: (" + accountUid +
                        ", " + folderId + ")"
            )
        }
        val operationData = ClearNewOperationData(
            accountUuId = accountUid,
            sourceFolderId = folderId
        )
        queue.addToQueue(factory.createClearNewOperation(operationData))
    }

    /**
     * One handler serves the SEEN, FLAGGED, FORWARDED and ANSWERED types. Mails are selected by
     * row ids (MESSAGES_IDs or MESSAGE_ID) or by uids plus ACCOUNT_ID. If none of these extras are
     * present, nothing is queued and no exception is raised.
     */
    private fun enqueueSetFlag(intent: Intent, flag: Flag) {
        // NEW_STAR_STATE wins when both extras are present. NEW_UNREAD_STATE is inverted because
        // the flag being set is SEEN. Example: NEW_UNREAD_STATE=true gives flagState=false, which
        // clears SEEN. With neither extra, the flag is set to true.
        val flagState = when {
            intent.hasExtra("NEW_STAR_STATE") -> intent.getBooleanExtra("NEW_STAR_STATE", false)
            intent.hasExtra("NEW_UNREAD_STATE") -> !intent.getBooleanExtra("NEW_UNREAD_STATE", false)
            else -> true
        }
        if (intent.hasExtra("MESSAGES_IDs") || intent.hasExtra("MESSAGE_ID")) {
            // MESSAGES_IDs takes precedence over a single MESSAGE_ID. A null array degrades to an
            // empty one, which leads to an empty split and no operation.
            val messageIds = if (intent.hasExtra("MESSAGES_IDs")) {
                intent.getLongArrayExtra("MESSAGES_IDs") ?: longArrayOf()
            } else {
                longArrayOf(intent.getLongExtra("MESSAGE_ID", 0))
            }

            val splitMessages = splitMessagesByAccountAndFolder(messageIds)
            // Every flag except SEEN is applied to all selected mails. Only SEEN goes through the
            // read-state filter below.
            val isFlagTypeFavorite = !(flag == Flag.SEEN)
            for ((accountId1, messagesMap) in splitMessages) {
                val filteredMessages = mutableListOf<Mail>()
                for ((_, value) in messagesMap) {
                    // For SEEN, a mail is kept when isUnread equals flagState. Example:
                    // flagState=false (mark unread) keeps mails with isUnread=false, the ones
                    // currently read.
                    when {
                        isFlagTypeFavorite -> {
                            filteredMessages.addAll(value)
                        }
                        else -> {
                            // only mails whose read state actually changes
                            filteredMessages.addAll(value.filter { it.isUnread == flagState })
                        }
                    }
                }
                // Folder groups are flattened because one SetFlag operation is queued per account,
                // with FOLDER_ID_INVALID in place of a source folder.
                val mailIds = filteredMessages.map { it.id }
                val data =
                    SetFlagOperationData(FolderTypes.FOLDER_ID_INVALID, accountId1, mailIds, flag, flagState)
                queue.addToQueue(factory.createSetFlagOperation(data))
            }
        } else if (intent.hasExtra("MESSAGES_UIDs") && intent.hasExtra("ACCOUNT_ID")) {
            // Uid path. The account comes from the intent rather than from the mails, and
            // DEFAULT_VALUE is used if the long cannot be read.
            val accountId = intent.getLongExtra("ACCOUNT_ID", PersistentCommandEnqueuer.DEFAULT_VALUE)
            val uids: Array<String> = intent.getStringArrayExtra("MESSAGES_UIDs") ?: emptyArray()

            // Only uids the client resolves to mails contribute ids. Unlike the id path, no
            // read-state filter is applied here, even for SEEN.
            val mailsRetrievedFromRepo: List<Mail> = mailProviderClient.getMails(accountId, uids)
            val mailIds = mailsRetrievedFromRepo.map { it.id }
            val data =
                SetFlagOperationData(FolderTypes.FOLDER_ID_INVALID, accountId, mailIds, flag, flagState)
            queue.addToQueue(factory.createSetFlagOperation(data))
        }
    }

    /**
     * Empties the account folder of the given FOLDER_TYPE, after resolving that type to a concrete
     * folder id.
     */
    private fun enqueueEmptyFolder(intent: Intent) {
        val accountId = intent.getLongExtra("ACCOUNT_ID", PersistentCommandEnqueuer.DEFAULT_VALUE)
        val folderType = intent.getIntExtra("FOLDER_TYPE", FolderTypes.FOLDER_TYPE_UNDEFINED)
        // A missing ACCOUNT_ID or FOLDER_TYPE falls back to the defaults, and the lookup then
        // typically fails, which leads to the exception below.
        val folder = folderRepository.getMailFolder(accountId, folderType)
        if (folder != null) {
            val data = EmptyFolderOperationData(
                accountId = accountId,
                folderType = folderType,
                sourceFolderId = folder.id
            )
            queue.addToQueue(factory.createEmptyFolderOperation(data))
        } else {
            // This exception is the OperationQueueException type that enqueueOperation catches and
            // logs.
            throw OperationQueueException("Unable to queue operation")
        }
    }

    /**
     * Deletes the mails that getSwipedMails returns for FOLDER_ID. EMAIL rows are batched into one
     * grouped delete, and every other message type is deleted one by one.
     */
    private fun enqueueDeleteForHiddenMails(intent: Intent) {
        if (!intent.hasExtra("FOLDER_ID")) {
            throw OperationQueueException("Unable to queue operation")
        }
        val folderId = intent.getLongExtra("FOLDER_ID", -123L)
        // Only these three columns are requested, and MailConverter.parseToList reads the rows
        // from this projection.
        val cursor = mailProviderClient.getSwipedMails(folderId, arrayOf("_id", "mailType", "remote_mail_uid"))
        runAndClose(cursor) { swipedMails ->
            val messagesToDelete = mutableListOf<Long>()
            for (mail in MailConverter.parseToList(swipedMails)) {
                // Rows whose mailType does not parse as EMAIL are treated as the non-mail case.
                if (MessageType.EMAIL == MessageType.fromString(mail.mailType)) {
                    Timber.d("delete hidden mail %s", mail.id)
                    messagesToDelete.add(mail.id)
                } else {
                    Timber.d("delete hidden InboxAd %s", mail.id)
                    // Non-email rows always skip the trash.
                    enqueueDeleteForSingleMail(mail.id, true)
                }
            }
            // Runs even when messagesToDelete is empty. queueDeleteForMails then finds no groups
            // and queues nothing.
            queueDeleteForMails(messagesToDelete.toLongArray())
        }
    }

    /**
     * Queues a folder-list sync for one account. The 0 fallback is never used because ACCOUNT_ID
     * presence is checked first.
     */
    private fun enqueueListFolders(intent: Intent) {
        if (!intent.hasExtra("ACCOUNT_ID")) {
            throw OperationQueueException(
                "Unable to queue refresh folder list operation, missing " +
                        "required data in the provided intent"
            )
        }
        val accountId = intent.getLongExtra("ACCOUNT_ID", 0)
        val operationData = ListFoldersOperationData(FolderTypes.FOLDER_ID_INVALID, accountId)
        queue.addToQueue(factory.createListFolderOperation(operationData))
    }

    /**
     * Like enqueueListFolders, but it also carries the folders to refresh. FOLDER_ID_LIST must be
     * present as a list of ImapFolder, because the result is asserted non-null.
     */
    private fun enqueueListFoldersAndRefresh(intent: Intent) {
        if (!intent.hasExtra("ACCOUNT_ID")) {
            throw OperationQueueException(
                "Unable to queue refresh folder list operation, missing " +
                        "required data in the provided intent"
            )
        }
        val accountId = intent.getLongExtra("ACCOUNT_ID", 0)
        val folders = IntentCompat.getParcelableArrayListExtra(intent, "FOLDER_ID_LIST", Folder.ImapFolder::class.java)!!
            .toList()
        val operationData = ListFoldersAndRefreshOperationData(FolderTypes.FOLDER_ID_INVALID, accountId, folders)
        queue.addToQueue(factory.createListFolderAndRefreshOperation(operationData))
    }

    /**
     * Refreshes one folder. Both ACCOUNT_ID and a parcelable FOLDER are required, and the folder
     * must not be the invalid placeholder. Marked internal, unlike the other handlers, so it can
     * be called from outside the class within the same module.
     */
    @Suppress("DEPRECATION")
    internal fun enqueueRefresh(intent: Intent) {
        if (!intent.hasExtra("ACCOUNT_ID") ||
            !intent.hasExtra("FOLDER")
        ) {
            throw OperationQueueException(
                "Unable to queue refresh folder operation, missing " +
                        "required data in the provided intent"
            )
        }
        val accountId = intent.getLongExtra("ACCOUNT_ID", 0)
        // A FOLDER extra that cannot be read as Folder becomes InvalidFolder, so it is rejected by
        // the check that follows instead of causing a null crash.
        val folder =
            intent.getParcelableExtra<Folder>("FOLDER")
                ?: Folder.InvalidFolder

        if (folder.isInvalidFolder) {
            throw OperationQueueException("Operation ignored the provided FOLDER_ID can't be refreshed by this operation")
        }
        // isVirtual is passed through so the operation can tell virtual folders apart from real
        // ones.
        val operationData = RefreshFolderOperationData(
            sourceFolderId = folder.folderId,
            accountId = accountId,
            isVirtual = folder.isVirtual
        )
        queue.addToQueue(factory.createRefreshFolderOperation(operationData))
    }

    /**
     * Moves mails to TARGET_FOLDER_ID by row ids (grouped by account and folder) or by uids plus
     * ACCOUNT_ID. Row ids take precedence, and any other combination throws.
     */
    private fun enqueueMove(intent: Intent) {
        when {
            intent.hasExtra("MESSAGES_IDs") && intent.hasExtra("TARGET_FOLDER_ID") -> {
                val messageIds = intent.getLongArrayExtra("MESSAGES_IDs")
                val splitMessages = splitMessagesByAccountAndFolder(messageIds ?: longArrayOf())

                for ((accountId, messagesMap) in splitMessages) {
                    enqueueMovePerFolder(messagesMap, intent, accountId)
                }
            }
            // In the uid branch, all mails are treated as coming from the folder in FOLDER_ID,
            // whatever folder each mail row actually records.
            intent.hasExtra("MESSAGES_UIDs") && intent.hasExtra("TARGET_FOLDER_ID") &&
                    intent.hasExtra("ACCOUNT_ID") -> {
                val accountId = intent.getLongExtra("ACCOUNT_ID", PersistentCommandEnqueuer.DEFAULT_VALUE)
                val sourFolder = intent.getLongExtra("FOLDER_ID", -123L)
                val uids: Array<String> = intent.getStringArrayExtra("MESSAGES_UIDs") ?: emptyArray()
                // A single-entry map reuses enqueueMovePerFolder, which expects the same
                // source-folder-to-mails shape the id path produces.
                val messageIdsToSourFolder: Map<Long, List<Mail>> =
                    mapOf(sourFolder to mailProviderClient.getMails(accountId, uids))
                enqueueMovePerFolder(messageIdsToSourFolder, intent, accountId)
            }
            else -> {
                throw OperationQueueException("Unable to queue operation")
            }
        }
    }

    /**
     * Queues one move per source folder. The target is looked up as an ImapFolder from
     * TARGET_FOLDER_ID on every iteration.
     */
    private fun enqueueMovePerFolder(
        folderMap: Map<Long, List<Mail>>,
        intent: Intent,
        accountId: Long
    ) {
        for ((sourFoldId, value) in folderMap) {
            val messageUids = value.map { it.uid }
            val targetMailFolder =
                folderRepository.getMailFolder(Folder.ImapFolder(
                    intent.getLongExtra(
                        "TARGET_FOLDER_ID",
                        -123L
                    )))
            // Groups whose source folder already equals the target are skipped, as are all groups
            // when the target cannot be resolved. Example: moving mails from folder 10 into folder
            // 10 queues nothing.
            if (targetMailFolder != null && targetMailFolder.id != sourFoldId) {
                val operationData = MoveMailsOperationData(
                    sourceFolderId = sourFoldId,
                    destinationFolderId = targetMailFolder.id,
                    accountId = accountId,
                    mailUids = messageUids
                )
                queue.addToQueue(factory.createMoveMailsOperation(operationData))
            }
        }
    }

    /**
     * Chooses the delete path by which extras are present, in this order: MESSAGES_IDs, then
     * MESSAGES_UIDs with ACCOUNT_ID, then MESSAGE_ID.
     */
    private fun enqueueDelete(intent: Intent) {
        when {
            // The batch paths decide between the trash and permanent deletion per source folder,
            // so SKIP_MOVE_TO_TRASH is only read on the single-mail path.
            intent.hasExtra("MESSAGES_IDs") -> {
                val messageIds = intent.getLongArrayExtra("MESSAGES_IDs")
                queueDeleteForMails(messageIds ?: longArrayOf())
            }
            intent.hasExtra("MESSAGES_UIDs") && intent.hasExtra("ACCOUNT_ID") -> {
                val accountId = intent.getLongExtra("ACCOUNT_ID", PersistentCommandEnqueuer.DEFAULT_VALUE)
                val messageUids: Array<String> = intent.getStringArrayExtra("MESSAGES_UIDs") ?: emptyArray()
                queueDeleteForMails(accountId, messageUids)
            }
            intent.hasExtra("MESSAGE_ID") -> {
                val messageId = intent.getLongExtra("MESSAGE_ID", -123L)
                val skipMoveToTrash = intent.getBooleanExtra("SKIP_MOVE_TO_TRASH", false)
                enqueueDeleteForSingleMail(messageId, skipMoveToTrash)
            }
            else -> {
                throw CommandException("Unable to enqueue delete, required params not provided")
            }
        }
    }

    /**
     * Deletes one mail by row id. Source folder and account are taken from the mail itself, and
     * the destination is always the account's trash folder.
     */
    private fun enqueueDeleteForSingleMail(messageId: Long, skipMoveToTrash: Boolean) {
        // The extended lookup is tried first and the plain lookup is the fallback. If both return
        // null, nothing is queued.
        val mail = mailProviderClient.getMailExtended(messageId) ?: mailProviderClient.getMail(messageId)
        if (mail != null) {
            val messageFolder = mail.folderId
            val accountId = mail.accountId

            // Resolved even when skipMoveToTrash is true. Without a trash folder, nothing is
            // queued, regardless of that flag.
            val mailFolder = folderRepository.getMailFolder(accountId, FolderTypes.FOLDER_TYPE_TRASH)

            if (mailFolder != null) {
                val operationData = DeleteMailsOperationData(
                    sourceFolderId = messageFolder,
                    destinationFolderId = mailFolder.id,
                    accountId = accountId,
                    mailIds = listOf(messageId),
                    skipTrashFolder = skipMoveToTrash
                )
                queue.addToQueue(factory.createDeleteMailOperation(operationData))
            }
        }
    }

    /**
     * Row-id delete. Mails are grouped by account and then by source folder, and each group
     * becomes one delete operation.
     */
    private fun queueDeleteForMails(messageIds: LongArray) {
        val splitMessages = splitMessagesByAccountAndFolder(messageIds)

        for ((accountId, folderMap) in splitMessages) {
            for ((currentFolderId, value) in folderMap) {
                // The current folder is resolved by id to read its type. An unresolved folder
                // gives a null type and takes the move-to-trash branch.
                val currentFolder = folderRepository.getMailFolder(Folder.ImapFolder(currentFolderId))
                // mails already in spam or trash are deleted for good
                if (currentFolder?.type == FolderTypes.FOLDER_TYPE_SPAM || currentFolder?.type == FolderTypes.FOLDER_TYPE_TRASH) {
                    val mailIds = value.map { it.id }
                    // Permanent delete: no destination folder, and skipTrashFolder is set.
                    val dos = DeleteMailsOperationData(
                        sourceFolderId = currentFolderId,
                        destinationFolderId = MailOperationData.NO_FOLDER,
                        accountId = accountId,
                        mailIds = mailIds,
                        skipTrashFolder = true
                    )
                    queue.addToQueue(factory.createDeleteMailOperation(dos))
                } else {
                    // Move to trash. If the account has no trash folder, this group is dropped
                    // without any error.
                    val trashFolder = folderRepository.getMailFolder(accountId, FolderTypes.FOLDER_TYPE_TRASH)
                    if (trashFolder != null) {
                        val targetFolderId = trashFolder.id
                        val mailIds = value.map { it.id }
                        val dos = DeleteMailsOperationData(
                            sourceFolderId = currentFolderId,
                            destinationFolderId = targetFolderId,
                            accountId = accountId,
                            mailIds = mailIds,
                            skipTrashFolder = false
                        )

                        queue.addToQueue(factory.createDeleteMailOperation(dos))
                    }
                }
            }
        }
    }

    /**
     * Uid variant of the batch delete for a single account given by the intent. Grouping is by
     * folder only, and the per-folder rule matches the row-id version.
     */
    private fun queueDeleteForMails(accountId: Long, messageUids: Array<String>) {
        val folders = groupMessagesByFolder(accountId, messageUids)

        for ((currentFolderId, value) in folders) {
            // Mail rows whose folder no longer resolves fall through to the trash branch, as in
            // the row-id version.
            val currentFolder = folderRepository.getMailFolder(Folder.ImapFolder(currentFolderId))

            // mails already in spam or trash are deleted for good
            if (currentFolder?.type == FolderTypes.FOLDER_TYPE_SPAM || currentFolder?.type == FolderTypes.FOLDER_TYPE_TRASH) {
                val messageIds = value.map { it.id }
                val deleteMailOperationData = DeleteMailsOperationData(
                    sourceFolderId = currentFolderId,
                    destinationFolderId = MailOperationData.NO_FOLDER,
                    accountId = accountId,
                    mailIds = messageIds,
                    skipTrashFolder = true
                )

                queue.addToQueue(factory.createDeleteMailOperation(deleteMailOperationData))
            } else {
                val trashFolder = folderRepository.getMailFolder(accountId, FolderTypes.FOLDER_TYPE_TRASH)
                if (trashFolder != null) {
                    val targetFolderId = trashFolder.id
                    val messageIds = value.map { it.id }

                    val deleteMailOperationData = DeleteMailsOperationData(
                        sourceFolderId = currentFolderId,
                        destinationFolderId = targetFolderId,
                        accountId = accountId,
                        mailIds = messageIds,
                        skipTrashFolder = false
                    )

                    queue.addToQueue(
                        factory.createDeleteMailOperation(
                            deleteMailOperationData
                        )
                    )
                }
            }
        }
    }

    /**
     * Loads the mails for the account's uids and groups them by the folder each mail row records.
     * Uids the client does not return are absent from the result.
     */
    private fun groupMessagesByFolder(
        accountId: Long,
        messageUids: Array<String>
    ): Map<Long, List<Mail>> {
        val messages = mailProviderClient.getMails(accountId, messageUids)
        return messages.groupBy { it.folderId }
    }

    /**
     * Builds an account → folder → mails map. Example: ids 1 and 2 in account 7 folder 10 and id 3
     * in account 7 folder 11 give {7: {10: [m1, m2], 11: [m3]}}. Kotlin groupBy keeps first-seen
     * key order.
     */
    private fun splitMessagesByAccountAndFolder(messageIds: LongArray): Map<Long, Map<Long, List<Mail>>> {
        // The second argument lists the columns the grouping below reads, account_id and folderId.
        val messages = mailProviderClient.getMailsExtended(messageIds, "account_id,folderId")

        return messages
            .groupBy {
                it.accountId
            }
            .mapValues { accountGroup ->
                accountGroup.value.groupBy { it.folderId }
            }
    }

    /**
     * Runs the block only for a non-null cursor, so a null cursor silently does nothing. The
     * finally clause closes the cursor even if the block throws.
     */
    private fun runAndClose(cursor: Cursor?, runnable: (Cursor) -> Unit) {
        if (cursor != null) {
            try {
                runnable(cursor)
            } finally {
                Io.closeQuietly(cursor)
            }
        }
    }

    /**
     * Formats all intent extras for logs and breadcrumbs. Example: ACCOUNT_ID=5L gives
     * "(ACCOUNT_ID : 5 - java.lang.Long), ", and every entry keeps the trailing separator.
     */
    @Suppress("DEPRECATION")
    private fun createIntentExtrasString(intent: Intent): String {
        // An Intent without extras yields an empty string rather than failing.
        val extras = intent.extras ?: return ""
        val extrasValuesStringBuilder = StringBuilder()
        for (key in extras.keySet()) {
            // Untyped Bundle access, which is deprecated and therefore suppressed above. Null
            // values are left out of the output entirely.
            val value = extras[key]
            if (value != null) {
                val valueTypeName = value::class.java.name
                extrasValuesStringBuilder.append("($key : $value - $valueTypeName), ")
            }
        }
        return extrasValuesStringBuilder.toString()
    }
}
