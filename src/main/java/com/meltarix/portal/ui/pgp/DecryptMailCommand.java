/*
 * Decrypts one stored PGP mail and returns the crypto result with an HTML-sanitized body.
 * doCommand reads the mail row, resolves the encrypted body file and streams it into
 * CryptoManager.decrypt, using the account's key, the given password and the sender's bare
 * address. The command passes itself in as the cancellation check. handleDecryptedResult then
 * turns the output into display text: inline PGP is sanitized as-is, while PGP/MIME is parsed, its
 * body rendered as HTML, and each attachment copied into a cache temp file and recorded in the
 * attachment repository. cancel sets a flag that every step polls, so the work stops early and the
 * result carries a partial or null body.
 */
package com.meltarix.portal.ui.pgp;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.meltarix.android.pgp.controller.crypto.CancelledInterface;
import com.meltarix.android.pgp.controller.crypto.CryptoManager;
import com.meltarix.android.pgp.controller.key.KeyManager;
import com.meltarix.android.pgp.model.CryptoResult;
import com.meltarix.android.pgp.model.DecryptStreamResult;
import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.core.BodyFileHelper;
import com.meltarix.portal.core.exception.MessagingException;
import com.meltarix.portal.core.protocol.transfer.MimeMessage;
import com.meltarix.portal.core.protocol.transfer.MimeUtility;
import com.meltarix.portal.core.protocol.transfer.Part;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.html.HtmlSanitizer;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.mail.maillist.helper.Address;

import de.web.mobile.android.mail.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;

import timber.log.Timber;

/**
 * Retrieves a PGP mail's file and triggers the decryption of it.
 */
public class DecryptMailCommand implements CancelledInterface, Command<DecryptMailCommand.DecryptionResult> {

    /**
     * Parts with this MIME type are skipped when storing attachments and do not count as stored.
     */
    private static final String TEXT_RFC822_HEADER = "text/rfc822-headers";

    private final long mailId;

    private final String privateKeyPassword;

    private final MailProviderClient mailProviderClient;

    private final AttachmentRepository attachmentRepository;

    /**
     * Set only by cancel(). It is polled here between steps and, through CancelledInterface, by
     * CryptoManager during decryption.
     */
    private boolean isCancelled;

    /**
     * Written by handleDecryptedResult and included in every DecryptionResult, so early returns
     * carry null or whatever body was already built.
     */
    private String sanitizedBodyString;

    private final MailRepository mailRepository;

    /**
     * Set once the body URI resolves. getSanitizedBody reads it back as the fallback for failed
     * decryptions.
     */
    private File bodyFile;

    /**
     * Creates the command.
     *
     * @param mailId              The id of the mail.
     * @param privateKeyPassword  The password to the account's private key that is needed for the decryption.
     */
    public DecryptMailCommand(
        long mailId,
        String privateKeyPassword
    ) {
        this.mailId = mailId;
        this.privateKeyPassword = privateKeyPassword;
        // All repositories are fetched when the command is built, so the application component
        // must already exist at that point.
        this.mailProviderClient = ComponentProvider.getApplicationComponent().getMailProviderClient();
        this.attachmentRepository = ComponentProvider.getApplicationComponent().getAttachmentRepository();
        this.mailRepository = ComponentProvider.getApplicationComponent().getMailRepository();
    }

