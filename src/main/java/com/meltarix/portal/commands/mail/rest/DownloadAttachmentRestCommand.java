/*
 * Downloads one attachment of a mail into the app cache directory and records its local file URI
 * and status in the attachment repository. doCommand returns early when the attachment has status
 * 2 and its recorded file still exists. Otherwise it sets status 3, derives the mail uid from the
 * mail's body URI, and takes the attachment uid from the last path segment of the attachment URI.
 * A cache file named after the attachment id, whose length matches the attachment size, is reused
 * without a request. Otherwise the response body is streamed into a new temp file. Request and I/O
 * failures set status 1.
 */
package com.meltarix.portal.commands.mail.rest;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.lib.cursorutil.BetterCursor;
import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.lib.util.Optional;
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException;
import com.meltarix.portal.commands.NetworkCommandHelper;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicator;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.ui.attachment.Attachment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.apache.commons.io.IOUtils;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Command implementation to get attachments from a rest based stack
 */
public class DownloadAttachmentRestCommand implements Command<Optional<Attachment>> {

    /**
     * Used both for the fixed cache name checked before a download and for the temp files that
     * saveAttachmentDataToFile creates.
     */
    private static final String ATTACHMENT_FILE_PREFIX = "attachment_";

    @Inject
    MailProviderClient mailProviderClient;
    @Inject
    AttachmentRepository attachmentRepository;
    @Inject
    Context context;
    @Inject
    MailCommunicatorProvider mailCommunicatorProvider;
    private final Attachment attachment;
    private final String accountUuid;

    public DownloadAttachmentRestCommand(String accountUuid, Attachment attachment) {
        ComponentProvider.getApplicationComponent().inject(this);
        this.attachment = attachment;
        this.accountUuid = accountUuid;
    }

    @Override
    public Optional<Attachment> doCommand() throws CommandException {
        Timber.v("Start DownloadAttachmentRestCommand");

        // No database or network work happens when the stored file is still present.
        if (isLocallyAvailable()) {
            Timber.v("Attachment already downloaded, returning.");
            return Optional.of(attachment);
        }

        // Status 3 is set before any lookup, and the missing-mail return below leaves it at 3.
        attachmentRepository.updateAttachmentStatusById(attachment.getId(), 3);
        BetterCursor mail = null;
        try {
            mail = getMailCursor(attachment.getMailId());

            // A null cursor or a cursor with no row ends the command with an empty result and no
            // request.
            if (mail == null || mail.moveToFirst() == false) {
                return Optional.empty();
            }

            // For "../Mail/123/Body" the three replacements yield "Mail/123/Body", then
            // "Mail/123", then "123".
            String mailUid = createMailUidFromMailUri(mail.getString("mailBodyURI"));
            String attachmentUid = Uri.parse(attachment.getAttachmentUri()).getLastPathSegment();
            File potentialTargetFile = getPotentialTargetFile();
            // A reused file is recorded through updateLocalPathUri just like a fresh download.
            if (isAlreadyDownloaded(potentialTargetFile)) {
                updateLocalPathUri(Uri.fromFile(potentialTargetFile));
            } else {
                downloadAttachment(mailUid, attachmentUid);
            }
            return Optional.of(attachment);
        } catch (RequestException e) {
            // The request failure is handed to the helper and not rethrown; the caller gets an
            // empty result with status 1.
            NetworkCommandHelper.handleRequestException(e);
            attachmentRepository.updateAttachmentStatusById(attachment.getId(), 1);
            return Optional.empty();
        } catch (IOException e) {
            // I/O failures also reset status to 1 but are rethrown as a CommandException carrying
            // the cause.
            Timber.w(e, "Attachment could not be downloaded because of network connections");
            attachmentRepository.updateAttachmentStatusById(attachment.getId(), 1);
            throw new CommandException(getClass().getSimpleName() + " Attachment could not get downloaded/saved", e);
        } finally {
            // Runs on every exit, including the early empty return and the rethrown exception.
            Io.closeQuietly(mail);
        }
    }

