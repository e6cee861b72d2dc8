/*
 * Turns user mail actions such as deleting, flagging, moving and folder listing into Intents whose
 * extras carry a command code and its arguments, and hands each one to
 * OperationEnqueuer.enqueueOperation with an operation type. Each public method supplies a lambda
 * that fills a fresh Intent. One of three private enqueueCommand overloads then builds and
 * enqueues that intent inside a call to RxCommandExecutor.execute. The account-id overload first
 * checks that Preferences knows the account and enqueues nothing otherwise, the Set overload
 * converts the ids to a long[] first, and the bare overload does neither. The public constants are
 * the extra keys and command codes that any reader of these intents must share.
 */
package com.meltarix.portal.service;

import android.content.Intent;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.types.FolderTypes;
import com.meltarix.portal.helper.PrimitivesUtils;
import com.meltarix.portal.model.Folder;

import dagger.Reusable;

import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

/**
 * Builds command intents and hands them to the {@link OperationEnqueuer} through the {@link RxCommandExecutor}.
 */
@Reusable
public class PersistentCommandEnqueuer {
    /**
     * Value that lastCommandInfo is reset to, so lastCommandEquals(NO_COMMAND) is true after
     * resetLastCommandInfo().
     */
    public static final int NO_COMMAND = -1;
    /**
     * Extra keys: builders write their command code under COMMAND and their arguments under the
     * keys below, so code reading the intent must use the same strings.
     */
    public static final String COMMAND = "COMMAND";
    public static final String MESSAGES_IDS = "MESSAGES_IDs";
    public static final String MESSAGES_UIDS = "MESSAGES_UIDs";
    public static final String MESSAGE_ID = "MESSAGE_ID";

    public static final String IS_SPAM = "IS_SPAM";
    public static final String NEW_UNREAD_STATE = "NEW_UNREAD_STATE";
    public static final String FOLDER_ID = "FOLDER_ID";
    public static final String FOLDER_NAME = "FOLDER_NAME";
    public static final String FOLDER = "FOLDER";
    public static final String SKIP_MOVE_TO_TRASH = "SKIP_MOVE_TO_TRASH";
    public static final String NEW_STAR_STATE = "NEW_STAR_STATE";
    public static final String TARGET_FOLDER_ID = "TARGET_FOLDER_ID";
    public static final String ACCOUNT_ID = "ACCOUNT_ID";
    public static final String FOLDER_TYPE = "FOLDER_TYPE";
    public static final String FOLDER_ID_LIST = "FOLDER_ID_LIST";
    public static final String IS_REFRESH_REMOTE = "IS_REFRESH_REMOTE";

    public static final String ACCOUNT_UID = "ACCOUNT_UID";
    /**
     * Sentinel account id; UserActionServiceHelper.accountEntered returns without touching any
     * account when it receives this value.
     */
    public static final long DEFAULT_VALUE = -123;

    /**
     * Command codes: builders write one of these to COMMAND and pass the same code as the
     * operation type to enqueueOperation.
     */
    public static final int TOGGLE_STAR = 6;
    public static final int SET_SPAM = 7;
    public static final int MOVE_MESSAGES = 8;
    public static final int CLEAR_NEW_MAILS = 33;
    public static final int DELETE_MESSAGE = 3;
    public static final int SET_UNREAD = 4;
    /**
     * Only consulted by the account-id enqueueCommand, whose error handler logs failures just for
     * this command type.
     */
    public static final int DELETE_PENDING_HIDDEN = 38;
    public static final int EMPTY_FOLDER = 39;
    public static final int PROCESS_PENDING_COMMANDS = 25;
    public static final int SET_ANSWERED = 32;
    public static final int SET_FORWARDED = 31;
    public static final int LIST_FOLDERS = 21;
    public static final int REFRESH_FOLDER = 80;
    public static final int LIST_FOLDERS_AND_REFRESH = 81;

    private final OperationEnqueuer operationEnqueuer;
    private final RxCommandExecutor rxCommandExecutor;
    private final Preferences preferences;
    /**
     * Compared by lastCommandEquals and set back to NO_COMMAND by resetLastCommandInfo.
     */
    private int lastCommandInfo = -1;

    public PersistentCommandEnqueuer(Preferences preferences,
            RxCommandExecutor rxCommandExecutor,
            OperationEnqueuer operationEnqueuer) {
        this.preferences = preferences;
        this.rxCommandExecutor = rxCommandExecutor;
        this.operationEnqueuer = operationEnqueuer;
    }

