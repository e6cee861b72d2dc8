/*
 * Fetches a thumbnail of one mail attachment at a requested width and height, keeps it as a file
 * in the app cache directory, and returns a file Uri wrapped in Optional. doCommand checks the
 * cache first. On a miss it reads the mail's remote uid from the provider, asks the account's
 * communicator for the thumbnail bytes and streams them into that same cache file.
 * getThumbnailFile is the single place that builds the cache path, so the check, the write and the
 * cleanup all agree on one file. When a download fails, that file is deleted so a later run does
 * not see it as a cached hit.
 */
package com.meltarix.portal.commands.mail.rest;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.lib.cursorutil.BetterCursor;
import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.lib.util.Optional;
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException;
import com.meltarix.portal.commands.NetworkCommandHelper;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicator;
import com.meltarix.portal.network.MailCommunicatorProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.apache.commons.io.IOUtils;

import retrofit2.Response;

import timber.log.Timber;

public class DownloadAttachmentThumbnailCommand implements Command<Optional<Uri>> {

    /**
     * First part of every cache file name, so all thumbnail files share one recognisable prefix in
     * the cache directory.
     */
    private static final String ATTACHMENT_THUMBNAIL_FILE_PREFIX = "attachment_thumbnail";

    private final String accountUuid;

    private final String attachmentUri;

    private final long mailId;

    @Inject
    MailProviderClient mailProviderClient;

    @Inject
    Context context;

    @Inject
    MailCommunicatorProvider mailCommunicatorProvider;

    /**
     * Width and height go into both the server request and the cache file name, so each size of
     * the same attachment gets its own file.
     */
    private int width;

    private int height;

    public DownloadAttachmentThumbnailCommand(String accountUuid, String attachmentUri, long mailId, int width, int height) {
        // Injection has to run first because doCommand and the file helpers read context,
        // mailProviderClient and mailCommunicatorProvider.
        ComponentProvider.getApplicationComponent().inject(this);

        this.accountUuid = accountUuid;
        this.attachmentUri = attachmentUri;
        this.mailId = mailId;

        this.width = width;
        this.height = height;
    }

    @Override
    public Optional<Uri> doCommand() throws CommandException {
        // A hit needs only an existing file; on a hit the database and the network are not
        // touched.
        if (isThumbnailAvailable(attachmentUri)) {
            return Optional.of(Uri.fromFile(getThumbnailFile(context, attachmentUri)));
        }

        BetterCursor cursor = null;
        try {
            cursor = getMailCursor(mailId);

            if (cursor != null && cursor.moveToFirst()) {
                // Example: "../Mail/abc" loses "../" and then "Mail/", which leaves "abc".
                final String mailUuid = cleanMailUid(cursor.getString("remote_mail_uid"));
                // The server identifies the attachment by the last path segment of attachmentUri;
                // for ".../Attachments/7" that is "7".
                final String attachmentId = Uri.parse(attachmentUri).getLastPathSegment();

                return Optional.ofNullable(downloadAttachmentThumbnail(mailUuid, attachmentId));
            }

            // A missing mail row gives an empty result, not an exception.
            return Optional.empty();
        } catch (RequestException requestException) {
            // Deletes the cache file before the shared handler runs, so a partly written file is
            // not reused; the command then returns empty instead of throwing.
            boolean deleted = getThumbnailFile(context, attachmentUri).delete();
            if (!deleted) {
                Timber.e(requestException, "ThumbnailFile could not even be deleted");
            }
            NetworkCommandHelper.handleRequestException(requestException);
            return Optional.empty();
        } catch (IOException ioException) {
            Timber.e(ioException,"Attachment could not be downloaded");
            boolean deleted = getThumbnailFile(context, attachmentUri).delete();
            if (!deleted) {
                Timber.e(ioException, "ThumbnailFile could not even be deleted");
            }
            // I/O failures are wrapped in a CommandException after the same cleanup, so the caller
            // sees an error rather than an empty Optional.
            throw new CommandException(getClass().getSimpleName() + " Attachment could not get downloaded/saved", ioException);
        } finally {
            // The cursor is closed on every path, including the return inside the try and the
            // rethrow.
            Io.closeQuietly(cursor);
        }
    }

