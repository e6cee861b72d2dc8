/*
 * Deletes a non-empty list of messages on the server, either permanently or by moving them to
 * trash, and mirrors a move in the local mail database. The constructor injects dependencies and
 * rejects an empty uid list. doCommand obtains a communicator for the account and picks the path
 * by moveToTrash. The trash path sends one batch update and reads per-status uid lists from the
 * reply. It deletes locally the uids listed under 404 and moves the rest to the trash folder in
 * one transaction. A RequestException is passed to NetworkCommandHelper, and the command then
 * returns SUCCESS.
 */
package com.meltarix.portal.commands.mail.rest;

import androidx.annotation.VisibleForTesting;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.mail.mailsync.exception.QueueException;
import com.meltarix.portal.commands.NetworkCommandHelper;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.helper.ConversionHelper;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.network.MailCommunicator;
import com.meltarix.portal.network.MailCommunicatorProvider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.text.Charsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class DeleteMessagesCommand implements Command<CommandResult> {
    @Inject
    MailRepository mailRepository;
    @Inject
    MailCommunicatorProvider mailCommunicatorProvider;

    private final Account account;
    private final List<String> messageUids;
    private final boolean moveToTrash;

    public DeleteMessagesCommand(Account account, List<String> messageUids, boolean moveToTrash) throws CommandException {
        ComponentProvider.getApplicationComponent().inject(this);
        // Empty lists are rejected before any field is assigned, so a constructed command always
        // holds at least one uid.
        if (messageUids.isEmpty()) {
            throw new QueueException("mailIds cannot be empty or null", true);
        }
        this.account = account;
        this.messageUids = messageUids;
        this.moveToTrash = moveToTrash;
    }

    @Override
    public CommandResult doCommand() throws CommandException {
        // Obtained outside the try, so a failure here does not reach the RequestException catch
        // below.
        MailCommunicator mailCommunicator = mailCommunicatorProvider.getMailCommunicator(account.toAccountId());

        try {
            if (moveToTrash) {
                return moveMessagesToTrash(mailCommunicator);
            }
            return deleteMessages(mailCommunicator);
        } catch (RequestException e) {
            NetworkCommandHelper.handleRequestException(e);
            return CommandResult.SUCCESS;
        }
    }

    @VisibleForTesting
    private CommandResult deleteMessages(MailCommunicator mailCommunicator) throws QueueException, RequestException {
        // moveToTrash is always false at this point, since doCommand only calls this method when
        // the flag is unset.
        int response = mailCommunicator.deleteMessages(messageUids, moveToTrash)
                .code();

        // Only status 204 counts as success; any other code, including 200, throws a
        // QueueException.
        if (response == 204) {
            return CommandResult.SUCCESS;
        } else {
            throw new QueueException("Failed to delete mails", true);
        }
    }

    @VisibleForTesting
    private CommandResult moveMessagesToTrash(MailCommunicator mailCommunicator) throws QueueException, RequestException {
        try {
            RequestBody body = RequestBody.create(
                    MediaType.parse("application/vnd.ui.trinity.message.batchupdate-v2+json"),
                    generateJson().getBytes(Charsets.UTF_8));
            // This sends the batch update once and checks its response.
            Response<ResponseBody> response = mailCommunicator.setFlagOnMessages(body);

            // Both status 200 and a present body are required before the reply is parsed.
            if (response.code() == 200 && response.body() != null) {
                // The handler groups mail uids by status code, and only the 404 group is inspected
                // here.
                Map<Integer, List<String>> handleResponse = new MailBatchResponseHandler().handleResponseBody(response.body());
                List<String> notDeletedIds = handleResponse.get(404);
                // With uids [a, b, c] and a 404 group of [b], b is deleted locally, a and c are
                // moved to trash, and PARTIAL_SUCCESS is returned.
                boolean success = notDeletedIds == null || notDeletedIds.isEmpty();

                // On partial failure, the 404 ids are deleted locally and the rest are moved to
                // trash.
                if (!success) {
                    mailRepository.deleteMailsByRemoteUids(notDeletedIds);
                    // Copies the list so that removeAll does not alter the command's own uid list.
                    List<String> movedIds = new ArrayList<>(messageUids);
                    movedIds.removeAll(notDeletedIds);
                    moveMessagesToTrashInDb(account, movedIds.toArray(new String[0]));
                } else {
                    moveMessagesToTrashInDb(account, messageUids.toArray(new String[0]));
                }

                return success ? CommandResult.SUCCESS : CommandResult.PARTIAL_SUCCESS;
            } else {
                throw new QueueException("Failed to delete mails", true);
            }
        } catch (JSONException e) {
            // JSON and I/O failures are both wrapped as QueueException with the same true flag as
            // the other failures.
            throw new QueueException("Failed to move mails to thrash", true, e);
        } catch (IOException e) {
            throw new QueueException(e.getMessage(), true, e);
        }
    }

    /**
     * For uids [a, b] this yields {"folderType":"TRASH","flagged":false,"mailURIs":["a","b"]}.
     */
    private String generateJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("folderType", "TRASH");
        jsonObject.put("flagged", false);
        jsonObject.put("mailURIs", new JSONArray(messageUids));
        return jsonObject.toString();
    }

    /**
     * Resolves the trash folder id from the account's trash folder name. It then clears the
     * starred state and moves the messages in one transaction, so both changes apply together.
     */
    private void moveMessagesToTrashInDb(final Account account, String[] messageUris) {
        ConversionHelper conversionHelper = ConversionHelper.getInstance();

        final long trashCanFolderId = conversionHelper.getFolderIdByPath(account.getUuid(),
                account.getTrashFolderName());
        mailRepository.runInTransaction(() -> {
            mailRepository.updateMailStarredState(account.getUuid(), messageUris, false);
            mailRepository.moveMessages(account.getUuid(), messageUris, new Folder.ImapFolder(trashCanFolderId));
        });
    }
}
