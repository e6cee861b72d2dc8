/*
 * Assembles an outgoing MIME message from compose data and writes finished messages to disk.
 * buildPGPMessage copies the identity, text, signature, quoted content and attachments into a
 * MessageBuilder and sums an estimated size. It checks that estimate against a fixed cap and then
 * against free external storage, and only after both checks builds the message, stamped with the
 * current time. saveToFile is a separate step that streams any MimeMessage into a new body file
 * for a uuid.
 */
package com.meltarix.portal.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.meltarix.portal.android.mail.compose.data.ComposeIdentity;
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation;
import com.meltarix.portal.android.mail.compose.helper.InsertableHtmlContent;
import com.meltarix.portal.core.BodyFileHelper;
import com.meltarix.portal.core.exception.MessageTooBigMessagingException;
import com.meltarix.portal.core.exception.MessagingException;
import com.meltarix.portal.core.exception.NoFreeSpaceException;
import com.meltarix.portal.core.protocol.transfer.MessageBuilder;
import com.meltarix.portal.core.protocol.transfer.MimeMessage;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.mail.maillist.helper.Address;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Helper methods for handling MIME messages.
 */
public class MessageHelper {
    /**
     * Cap of 10 * 1024 * 1024 = 10,485,760, compared against the size estimate in buildPGPMessage.
     */
    private static final long MAIL_MAX_SIZE = 1024 * 1024 * 10;

    private MessageHelper() {
        // do nothing
    }

    public static MimeMessage buildPGPMessage(final ComposeIdentity identity,
                                              final List<ComposeAttachmentRepresentation> attachments,
                                              final String subject,
                                              final String body,
                                              final String signature,
                                              final InsertableHtmlContent quotedContent) throws MessagingException,
            NoFreeSpaceException {
        final Context application = ComponentProvider.getApplicationComponent().getApplicationContext();
        final MessageBuilder messageBuilder = new MessageBuilder(application,
                new Address(identity.getAddress(), identity.getName()), null);
        messageBuilder.setSubject(subject);
        messageBuilder.setBody(body);
        messageBuilder.setQuotedContent(quotedContent);
        messageBuilder.setSignature(signature);
        // The estimate starts from the body's character count and does not include the signature
        // or the quoted content.
        long mimeMessageSize = body.length();


        // A null or empty list leaves the builder without attachments and the estimate at the body
        // length.
        if (attachments != null && attachments.size() > 0) {
            final List<MessageBuilder.Attachment> messageAttachments = new ArrayList<>(attachments.size());

            for (ComposeAttachmentRepresentation attachment : attachments) {
                final MessageBuilder.Attachment messageAttachment = new MessageBuilder.Attachment();
                messageAttachment.setName(attachment.getName());
                messageAttachment.setUri(attachment.getLocalUri());
                messageAttachment.setSize(attachment.getSize());
                messageAttachment.setContentType(attachment.getContentType());
                messageAttachment.setBase64EncodedSize(attachment.getBase64EncodedSize());
                messageAttachments.add(messageAttachment);
                // Adds the raw attachment size, not the base64 size that is set on the builder
                // attachment.
                mimeMessageSize += attachment.getSize();
            }
            messageBuilder.setAttachments(messageAttachments);
        }

        // This check runs before the free-space check, so an oversized message fails with
        // MessageTooBigMessagingException. Example: 1,000 body characters plus 10,485,000
        // attachment bytes gives 10,486,000, which is above 10,485,760.
        if (mimeMessageSize > MAIL_MAX_SIZE) {
            throw new MessageTooBigMessagingException();
        }

        // The free-space check uses the same estimate, and the message is built only when it fits.
        if (isEnoughSpace(mimeMessageSize)) {
            return messageBuilder.buildMessage(System.currentTimeMillis());
        } else {
            throw new NoFreeSpaceException();
        }

    }

    public static String saveToFile(MimeMessage message, Context context, final String uuid)
            throws MessagingException, IOException {
        final File file = BodyFileHelper.getNewFile(context, uuid);
        // try-with-resources closes the stream even when writeTo throws. The exception then
        // propagates and no path is returned.
        try (final FileOutputStream outputStream = new FileOutputStream(file)) {
            message.writeTo(outputStream);
        }
        return file.getAbsolutePath();
    }

    /**
     * True only when filesize is strictly below the available bytes, computed as block size times
     * the available block count of external storage.
     */
    @SuppressLint("NewApi")
    private static boolean isEnoughSpace(final long filesize) {
        StatFs localStatFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long freeSpace = (localStatFs.getBlockSizeLong() * localStatFs.getAvailableBlocksLong());
        return filesize < freeSpace;
    }
}