    private boolean isThumbnailAvailable(String attachmentUri) {
        return getThumbnailFile(context, attachmentUri).exists();
    }

    /*
     * Returns a cache file for the thumbnail specific to the attachment and the requested size
     */
    private File getThumbnailFile(Context context, String attachmentUri) {
        final File cacheDir = context.getCacheDir();
        final String id = getNormalizedUniqueAttachmentId(attachmentUri);
        // Example: attachmentUri "../Mail/abc/Attachments/7" at 200x150 gives
        // "attachment_thumbnail_abc_Attachments_7_200x150.temp"; Locale.US keeps the digits ASCII
        // whatever the device locale is.
        final String filename = String.format(Locale.US, "%s_%s_%dx%d.temp", ATTACHMENT_THUMBNAIL_FILE_PREFIX, id, width, height);

        return new File(cacheDir, filename);
    }

    private String getNormalizedUniqueAttachmentId(String attachmentUri) {
        // cleanMailUid removes the "../" and "Mail/" pieces, and each remaining "/" becomes "_" so
        // the id stays one file name, not a subdirectory.
        return attachmentUri != null ? cleanMailUid(attachmentUri).replace("/", "_") : null;
    }

    private Uri downloadAttachmentThumbnail(final String mailUuid, final String attachmentId)
            throws RequestException, IOException, CommandException {
        InputStream inputStream = null;

        try {
            Response<ResponseBody> response = getCommunicator(accountUuid).downloadAttachmentThumbnail(mailUuid, attachmentId, width, height);

            // A success code alone is not enough; the body must also be present before it is
            // streamed to disk.
            if (response.isSuccessful() && response.body() != null) {
                inputStream = response.body().byteStream();

                return saveAttachmentDataToFile(inputStream, attachmentUri);
            } else if (response.code() == 415) {
                throw new AttachmentTypeNotSupportedException("Could not get attachment for this type");
            } else {
                throw new CommandException(getClass().getSimpleName() + " Attachment could not get downloaded -> Status " + response.code());
            }
        } finally {
            // The response stream is closed on every path, including after a successful save and
            // after either throw.
            Io.closeQuietly(inputStream);
        }

    }

    private Uri saveAttachmentDataToFile(InputStream inputStream, String attachmentUri) throws IOException {
        final File attachmentFile = getThumbnailFile(context, attachmentUri);

        // FileOutputStream creates the file or truncates it, and try-with-resources closes it even
        // when the copy throws.
        try (OutputStream outputStream = new FileOutputStream(attachmentFile)) {
            IOUtils.copy(inputStream, outputStream);
            outputStream.flush();
        }

        return Uri.fromFile(attachmentFile);
    }

    private MailCommunicator getCommunicator(String accountUuid) throws AccountUnavailableException {
        return mailCommunicatorProvider.getMailCommunicator(accountUuid);
    }

    /**
     * Returns null when the provider returns no cursor, and doCommand checks for that. Only
     * remote_mail_uid of the requested columns is read in this class.
     */
    protected BetterCursor getMailCursor(long mailId) {
        final Cursor cursor = mailProviderClient.getMail(
                mailId,
                new String[]{"bodyDownloaded", "account_id", "remote_mail_uid", "pgpType"});

        return cursor != null ? new BetterCursor(cursor) : null;
    }

    /**
     * Each call to replace removes every occurrence of its text, not only a leading one.
     */
    private String cleanMailUid(final String mailBodyUri) {
        return mailBodyUri
                .replace("../", "")
                .replace("Mail/", "");
    }
}