    /**
     * @param lastCommand the command to compare with.
     * @return {@code true} when the given command equals the last stored command info.
     */
    public boolean lastCommandEquals(final int lastCommand) {
        return lastCommandInfo == lastCommand;
    }

    public void resetLastCommandInfo() {
        this.lastCommandInfo = NO_COMMAND;
    }

    /**
     * Deletes with skipMoveToTrash false.
     */
    public void deleteMessageById(final long accountId, final long messageId) {
        this.deleteMessageById(accountId, messageId, false);
    }

    /**
     * The single-message delete stores one long under MESSAGE_ID, unlike the Set overload, which
     * stores a long[] under MESSAGES_IDS.
     */
    public void deleteMessageById(final long accountId, final long messageId, final boolean skipMoveToTrash) {
        enqueueCommand(accountId, DELETE_MESSAGE, intent -> {
            intent.putExtra(COMMAND, DELETE_MESSAGE);
            intent.putExtra(MESSAGE_ID, messageId);
            intent.putExtra(SKIP_MOVE_TO_TRASH, skipMoveToTrash);
            return intent;
        });
    }

    /**
     * The uid-based delete also adds ACCOUNT_ID, which the id-based delete forms do not.
     */
    public void deleteMessageByUId(final long accountId, final String[] messageUids) {
        enqueueCommand(accountId, DELETE_MESSAGE, intent -> {
            intent.putExtra(COMMAND, DELETE_MESSAGE);
            intent.putExtra(MESSAGES_UIDS, messageUids);
            intent.putExtra(ACCOUNT_ID, accountId);
            return intent;
        });
    }

    /**
     * No account lookup happens on this path; every id in the set is enqueued under one
     * DELETE_MESSAGE command.
     */
    public void deleteMessageById(final Set<Long> mailIdsSet) {
        enqueueCommand(mailIdsSet, DELETE_MESSAGE, (intent, mailsIds) -> {
            intent.putExtra(COMMAND, DELETE_MESSAGE);
            intent.putExtra(MESSAGES_IDS, mailsIds);
            return intent;
        });
    }

    public void toggleUnread(final long accountId, final long mailId, final boolean newUnreadState) {
        enqueueCommand(accountId, SET_UNREAD, intent -> {
            intent.putExtra(COMMAND, SET_UNREAD);
            // The single id is wrapped in a one-element array so the extra has the same long[]
            // shape as the batch overload's.
            intent.putExtra(MESSAGES_IDS, new long[]{mailId});

            intent.putExtra(NEW_UNREAD_STATE, newUnreadState);
            return intent;
        });
    }

    /**
     * The parameter is a set of mail ids, turned into a long[] before the lambda sees it.
     */
    public void toggleUnread(Set<Long> accountIdMailIdsMap, final boolean newUnreadState) {
        enqueueCommand(accountIdMailIdsMap, SET_UNREAD, (intent, mailsIds) -> {
            intent.putExtra(COMMAND, SET_UNREAD);
            intent.putExtra(MESSAGES_IDS, mailsIds);
            intent.putExtra(NEW_UNREAD_STATE, newUnreadState);
            return intent;
        });
    }

    public void toggleStar(Set<Long> accountIdMailIdsMap, final boolean newStarState) {
        enqueueCommand(accountIdMailIdsMap, TOGGLE_STAR, (intent, mailsIds) -> {
            intent.putExtra(COMMAND, TOGGLE_STAR);
            intent.putExtra(MESSAGES_IDS, mailsIds);
            intent.putExtra(NEW_STAR_STATE, newStarState);
            return intent;
        });
    }

    public void toggleStar(final long accountId, final long mailId, final boolean newStarState) {
        enqueueCommand(accountId, TOGGLE_STAR, intent -> {
            intent.putExtra(COMMAND, TOGGLE_STAR);
            intent.putExtra(MESSAGES_IDS, new long[]{mailId});
            intent.putExtra(NEW_STAR_STATE, newStarState);
            return intent;
        });
    }

    /**
     * Uids go under MESSAGES_UIDS; unlike moveMessagesByUid, no ACCOUNT_ID extra is added.
     */
    public void toggleStarByMailUid(final long accountId, final String[] mailUids, final boolean newStarState) {
        enqueueCommand(accountId, TOGGLE_STAR, intent -> {
            intent.putExtra(COMMAND, TOGGLE_STAR);
            intent.putExtra(MESSAGES_UIDS, mailUids);
            intent.putExtra(NEW_STAR_STATE, newStarState);
            return intent;
        });
    }