    private boolean isAlreadyDownloaded(File potentialTargetFile) {
        // The size must match exactly. For example, an attachment of 2048 bytes matches a
        // 2048-byte file, while a partly written file does not.
        return potentialTargetFile.exists() && attachment.getSize() == potentialTargetFile.length();
    }

    private File getPotentialTargetFile() {
        File cacheDir = context.getCacheDir();
        return new File(cacheDir,ATTACHMENT_FILE_PREFIX + attachment.getId() + ".temp");
    }

    /**
     * Updates both the in-memory attachment and the repository row, which gets status 2 and the
     * URI string.
     */
    private void updateLocalPathUri(Uri localPthUri) {
        attachment.setAttachmentLocalPathUri(localPthUri);
        attachmentRepository.updateAttachmentLocalPathURI(
                attachment.getId(),
                2,
                localPthUri.toString()
        );
    }

    /**
     * A new communicator is looked up for each call, keyed by the command's account UUID.
     */
    protected void downloadAttachment(String mailUid, String attachmentUid) throws RequestException, IOException, CommandException {
        InputStream inputStream = null;
        try {
            Response<ResponseBody> response = getCommunicator(accountUuid).downloadAttachment(mailUid, attachmentUid);
            // A failed status sets the status to 1 and throws a CommandException, which is not
            // caught in doCommand.
            if (!response.isSuccessful()) {
                attachmentRepository.updateAttachmentStatusById(attachment.getId(), 1);
                throw new CommandException(getClass().getSimpleName() + " Attachment could not get downloaded -> Status " + response.code());
            }

            inputStream = response.body().byteStream();
            updateLocalPathUri(saveAttachmentDataToFile(inputStream, attachment.getId()));
        } finally {
            // Closes the response stream whether saving succeeded or threw.
            Io.closeQuietly(inputStream);
        }
    }

    /**
     * Both checks are needed: a row can keep status 2 after its cached file has been removed.
     */
    protected boolean isLocallyAvailable() {
        return attachment.getStatus() == 2 && isFileAvailable(attachment);
    }

    protected Uri saveAttachmentDataToFile(@NonNull InputStream inputStream, final long id) throws IOException {
        File cacheDir = context.getCacheDir();
        // createTempFile adds a unique part between prefix and suffix, so repeated downloads of
        // the same id never overwrite each other.
        File attachmentFile = File.createTempFile(ATTACHMENT_FILE_PREFIX + id, ".temp", cacheDir);
        // try-with-resources closes the output stream; the input stream stays open for the caller
        // to close.
        try (OutputStream outStream = new FileOutputStream(attachmentFile)) {
            IOUtils.copy(inputStream, outStream);
            outStream.flush();
        }
        return Uri.fromFile(attachmentFile);
    }

    @Override
    public String toString() {
        return "DownloadAttachmentRestCommand for " + attachment.getName();
    }

    private MailCommunicator getCommunicator(String accountUuid) throws AccountUnavailableException {
        return mailCommunicatorProvider.getMailCommunicator(accountUuid);
    }

    @VisibleForTesting
    protected BetterCursor getMailCursor(long mailId) {
        BetterCursor mailCursor;
        BetterCursor mail = mailProviderClient.getMail(mailId, new String[]{
                "bodyDownloaded",
                "account_id",
                "mailBodyURI",
                "pgpType"
        });
        if (mail != null) {
            mailCursor = new BetterCursor(mail);
        } else {
            mailCursor = null;
        }
        return mailCursor;
    }

    private String createMailUidFromMailUri(String mailBodyUri) {
        return mailBodyUri.replace("../", "")
                .replace("/Body", "")
                .replace("Mail/", "");
    }

    @VisibleForTesting
    protected boolean isFileAvailable(Attachment attachment) {
        Uri attachmentLocalPathUri = attachment.getAttachmentLocalPathUri();
        return attachmentLocalPathUri != null && new File(attachmentLocalPathUri.getPath()).exists();
    }
}
