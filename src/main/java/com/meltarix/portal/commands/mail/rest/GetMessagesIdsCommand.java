/*
 * Downloads, as plain text with one id per line, the ids of the messages in a folder whose
 * internal date is after a given point. The constructor injects the communicator provider and
 * turns the optional date into a query condition. doCommand requests the ids for the folder path,
 * splits the body into lines, drops blank ones and keeps the rest in arrival order without
 * duplicates. Non-success statuses and body read failures are wrapped in RequestException and sent
 * to NetworkCommandHelper; if control returns from it, the method returns the still empty set.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException;
import com.meltarix.portal.commands.NetworkCommandHelper;
import com.meltarix.portal.core.restmail.sync.ResponseCodeException;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicator;
import com.meltarix.portal.network.MailCommunicatorProvider;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.apache.commons.collections4.CollectionUtils;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Command to download all the message ids of a folder.
 *
 */
public class GetMessagesIdsCommand implements Command<Set<String>> {

    private final String eTag;
    private final String accountUuid;
    private final String folderUid;
    /**
     * Built once in the constructor and sent unchanged on every doCommand call.
     */
    private final String condition;

    @Inject
    MailCommunicatorProvider mailCommunicatorProvider;

    /**
     * @param accountUuid  the account.
     * @param folderUid    the folder id.
     * @param mailDateAfter the date start point from when the emails should be download.
     */
    public GetMessagesIdsCommand(String accountUuid, String folderUid, Long mailDateAfter, String eTag) {
        ComponentProvider.getApplicationComponent().inject(this);
        // A null date becomes 0, so the condition reads "mail.internaldate.after:0".
        long internalDateAfter = mailDateAfter != null ? mailDateAfter : 0L;
        this.eTag = eTag;

        this.accountUuid = accountUuid;
        this.folderUid = folderUid;
        condition = "mail.internaldate.after:" + internalDateAfter;
    }

    @Override
    public Set<String> doCommand() throws CommandException {
        // LinkedHashSet keeps the server's order and merges repeated ids into one entry.
        Set<String> value = new LinkedHashSet<>();
        try {
            Response<ResponseBody> messagesUids = getCommunicator(accountUuid).getMessagesIds(constructMailsFolderUri(folderUid), condition, eTag);
            if (messagesUids.isSuccessful()) {
                // A null body leaves the set empty even though the call succeeded.
                if (messagesUids.body() != null) {
                    //removes the empty entries from the list
                    value.addAll(Arrays.asList(messagesUids.body().string().split("\\r?\\n")));
                    // For a body "a\r\nb\n\nc" the split gives a, b, an empty string and c; the
                    // set briefly holds the empty string, and this filter drops it, leaving a, b,
                    // c.
                    CollectionUtils.filter(value, s -> !s.isEmpty());
                }
            } else {
                // Any non-2xx status, including a 304 sent in reply to the eTag, is turned into a
                // RequestException carrying the code, so it reaches the same handler as network
                // errors.
                throw new RequestException("GetMessagesIdsCommand", new ResponseCodeException("GetMessagesIdsCommand",
                        messagesUids.code()));
            }
        } catch (RequestException e) {
            NetworkCommandHelper.handleRequestException(e);
        } catch (IOException e) {
            Timber.e(e, "Failed while extracting ids from the response body");
            // Wrapped so that a failure while reading the body is handled like a request failure.
            NetworkCommandHelper.handleRequestException(new RequestException("GetMessagesIdsCommand", e));
        }
        return value;
    }

    /**
     * Creates the folder uri for mails folder.
     */
    private String constructMailsFolderUri(String folderUri){
        return "Folder/" + folderUri + "/Mail";
    }


    private MailCommunicator getCommunicator(String accountUuid) throws AccountUnavailableException {
        return mailCommunicatorProvider.getMailCommunicator(accountUuid);
    }
}