    public void setSpam(Set<Long> accountIdMailIdsMap, final boolean spam) {
        enqueueCommand(accountIdMailIdsMap, SET_SPAM, (intent, mailsIds) -> {
            intent.putExtra(COMMAND, SET_SPAM);
            intent.putExtra(MESSAGES_IDS, mailsIds);
            intent.putExtra(IS_SPAM, spam);
            return intent;
        });
    }

    public void setSpam(final long accountId, final long mailId, final boolean spam) {
        enqueueCommand(accountId, SET_SPAM, intent -> {
            intent.putExtra(COMMAND, SET_SPAM);
            intent.putExtra(MESSAGES_IDS, new long[]{mailId});
            intent.putExtra(IS_SPAM, spam);
            return intent;
        });
    }

    public void clearNewMails(final long accountId, final long virtualFolderId) {
        enqueueCommand(accountId, CLEAR_NEW_MAILS, intent -> {
            // If this lookup returns null, no extras are written, yet the empty intent is still
            // returned and enqueued as CLEAR_NEW_MAILS.
            final Account account = preferences.getAccount(accountId);
            if (account != null) {
                intent.putExtra(COMMAND, CLEAR_NEW_MAILS);
                // The account is identified here by its uuid rather than by ACCOUNT_ID.
                intent.putExtra(ACCOUNT_UID, account.getUuid());
                intent.putExtra(FOLDER_ID, virtualFolderId);
            }
            return intent;
        });
    }

    public void moveMessages(Set<Long> accountIdMailIdsMap, final long targetFolderId) {
        // A null or empty set, or a target equal to the unified inbox id, is rejected with a
        // warning and nothing is enqueued.
        if (accountIdMailIdsMap == null || accountIdMailIdsMap.isEmpty() ||
                targetFolderId == FolderTypes.UNIFIED_INBOX_FOLDER_ID) {
            Timber.w("move selected messages failed, incorrect parameters");
            return;
        }
        enqueueCommand(accountIdMailIdsMap, MOVE_MESSAGES, (intent, mailsIds) -> {
            intent.putExtra(COMMAND, MOVE_MESSAGES);
            intent.putExtra(TARGET_FOLDER_ID, targetFolderId);
            intent.putExtra(MESSAGES_IDS, mailsIds);
            return intent;
        });
    }

    public void moveMessagesByUid(final long accountId, String[] mailUids, final long targetFolderId) {
        // Only a null uid array is rejected; an empty array is still enqueued.
        if (mailUids == null || targetFolderId == FolderTypes.UNIFIED_INBOX_FOLDER_ID) {
            Timber.w("move selected messages failed, incorrect parameters");
            return;
        }
        enqueueCommand(accountId, MOVE_MESSAGES, intent -> {
            intent.putExtra(COMMAND, MOVE_MESSAGES);
            intent.putExtra(ACCOUNT_ID, accountId);
            intent.putExtra(TARGET_FOLDER_ID, targetFolderId);
            intent.putExtra(MESSAGES_UIDS, mailUids);
            return intent;
        });
    }

    public void emptyFolder(final long accountId, final int folderType) {
        enqueueCommand(accountId, EMPTY_FOLDER, intent -> {
            intent.putExtra(COMMAND, EMPTY_FOLDER);
            intent.putExtra(ACCOUNT_ID, accountId);
            intent.putExtra(FOLDER_TYPE, folderType);
            return intent;
        });
    }

    /**
     * Uses the overload without an account check, so the uid is passed through exactly as given.
     */
    public void processPendingCommands(final String accountUid) {
        enqueueCommand(intent -> {
            intent.putExtra(COMMAND, PROCESS_PENDING_COMMANDS);
            intent.putExtra(ACCOUNT_UID, accountUid);
            return intent;
        });
    }

    public void markMailAsAnswered(final long accountId, final long messageId) {
        enqueueCommand(accountId, SET_ANSWERED, intent -> {
            intent.putExtra(COMMAND, SET_ANSWERED);
            intent.putExtra(MESSAGE_ID, messageId);
            return intent;
        });
    }

