/*
 * Downloads the full body of one mail over REST, writes it to a local file and records the outcome
 * in the mail repository. doCommand reads the mail row, sets body state 3, calls the text endpoint
 * for PGP mails and the HTML endpoint for all others, and passes the response to persistBody.
 * persistBody turns the write result into a PersistResult, which updateMailBodyState then stores
 * as a file Uri with its state or as a state alone. The communicator field is set at the start of
 * doCommand and reused by downloadFullHtmlBody. HTTP errors and request exceptions write state 5
 * (or an empty body for a 404 without display parts) instead of a file.
 */
package com.meltarix.portal.commands.mail.rest;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.appmon.AppMonEvents;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.commands.NetworkCommandHelper;
import com.meltarix.portal.core.BodyFileHelper;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicator;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.tracking.MailTrackerSections;
import com.meltarix.portal.ui.maildetails.EncryptedMailDecider;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Response;

import timber.log.Timber;

public class DownloadBodyRestCommand implements Command<Boolean> {

    /**
     * The protected collaborators are filled during the constructor's inject call, not by any
     * assignment in this class.
     */
    protected Context context;

    protected MailProviderClient mailProviderClient;

    protected MailRepository mailRepository;

    protected MailCommunicatorProvider mailCommunicatorProvider;

    protected MailAppMonProxy appMonProxy;

    protected Tracker tracker;

    protected EncryptedMailDecider encryptedMailDecider;

    private final Account account;
    private final long mailId;

    /**
     * Set in doCommand before any request, so downloadFullHtmlBody can only run after that
     * assignment.
     */
    MailCommunicator communicator;

    public DownloadBodyRestCommand(Account account, long mailId) {
        ComponentProvider.getApplicationComponent().inject(this);

        this.mailId = mailId;
        this.account = account;
    }

    @Override
    public Boolean doCommand() throws CommandException {
        Timber.d("Start DownloadBodyRestCommand");

        Cursor cursor = null;
        try {
            communicator = getCommunicator(account.getUuid());

            cursor = getMailCursor();

            if (cursor != null && cursor.moveToFirst()) {
                String accountUid = cursor.getString(cursor.getColumnIndexOrThrow("account_uid"));
                String mailUuid = getMailUuid(cursor);
                String mailBodyUri = cursor.getString(cursor.getColumnIndexOrThrow("mailBodyURI"));
                String pgpType = cursor.getString(cursor.getColumnIndexOrThrow("pgpType"));
                // Any positive stored value counts as having display parts; 0 counts as none.
                boolean hasDisplayParts = cursor.getInt(cursor.getColumnIndexOrThrow("hasDisplayParts")) > 0;

                File localFile = BodyFileHelper.getNewFileForMailBody(context, accountUid, mailUuid);

                // Without a body URI nothing can be requested, so the method returns FALSE and
                // leaves the body state as it was.
                if (TextUtils.isEmpty(mailBodyUri)) {
                    return Boolean.FALSE;
                }

                // mark the body as currently downloading
                mailRepository.updateMailBodyState(mailId, 3);

                // Example: "../Mail/abc/Body" becomes "Mail/abc/Body", then "Mail/abc", then
                // "abc"; the strip order is "../", then "/Body", then "Mail/".
                String remoteUid = cleanMailBodyUri(mailBodyUri);


                Response<ResponseBody> response;

                boolean isPGPType = isPGPType(pgpType);
                if (isPGPType) {
                    response = communicator.getFullTextBody(remoteUid);
                } else {
                    response = communicator.getFullHtmlBody(remoteUid);
                }

                if (response.code() == 200) {

                    // A null result means the 200 response had no body; nothing is then written to
                    // the repository, the state stays 3, and the method still returns TRUE.
                    PersistResult resultPersist = persistBody(response, localFile, isPGPType);

                    if (resultPersist != null) {
                        Uri uri = Uri.fromFile(localFile);

                        // Non-PGP mails, and PGP mails that the decider treats as encrypted, keep
                        // the downloaded body. Any other PGP-typed mail falls through to a second,
                        // HTML download into the same local file.
                        if (!isPGPType || encryptedMailDecider.isEncryptedMail(pgpType, uri.toString())) {
                            updateMailBodyState(resultPersist, uri.toString());
                        } else if ((resultPersist = downloadFullHtmlBody(localFile, remoteUid)) != null) {
                            updateMailBodyState(resultPersist, uri.toString());
                        }

                    }


                } else if (response.code() == 404) {
                    tracker.callTracker(account.getId(), MailTrackerSections.BODY_DOWNLOAD_FAILED, "errtype=" + response.code());
                    if (!hasDisplayParts) {
                        mailRepository.updateMailHTMLBody(mailId, "", 0, false);
                    } else {
                        mailRepository.updateMailBodyState(mailId, 5);
                    }
                } else {
                    // Only 5xx codes are reported to the tracker and to app monitoring; every
                    // non-200, non-404 code sets state 5 and throws.
                    if (response.code() >= 500) {
                        tracker.callTracker(account.getId(), MailTrackerSections.BODY_DOWNLOAD_FAILED, "errtype=" + response.code());
                        appMonProxy.sendEvent(AppMonEvents.MAIL_DOWNLOAD_FAILED, "Mail body download failed, HTTP status: " + response.code());
                    }

                    //Set mail body state to not downloaded, so CheckPendingMailBodyCommand can handle mail body download
                    Timber.d("Could not download Body, set body state to MessageHelper.MailBodyType.MAIL_BODY_NOT_DOWNLOADED");
                    mailRepository.updateMailBodyState(mailId, 5);
                    throw new CommandException("Could not download Body - " + response.message());
                }
            } else {
                return Boolean.FALSE;
            }
        } catch (RequestException requestException) {
            //Set mail body state to not downloaded, so CheckPendingMailBodyCommand can handle mail body download
            mailRepository.updateMailBodyState(mailId, 5);
            // After the handler, the command returns FALSE instead of throwing, unlike the HTTP
            // error branch.
            NetworkCommandHelper.handleRequestException(requestException);
            return Boolean.FALSE;
        } finally {
            // The cursor is closed on every exit, including the early FALSE returns and the thrown
            // CommandException.
            Io.closeQuietly(cursor);
        }

        return Boolean.TRUE;
    }

