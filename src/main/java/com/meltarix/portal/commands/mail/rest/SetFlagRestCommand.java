/*
 * Sets or clears one flag on a batch of an account's remote messages in a single REST call, and
 * reports whether some of those messages are gone on the server. generateJson builds the request
 * from the flag and the message UIDs, and doCommand posts it through the account's communicator.
 * The response is then split by per-message status code. Messages reported with 404 are deleted
 * from the local repository and the result becomes PARTIAL_SUCCESS; otherwise a successful call
 * yields SUCCESS. Failures become a QueueException with its flag set to true.
 */
package com.meltarix.portal.commands.mail.rest;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException;
import com.meltarix.portal.android.mail.mailsync.exception.QueueException;
import com.meltarix.portal.commands.NetworkCommandHelper;
import com.meltarix.portal.core.Flag;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicator;
import com.meltarix.portal.network.MailCommunicatorProvider;

import java.io.IOException;
import java.util.Arrays;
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

public class SetFlagRestCommand implements Command<CommandResult> {

    private final List<String> messageUids;
    private final Flag flag;
    private final boolean isFlagged;
    private final String accountUuid;

    @Inject
    MailCommunicatorProvider mailCommunicatorProvider;
    @Inject
    MailRepository mailRepository;

    public SetFlagRestCommand(final String accountUuid, final String[] messageUids, final Flag flag, final boolean isFlagged) {
        ComponentProvider.getApplicationComponent().inject(this);
        this.isFlagged = isFlagged;
        this.accountUuid = accountUuid;
        // Arrays.asList wraps the array without copying it, so later changes to the caller's array
        // show up in the request.
        this.messageUids = Arrays.asList(messageUids);
        this.flag = flag;
    }

    @NonNull
    @Override
    public CommandResult doCommand() throws CommandException {
        try {
            MailCommunicator communicator = getCommunicator(accountUuid);

            RequestBody body = RequestBody.create(generateJson().getBytes(Charsets.UTF_8), MediaType.parse("application/vnd.ui.trinity.message.batchupdate-v2+json"));
            Response<ResponseBody> response = communicator.setFlagOnMessages(body);
            ResponseBody bodyReceived = response.body();

            // A 200 with no body falls to the else branch and is treated as a failure, like any
            // other status.
            if (response.code() == 200 && bodyReceived != null) {

                Map<Integer, List<String>> chunks = new MailBatchResponseHandler().handleResponseBody(bodyReceived);
                // Entries keyed 404 name messages the server no longer has. Other status groups in
                // the map are ignored.
                List<String> toDelete = chunks.get(404);
                if (toDelete != null && !toDelete.isEmpty()) {
                    mailRepository.deleteMailsByRemoteUids(toDelete);
                    // report partial success, so that the caller knows that some mails are removed in the backend
                    return CommandResult.PARTIAL_SUCCESS;
                }
            } else {
                throw new QueueException("Could not set flag", true);
            }
        } catch (RequestException e) {
            NetworkCommandHelper.handleRequestException(e);
        } catch (JSONException e) {
            // A JSON error is reported as a failure to build the body, and the cause is kept.
            throw new QueueException(getClass().getSimpleName() + " - Exception while creating body", true, e);
        } catch (IOException e2) {
            throw new QueueException(e2.getMessage(), true, e2);
        }

        return CommandResult.SUCCESS;
    }

    @VisibleForTesting
    protected String generateJson() throws JSONException {
        JSONObject object = new JSONObject();
        addFlag(object);
        object.put("mailURIs", new JSONArray(messageUids));
        return object.toString();
    }

    private void addFlag(final JSONObject object) throws JSONException {
        // Each listed Flag maps to one boolean key. Any other value adds no key, so only mailURIs
        // is sent.
        switch (flag) {
            case SEEN:
                object.put("read", isFlagged);
                break;
            case ANSWERED:
                object.put("replied", isFlagged);
                break;
            case FLAGGED:
                object.put("flagged", isFlagged);
                break;
            case FORWARDED:
                object.put("forwarded", isFlagged);
                break;
            case EINEUNDEINS_SPAM:
                object.put("reported", isFlagged);
                break;
            default:
                break;
        }
    }

    private MailCommunicator getCommunicator(final String accountUuid) throws AccountUnavailableException {
        return mailCommunicatorProvider.getMailCommunicator(accountUuid);
    }
}