    public void markMailAsForwarded(final long accountId, final long messageId) {
        enqueueCommand(accountId, SET_FORWARDED, intent -> {
            intent.putExtra(COMMAND, SET_FORWARDED);
            intent.putExtra(MESSAGE_ID, messageId);
            return intent;
        });
    }

    /**
     * Lists the folders in the given account.
     *
     * @param accountId     The {@code Id} of the account of which to get folder list.
     * @param refreshRemote whether the folder list should be refreshed remotely or not.
     */
    public void listFolders(final long accountId, final boolean refreshRemote) {
        enqueueCommand(accountId, LIST_FOLDERS, intent -> {
            intent.putExtra(COMMAND, LIST_FOLDERS);
            intent.putExtra(ACCOUNT_ID, accountId);
            intent.putExtra(IS_REFRESH_REMOTE, refreshRemote);
            return intent;
        });
    }

    public void listFoldersAndRefresh(final long accountId, final boolean refreshRemote,
            final List<Folder.ImapFolder> folders) {
        enqueueCommand(accountId, LIST_FOLDERS_AND_REFRESH, intent -> {
            intent.putExtra(COMMAND, LIST_FOLDERS_AND_REFRESH);
            intent.putExtra(ACCOUNT_ID, accountId);
            intent.putExtra(IS_REFRESH_REMOTE, refreshRemote);
            // The copy gives the extra a Serializable ArrayList, since the List interface matches
            // no putExtra overload; a null list throws here, inside the executed action.
            intent.putExtra(FOLDER_ID_LIST, new ArrayList<>(folders));
            return intent;
        });
    }

    public void refreshFolder(final long accountId, final Folder folder) {
        enqueueCommand(accountId, REFRESH_FOLDER, intent -> {
            intent.putExtra(COMMAND, REFRESH_FOLDER);
            intent.putExtra(ACCOUNT_ID, accountId);
            intent.putExtra(FOLDER, folder);
            return intent;
        });
    }

    /**
     * Runs without any account lookup and always enqueues with type PROCESS_PENDING_COMMANDS,
     * whatever the listener writes.
     */
    private void enqueueCommand(final OnCommandIntentCreatedListener listener) {
        rxCommandExecutor.execute(() -> {
            Intent intent = new Intent();
            intent = listener.onCommandIntentCreated(intent);
            operationEnqueuer.enqueueOperation(intent, PROCESS_PENDING_COMMANDS);
        });
    }

    /**
     * No account lookup and no error handler are given for this form; both the conversion and the
     * enqueueing run inside the executed action.
     */
    private void enqueueCommand(final Set<Long> mailIdsSet, final int commandType,
            OnCommandIntentCreatedWithIdsListener listener) {
        rxCommandExecutor.execute(() -> {
            long[] primitiveMailIds = PrimitivesUtils.toPrimitiveArray(mailIdsSet);
            enqueueInNewQueue(commandType, listener, primitiveMailIds);
        });
    }

    /**
     * Builds a fresh Intent, lets the listener fill it with the ids, and enqueues the returned
     * intent under commandType.
     */
    private void enqueueInNewQueue(int commandType, OnCommandIntentCreatedWithIdsListener listener,
            long[] mailIds) {
        Intent intent = new Intent();
        intent = listener.onCommandIntentCreatedWithIds(intent, mailIds);
        operationEnqueuer.enqueueOperation(intent, commandType);
    }

    private void enqueueCommand(final long accountId, final int commandType,
            final OnCommandIntentCreatedListener listener) {
        rxCommandExecutor.execute(() -> {
            // A missing account skips the command without any log.
            if (preferences.getAccount(accountId) != null) {
                Intent intent = new Intent();
                intent = listener.onCommandIntentCreated(intent);
                operationEnqueuer.enqueueOperation(intent, commandType);
            }
        }, Functions.EMPTY_ACTION, throwable -> {
            if (commandType == DELETE_PENDING_HIDDEN) {
                Timber.e(throwable, "Deletion of hidden mails failed");
            }
        });
    }

    /**
     * Receives a fresh Intent and returns the one to enqueue, which every builder above returns as
     * the same object with extras added.
     */
    interface OnCommandIntentCreatedListener {
        Intent onCommandIntentCreated(Intent intent);
    }

    /**
     * Same contract as above, with the mail ids already converted to a primitive array.
     */
    interface OnCommandIntentCreatedWithIdsListener {
        Intent onCommandIntentCreatedWithIds(Intent intent, long[] mailIds);
    }
}