    /**
     * Always asks the HTML endpoint and persists the result as a non-PGP body, overwriting
     * whatever the first download wrote to the file.
     */
    private PersistResult downloadFullHtmlBody(File file, String uid) throws RequestException {
        Response<ResponseBody> response = communicator.getFullHtmlBody(uid);
        return persistBody(response, file, false);
    }

    /**
     * Any state other than 1 is written alone, so no body file reference or image flag is stored
     * for a failed write.
     */
    private void updateMailBodyState(PersistResult resultPersist, String bodyFile) {
        // state 1: body downloaded and stored in bodyFile
        if (resultPersist.mailBodyState == 1) {
            mailRepository.updateMailHTMLBody(mailId, bodyFile, resultPersist.mailBodyState, resultPersist.hasImage);
        } else {
            mailRepository.updateMailBodyState(mailId, resultPersist.mailBodyState);
        }
    }

    protected Cursor getMailCursor() {
        return mailProviderClient.getMail(
                mailId,
                new String[]{"bodyDownloaded", "account_uid", "remote_mail_uid", "mailBodyURI", "pgpType",
                        "hasDisplayParts"});

    }

    /**
     * Takes the text after the last "/": "../Mail/abc" gives "abc". A value with no "/" is
     * returned whole; this is used only for naming the local file.
     */
    private String getMailUuid(final Cursor mailCursor) {
        String mailBodyUri = mailCursor.getString(mailCursor.getColumnIndexOrThrow("remote_mail_uid"));
        String [] bodyParts = mailBodyUri.split("/");
        return bodyParts[bodyParts.length - 1];
    }

    private boolean isPGPType(String pgpType) {
        // Substring match on either marker; a null type means not PGP.
        return pgpType != null && (pgpType.contains("pgp/mime") || pgpType.contains("pgp/inline"));
    }

    /**
     * Returns null for a missing body, state 1 with the image flag on success, 5 for an
     * IOException and 4 for any other exception. In both failure branches localFile.delete() runs
     * as a log argument, so the file is deleted whether or not logging is enabled.
     */
    private PersistResult persistBody(Response<ResponseBody> response, File localFile, boolean isPGPMailBody) {
        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            try {
                final InputStream inputStream = responseBody.byteStream();
                boolean hasImage = BodyFileHelper.saveToFile(inputStream, localFile, getContentType(response.headers()), isPGPMailBody);
                return new PersistResult(1, hasImage);
            } catch (IOException ioException) {
                tracker.callTracker(account.getId(), MailTrackerSections.BODY_PERSISTING_FAILED,
                        "errtype=" + ioException.getClass().getName());
                Timber.e(ioException, "couldn't persist mailBody, lets delete the body file %s", localFile.delete());
                return new PersistResult(5);
            } catch (Exception exception) {
                tracker.callTracker(account.getId(), MailTrackerSections.BODY_PERSISTING_FAILED,
                        "errtype=" + exception.getClass().getName());
                Timber.e(exception, "something unexpected happened, lets delete the body file %s", localFile.delete());
                return new PersistResult(4);
            }
        } else {
            return null;
        }
    }

    private String cleanMailBodyUri(String mailBodyUri) {
        return mailBodyUri
                .replace("../", "")
                .replace("/Body", "")
                .replace("Mail/", "");
    }

    private String getContentType(Headers headers) {
        String maybeContentType = headers.get("Content-Type");
        // A missing Content-Type header falls back to UTF-8 HTML before the body is saved.
        return maybeContentType == null ? "text/html;charset=utf-8" : maybeContentType;
    }

    @Override
    public String toString() {
        return "DownloadBodyRestCommand for " + mailId;
    }

    /**
     * Carries a body state code and whether the saved body has an image; the one-argument
     * constructor is used for failures and sets hasImage to false.
     */
    private static class PersistResult {
        int mailBodyState;
        boolean hasImage;

        public PersistResult(int mailBodyState) {
            this.mailBodyState = mailBodyState;
            this.hasImage = false;
        }

        public PersistResult(int mailBodyState, boolean hasImage) {
            this.mailBodyState = mailBodyState;
            this.hasImage = hasImage;
        }
    }

    private MailCommunicator getCommunicator(String accountUuid) throws AccountUnavailableException {
        return mailCommunicatorProvider.getMailCommunicator(accountUuid);
    }
}