    @Override
    public DecryptionResult doCommand() {
        DecryptStreamResult resultStream = null;
        FileInputStream is = null;

        String[] projection = new String[] {
            "_id",
            "body",
            "pgpType",
            "account_id",
            "email_from"
        };
        // A null cursor skips the whole block, and the method returns a DecryptionResult with a
        // null crypto result and a null body.
        Cursor cursor = mailProviderClient.getMail(mailId, projection);

        try {
            if (cursor != null) {
                // Only the first row is used. Cancelling before this point also yields a null
                // crypto result.
                if (cursor.moveToNext() && !isCancelled()) {
                    String body = cursor.getString(cursor.getColumnIndexOrThrow("body"));
                    String pgpType = cursor.getString(cursor.getColumnIndexOrThrow("pgpType"));
                    long accountId = cursor.getLong(cursor.getColumnIndexOrThrow("account_id"));
                    String emailFrom = cursor.getString(cursor.getColumnIndexOrThrow("email_from"));
                    String cleanEmailAddress = getEmailAddress(emailFrom);
                    Timber.d("Decryption of mail " + mailId + " from  " + cleanEmailAddress + " started");

                    Uri bodyUri = new BodyFileHelper().getUriFromString(body);
                    // A body value with no usable URI gives a failed result before any file is
                    // opened.
                    if (bodyUri == null) {
                        resultStream = DecryptStreamResult.createFailedResult();
                        return new DecryptionResult(resultStream, sanitizedBodyString);
                    }
                    bodyFile = BodyFileHelper.getFileFromFileUri(bodyUri);
                    // A cancel after the file is resolved returns with resultStream still null,
                    // because no decryption has started.
                    if (isCancelled()) {
                        return new DecryptionResult(resultStream, sanitizedBodyString);
                    }
                    is = new FileInputStream(bodyFile);
                    CryptoManager cryptoManager = new CryptoManager();
                    cryptoManager.setDebug(false);

                    // The password is turned into a char array here, so a null password throws;
                    // the catch then returns a generic failed result.
                    resultStream = cryptoManager.decrypt(
                        ComponentProvider.getApplicationComponent().getApplicationContext(),
                        is,
                        KeyManager.fromAccountId(accountId),
                        privateKeyPassword.toCharArray(),
                        cleanEmailAddress,
                        this);

                    if (isCancelled() || resultStream == null) {
                        return new DecryptionResult(resultStream, sanitizedBodyString);
                    }

                    // Runs for failed codes too, so that handleDecryptedResult can fall back to
                    // the raw body file.
                    sanitizedBodyString = handleDecryptedResult(resultStream, pgpType);
                    // Integrity is checked only for code 1, the one handleDecryptedResult treats
                    // as usable output. A failed check swaps in a failed result with code 13 but
                    // keeps the body that was already built.
                    if (resultStream.getResultCode() == 1) {
                        if (!resultStream.verifyIntegrity()) {
                            return new DecryptionResult(DecryptStreamResult.createFailedResult(13), sanitizedBodyString);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including an IO or parsing error from attachment storage, gives a
            // generic failed result plus whatever body was set before the throw.
            Timber.e(e, "Error on decrypting!");
            return new DecryptionResult(DecryptStreamResult.createFailedResult(), sanitizedBodyString);
        } finally {
            // Runs after the return value is built, on every path, releasing the cursor, the
            // decrypt stream and the file stream.
            Io.closeQuietly(cursor);
            Io.closeQuietly(resultStream);
            Io.closeQuietly(is);
        }

        return new DecryptionResult(resultStream, sanitizedBodyString);
    }

    @VisibleForTesting
    protected String getEmailAddress(String emailAddress) {
        Address[] emailFrom = Address.parseUnencoded(emailAddress);
        if (emailFrom.length > 0) {
            return emailFrom[0].getAddress();
        }
        return emailAddress;
    }

    /**
     * Handles the decrypted result of {@link DecryptStreamResult} based on the PGP type during the decryption
     * and stores the attachments in a local folder's directory
     *
     * @param decryptStreamResult The decrypted stream.
     * @param pgpType             The type of PGP security
     * @throws IOException        If something goes wrong while decrypting and/or parsing the message's body.
     * @throws MessagingException If something goes wrong while decrypting and/or parsing the message.
     */
    protected String handleDecryptedResult(
        DecryptStreamResult decryptStreamResult,
        String pgpType
    ) throws IOException, MessagingException {
        String body = null;
        if (decryptStreamResult.getResultCode() == 1 &&
            decryptStreamResult.getResult() != null && !isCancelled()) {

            if (pgpType != null && !TextUtils.isEmpty(pgpType)) {
                if (pgpType.contains("pgp/inline")) {
                    body = IOUtils.toString(decryptStreamResult.getResult());
                    return HtmlSanitizer.sanitize(body);
                } else if (pgpType.contains("pgp/mime")) {
                    body = getBodyFromMimeMessage(decryptStreamResult);
                    return body;
                } else {
                    Timber.w("Cannot determine the kind of PGP");
                }
            } else {
                Timber.w("Cannot determine the kind of PGP");
            }
        } else {
            Timber.w("ResultStream null or not successfully decrypted.");
            if (isNotRecoverableError(decryptStreamResult.getResultCode())) {
                if (isCancelled()) {
                    return null;
                }
                if (isBodyFileValid()) {
                    return getSanitizedBody();
                }
            }
        }
        return null;
    }

    /**
     * Reads the whole body file as one string in the platform default charset, then sanitizes it.
     */
    private String getSanitizedBody() throws IOException {
        FileInputStream fis = new FileInputStream(bodyFile);
        try {
            return HtmlSanitizer.sanitize(IOUtils.toString(fis));
        } finally {
            Io.closeQuietly(fis);
        }
    }

    private boolean isBodyFileValid() {
        return bodyFile != null && bodyFile.exists();
    }

    /**
     * Extracts the body from the {@link MimeMessage}, builds the string and
     * stores the attachments in a local folder using the temp directory.
     *
     * @param decryptStreamResult The stream that holds the decrypted result.
     * @return The parsed string.
     * @throws IOException        If something goes wrong with the streams.
     * @throws MessagingException If something goes wrong with the mime message.
     */
    protected String getBodyFromMimeMessage(DecryptStreamResult decryptStreamResult)
        throws IOException, MessagingException {
        if (isCancelled()) {
            return null;
        }
        MimeMessage mimeMessage = new MimeMessage(decryptStreamResult.getResult());
        List<Part> attachmentParts = new ArrayList<>();
        MimeUtility.collectParts(mimeMessage, new ArrayList<>(), attachmentParts);
        String body;
        String sanitized;

        String contentType = mimeMessage.getContentTypeOfBodyForDisplaying();
        if (contentType != null && contentType.contains("text/plain")) {
            sanitized = escapeHtml(mimeMessage);
            if (!TextUtils.isEmpty(sanitized)) {
                body = HtmlSanitizer.sanitize(sanitized);
            } else {
                body = sanitized;
            }
        } else {
            sanitized = mimeMessage.getBodyAsHtmlForDisplaying();
            if (!TextUtils.isEmpty(sanitized)) {
                body = HtmlSanitizer.sanitize(sanitized);
            } else {
                body = sanitized;
            }
        }

        // Each part gets a negative placeholder id: -1, -2 and so on, in order. The counter goes
        // down even for skipped parts, so three parts whose second is a header part get -1, -2 and
        // -3, and two are stored.
        long restAttachmentId = -1;
        int restAttachmentIndex = 0;
        for (Part part : attachmentParts) {
            boolean attachmentStored = storeDecryptedAttachments(restAttachmentId, part);
            if (attachmentStored) {
                restAttachmentIndex++;
            }
            restAttachmentId--;
        }

        // The mail is flagged as having attachments only when at least one part was stored.
        if (restAttachmentIndex > 0) {
            mailRepository.updateAttachmentFlag(mailId, true);
        }

        return body;
    }

    @NonNull
    private String escapeHtml(MimeMessage mimeMessage) {
        String rawBodyAsHtml = TextUtils.htmlEncode(mimeMessage.getBodyAsHtmlForDisplaying());
        return rawBodyAsHtml
            .replace("\r\n", "<br>")
            .replace("\n", "<br>");
    }

    /**
     * Processes the mime part and stores it in a local directory as an attachemnt.
     *
     * @param restAttachmentId The id assigned to the attachment to be processed.
     * @param attachmentPart   The mime part that holds the attachemnt details.
     * @throws MessagingException If something goes wrong while getting the mime part and processing it.
     * @throws IOException        If something goes wrong while accessing the local folder
     *                            or the files in there.
     */
    protected boolean storeDecryptedAttachments(long restAttachmentId, Part attachmentPart)
        throws MessagingException, IOException {

        if (isCancelled()) {
            return false;
        }
        Context context = ComponentProvider.getApplicationComponent().getApplicationContext();
        String contentDisposition = MimeUtility.unfoldAndDecode(attachmentPart.getDisposition());
        String attachmentName = MimeUtility.getHeaderParameter(contentDisposition, "filename");
        if (StringUtils.isEmpty(attachmentName)) {
            attachmentName = context.getString(R.string.untitled_attachment_name);
        }
        String attachmentMimeType = attachmentPart.getMimeType();
        if (TEXT_RFC822_HEADER.equalsIgnoreCase(attachmentMimeType)) {
            return false;
        }
        OutputStream tempAttachmentFileOutputStream = null;
        InputStream inputStream = null;
        try {
            // A null suffix makes File.createTempFile use ".tmp". The file sits in the app cache
            // directory under a unique generated name.
            File tempAttachmentFile = File.createTempFile("secure_attachment", null,
                context.getCacheDir());
            tempAttachmentFileOutputStream = Files.newOutputStream(tempAttachmentFile.toPath());
            inputStream = attachmentPart.getBody().getInputStream();

            IOUtils.copy(inputStream, tempAttachmentFileOutputStream);
            saveAttachmentInDatabase(restAttachmentId, contentDisposition, attachmentName, attachmentMimeType, tempAttachmentFile);
        } finally {
            Io.closeQuietly(tempAttachmentFileOutputStream);
            Io.closeQuietly(inputStream);
        }
        return true;
    }

    /**
     * Inserts a row pointing at the temp file's file URI, with the negative placeholder id
     * narrowed to int. A negative insert id triggers a lookup of the existing row by mail id and
     * placeholder id. Either way, the row's local path is then set to the same URI with the state
     * value 2 used in the insert.
     */
    protected void saveAttachmentInDatabase(long restAttachmentId, String contentDisposition, String attachmentName, String attachmentMimeType, File tempAttachmentFile) {
        long localAttachmentId = attachmentRepository.addAttachment(Uri.fromFile(tempAttachmentFile).toString(), "", mailId,
            attachmentName, attachmentMimeType, tempAttachmentFile.length(), (int) restAttachmentId,
            contentDisposition, "", 2, false, null, null);
        if (localAttachmentId < 0) {
            localAttachmentId = attachmentRepository.getAttachmentIdForMailBlocking(mailId, restAttachmentId);
        }
        attachmentRepository.updateAttachmentLocalPathURI(localAttachmentId, 2,
            Uri.fromFile(tempAttachmentFile).toString());
    }

    @Override
    public boolean isCancelled() {
        return isCancelled;
    }

    /**
     * Cancels the command.
     */
    public void cancel() {
        isCancelled = true;
    }

    /**
     * True for every code except 12 and 8; handleDecryptedResult uses the raw-body fallback only
     * when this is true.
     */
    private boolean isNotRecoverableError(int resultCode) {
        return resultCode != 12 &&
            resultCode != 8;
    }

    /**
     * Immutable pair returned by doCommand. The crypto result is null when the cursor was empty or
     * the work was cancelled before decryption, and the body is null unless handleDecryptedResult
     * built one.
     */
    public static class DecryptionResult {
        private final CryptoResult cryptoResult;
        private final String sanitizedBodyString;

        public DecryptionResult(CryptoResult cryptoResult, String sanitizedBodyString){
            this.cryptoResult = cryptoResult;
            this.sanitizedBodyString = sanitizedBodyString;
        }

        public CryptoResult getCryptoResult() {
            return cryptoResult;
        }

        public String getSanitizedBodyString() {
            return sanitizedBodyString;
        }
    }
}
