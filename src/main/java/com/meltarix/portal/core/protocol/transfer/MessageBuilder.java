/*
 * Assembles an outgoing MIME message or draft from a sender identity, recipients, subject, body
 * text, an optional signature, optional quoted content and a list of attachments. The setters fill
 * mutable builder state, and then buildMessage or buildDraft calls createMessage. createMessage
 * sets the headers, renders the body through buildText, turns quoted attachment-provider URIs in
 * the HTML into cid: references backed by attachment parts, and nests the multiparts.
 * createAttachmentFromUri looks up a URI's display name, MIME type and size through the
 * ContentResolver, and it also supplies attachments for inline images. Drafts also get an identity
 * header that records where the composed text sits in the body.
 */
package com.meltarix.portal.core.protocol.transfer;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava;
import com.meltarix.portal.android.mail.compose.helper.InsertableHtmlContent;
import com.meltarix.portal.core.Message;
import com.meltarix.portal.core.exception.MessagingException;
import com.meltarix.portal.core.store.LocalAttachmentBody;
import com.meltarix.portal.html.HtmlConverter;
import com.meltarix.portal.mail.maillist.helper.Address;

import de.web.mobile.android.mail.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.james.mime4j.codec.EncoderUtil;

import timber.log.Timber;

public class MessageBuilder {

    /**
     * Matches a quoted content:// URI that points at the attachment provider, quotes included.
     */
    public static final Pattern CONTENT_URI_PATTERN = Pattern.compile("\\\"content://[^\"]*attachmentprovider[^\"]*\\\"");

    public static final String MAGICCONTENTIDPREFIX = "j93hdlasudfsg.";

    /**
     * Leading marker of the identity header string that buildIdentityHeader writes before the
     * encoded query.
     */
    private static final String IDENTITY_VERSION_1 = "!";
    public static final String MIME_TYPE_TEXT_HTML = "text/html";
    public static final String MIME_TYPE_TEXT_PLAIN = "text/plain";
    public static final String MIME_SUBTYPE_ALTERNATIVE = "alternative";

    /**
     * Builds attachment metadata for a URI without reading the content. The name comes from the
     * provider's DISPLAY_NAME or else the last path segment. The type comes from the resolver or
     * else the file extension. The size comes from the provider's SIZE column, or else from the
     * file length or the descriptor's stat size.
     */
    public static Attachment createAttachmentFromUri(Context context, Uri uri) {
        String name = null;
        long size = 0;
        ContentResolver contentResolver = context.getContentResolver();
        // The query may return null, in which case name and size keep their defaults and the
        // fallbacks below apply.
        Cursor metadataCursor = contentResolver.query(
                uri,
                new String[]{ OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE },
                null, null, null);

        if (metadataCursor != null) {
            try {
                // Only the first row is read, and an empty cursor leaves name null and size 0.
                if (metadataCursor.moveToFirst()) {
                    name = metadataCursor.getString(metadataCursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
                    size = metadataCursor.getInt(metadataCursor.getColumnIndexOrThrow(OpenableColumns.SIZE));
                }
            } finally {
                // Closed in finally so a missing column, which makes getColumnIndexOrThrow throw,
                // still releases the cursor.
                metadataCursor.close();
            }
        }

        if (name == null) {
            name = uri.getLastPathSegment();
        }
        String contentType = contentResolver.getType(uri);
        if (contentType == null) {
            // The type is guessed from the extension of whatever name was chosen above, so a last
            // path segment without an extension leaves the guess to MimeUtility.
            contentType = com.meltarix.portal.android.mimeutils.MimeUtility.INSTANCE.getMimeTypeByExtension(name);
        }

        // Zero or a negative value counts as unknown, so the size is measured directly for file
        // and content schemes, and any other scheme keeps the size found so far.
        if (size <= 0) {
            if ("file".equals(uri.getScheme())) {
                if (uri.getPath() != null) {
                    size = new File(uri.getPath()).length();
                }
            } else if ("content".equals(uri.getScheme())) {
                ParcelFileDescriptor parcelFileDescriptor = null;
                try {
                    // If the provider cannot open the URI, the exception is logged and size stays
                    // at its earlier value.
                    parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "r");
                    size = parcelFileDescriptor.getStatSize();
                } catch (FileNotFoundException e) {
                    Timber.e(e, "contentResolver.openFileDescriptor(uri, r).getStatSize() ");
                } finally {
                    // Runs after both success and failure; the descriptor is still null when
                    // openFileDescriptor threw.
                    Io.closeQuietly(parcelFileDescriptor);
                }
            }
        }

        Attachment attachment = new Attachment();
        attachment.uri = uri;
        attachment.contentType = contentType;
        attachment.name = name;
        attachment.size = size;
        // Estimates the base64 size as four output bytes per three input bytes, truncated; for
        // example, 1000 bytes gives 1333.
        attachment.base64EncodedSize = (int) (size * (4f / 3f));

        return attachment;
    }

    /**
     * Keys of the query parameters stored in the draft identity header; each constant's value is
     * the short parameter name.
     */
    public enum IdentityField {
        LENGTH("l"),
        OFFSET("o"),
        MESSAGE_FORMAT("f"),
        MESSAGE_READ_RECEIPT("r"),
        SIGNATURE("s"),
        NAME("n"),
        EMAIL("e"),
        ORIGINAL_MESSAGE("m"),
        CURSOR_POSITION("p"),
        QUOTED_TEXT_MODE("q");

        private final String value;

        IdentityField(String val) {
            value = val;
        }

        public String value() {
            return value;
        }


        /**
         * LENGTH and OFFSET are the keys whose values buildIdentityHeader writes as decimal
         * integers.
         */
        public static IdentityField[] getIntegerFields() {
            return new IdentityField[]{LENGTH, OFFSET};
        }
    }


    private final Context context;
    private final Address identityAsAddress;
    private final String identityReplyTo;

    private String subject;
    private String body;
    private String signature;
    private Address[] toRecipients;
    private Address[] ccRecipients;
    private Address[] bccRecipients;
    /**
     * Final and set to HTML in the constructor, so buildText and createMessage always take their
     * HTML branches.
     */
    private final AccountInterfaceJava.MessageFormat messageFormat;
    /**
     * Stored as given by setAttachments, so createMessage can add inline-image attachments to the
     * caller's list.
     */
    private List<Attachment> attachments;

    private InsertableHtmlContent quotedContent;

    /**
     * Starts with empty subject, body, signature and recipient arrays, so a message can be built
     * without calling any setter.
     */
    public MessageBuilder(Context context, Address identityAddress, String identityReplyTo) {
        this.context = context;
        this.identityAsAddress = identityAddress;
        this.identityReplyTo = identityReplyTo;
        subject = "";
        body = "";
        signature = "";
        toRecipients = new Address[0];
        ccRecipients = new Address[0];
        bccRecipients = new Address[0];
        messageFormat = AccountInterfaceJava.MessageFormat.HTML;
        attachments = new ArrayList<>();
    }


    /**
     * Stores a copy of the array so later changes to the caller's array do not alter the message;
     * a null argument throws NullPointerException.
     */
    public void setToRecipients(Address[] toRecipients) {
        this.toRecipients = toRecipients.clone();
    }

    public void setCcRecipients(Address[] ccRecipients) {
        this.ccRecipients = ccRecipients.clone();
    }

    public void setBccRecipients(Address[] bccRecipients) {
        this.bccRecipients = bccRecipients.clone();
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Keeps the list reference itself, without copying it; createMessage may append to it, and a
     * second build then finds those URIs already present and gives them fresh Content-IDs.
     */
    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public void setQuotedContent(InsertableHtmlContent quotedContent) {
        this.quotedContent = quotedContent;
    }

    public MimeMessage buildMessage(long sendTimestamp) throws MessagingException {
        return createMessage(false, sendTimestamp);
    }

    public MimeMessage buildDraft(long sendTimestamp) throws MessagingException {
        return createMessage(true, sendTimestamp);
    }

    /**
     * Shared by buildMessage and buildDraft; isDraft only changes the spacing before quoted
     * content and whether the identity header is added.
     */
    private MimeMessage createMessage(boolean isDraft, long sendTimeStamp) throws MessagingException {
        MimeMessage message = new MimeMessage();

        // Mandantory headers for both regular messages and drafts
        message.addSentDate(sendTimeStamp);
        message.setFrom(identityAsAddress);

        // Optional headers for both regular messages and drafts
        message.setRecipients(Message.RecipientType.TO, toRecipients);
        message.setRecipients(Message.RecipientType.CC, ccRecipients);
        message.setRecipients(Message.RecipientType.BCC, bccRecipients);
        message.setSubject(subject);

        // User-Agent
        message.setHeader("User-Agent", context.getString(R.string.message_header_mua));
        message.setHeader("X-User-Agent", context.getString(R.string.message_header_mua));
        // The reply-to address is parsed from the raw identity string on each build.
        message.setReplyTo(Address.parseUnencoded(identityReplyTo));

        // The identity header is built from this text body, before any cid: rewriting, so its
        // length and offset refer to the rendered composed text.
        TextBody body = buildText(isDraft);

        // May become true below when inline images reference URIs that were not in the attachment
        // list.
        boolean hasAttachments = !attachments.isEmpty();

        if (messageFormat == AccountInterfaceJava.MessageFormat.HTML) {
            // embedded attachment provider URIs are replaced by cid: references to attachments
            MimeMultipart mp = new MimeMultipart();
            mp.setSubType(MIME_SUBTYPE_ALTERNATIVE);


            // Each quoted attachment-provider URI is replaced in place, and the text between
            // matches is copied by appendReplacement and appendTail.
            String htmlText = body.getText();
            Matcher matcher = CONTENT_URI_PATTERN.matcher(htmlText);
            StringBuffer stringBuffer = new StringBuffer(htmlText.length());
            boolean needMultiPartRelated = false;
            while (matcher.find()) {
                needMultiPartRelated = true;
                String imageSrc = matcher.group();
                // Strips the surrounding quotes that the pattern includes, leaving only the URI to
                // compare.
                String uriString = imageSrc.substring(1, imageSrc.length() - 1);
                boolean uriExistInAttachment = false;
                Attachment currentAttachment = null;
                for (Attachment attachment : attachments) {
                    // Case-insensitive comparison against each attachment URI; the first match
                    // wins.
                    if (attachmentsUriEqualsIgnoreCaseTo(attachment, uriString)) {
                        uriExistInAttachment = true;
                        currentAttachment = attachment;
                        break;
                    }
                }
                String replacedStr;
                if (uriExistInAttachment) {
                    // A fresh random Content-ID is given even if the attachment already had one,
                    // so an image referenced twice ends up with only the last ID attached to it.
                    currentAttachment.contentID = MAGICCONTENTIDPREFIX
                            + Long.toHexString((long) (Math.random() * Long.MAX_VALUE)) + "@android.local";
                    replacedStr = "\"cid:" + currentAttachment.contentID + "\"";
                } else {
                    replacedStr = "\"\"";
                    Uri uri = Uri.parse(uriString);
                    // URIs not yet attached become new attachments, and the added entry makes the
                    // outer multipart necessary.
                    Attachment newAttachment = createAttachmentFromUri(context, uri);
                    newAttachment.contentID = MAGICCONTENTIDPREFIX
                            + Long.toHexString((long) (Math.random() * Long.MAX_VALUE)) + "@android.local";
                    replacedStr = "\"cid:" + newAttachment.contentID + "\"";
                    attachments.add(newAttachment);
                    hasAttachments = true;
                }
                // quoteReplacement keeps any '$' or '\' in the replacement from being read as
                // group references.
                matcher.appendReplacement(stringBuffer, Matcher.quoteReplacement(replacedStr));
            }
            matcher.appendTail(stringBuffer);
            String textReplaced = stringBuffer.toString();


            // The rewritten HTML goes in first and the plain-text version second, inside the
            // alternative multipart.
            mp.addBodyPart(new MimeBodyPart(new TextBody(textReplaced), MIME_TYPE_TEXT_HTML));
            //add plain text mime body
            mp.addBodyPart(new MimeBodyPart(new TextBody(HtmlConverter.htmlToText(htmlText)), MIME_TYPE_TEXT_PLAIN));

            if (hasAttachments) {
                MimeMultipart mpRelated = new MimeMultipart();
                // The "related" subtype is set only when the HTML contained provider URIs;
                // otherwise the outer multipart keeps its default subtype.
                if(needMultiPartRelated){
                    mpRelated.setSubType("related");
                }
                mpRelated.addBodyPart(new MimeBodyPart(mp));
                addAttachmentsToMessage(mpRelated);
                message.setBody(mpRelated);
            } else {
                message.setBody(mp);
            }
        } else if (hasAttachments) {
            // Reached only for a non-HTML format with attachments: the plain body comes first,
            // then one part per attachment.
            MimeMultipart mp = new MimeMultipart();
            mp.addBodyPart(new MimeBodyPart(body, MIME_TYPE_TEXT_PLAIN));
            addAttachmentsToMessage(mp);
            message.setBody(mp);
        } else {
            message.setBody(body);
        }

        if (isDraft) {
            // Drafts record the composed text's length and offset so that the user's own text can
            // be located in the stored body.
            message.addHeader("X-K9mail-Identity", buildIdentityHeader(body));
        }

        return message;
    }

    /**
     * check whether an attachment's uri equals to the given uri (case-ignored)
     *
     * @param attachment the attachment to check
     * @param uri        the uri to compare
     * @return true or false
     */
    private boolean attachmentsUriEqualsIgnoreCaseTo(Attachment attachment, String uri) {
        // A null attachment or an attachment without a URI never matches.
        return attachment != null && attachment.uri != null
                && attachment.uri.toString().equalsIgnoreCase(uri);
    }

    /**
     * Adds one base64 part per attachment, in list order, reading content through
     * LocalAttachmentBody from the attachment's URI.
     */
    private void addAttachmentsToMessage(final MimeMultipart mp) throws MessagingException {
        for (Attachment attachment : attachments) {
            LocalAttachmentBody body = new LocalAttachmentBody(attachment.uri);
            MimeBodyPart bp = new MimeBodyPart(body);

            // The name in Content-Type is encoded as a MIME encoded word only when needed; the 7
            // is passed to the encoder as characters already used on the line.
            bp.addHeader("Content-Type", String.format("%s;\n name=\"%s\"",
                    attachment.contentType,
                    EncoderUtil.encodeIfNecessary(attachment.name, EncoderUtil.Usage.WORD_ENTITY, 7)));
            bp.addHeader("Content-Transfer-Encoding", "base64");

            // Attachments that have a Content-ID are referenced from the HTML and get no
            // Content-Disposition; all others are marked as downloadable attachments with name and
            // size.
            if (attachment.contentID != null) {
                bp.addHeader("Content-ID", "<" + attachment.contentID + ">");
            } else {
                bp.addHeader("Content-Disposition", String.format(
                        "attachment;\n filename=\"%s\";\n size=%d",
                        attachment.name,
                        attachment.size
                ));
            }

            mp.addBodyPart(bp);
        }
    }

    /**
     * Chooses the body renderer by format; any format other than HTML or TEXT yields an empty
     * body.
     */
    private TextBody buildText(boolean isDraft) {
        if (messageFormat == AccountInterfaceJava.MessageFormat.HTML) {
            return buildHtmlBody(body, isDraft);
        } else if (messageFormat == AccountInterfaceJava.MessageFormat.TEXT) {
            return buildPlainTextBody(body);
        }
        return new TextBody("");
    }

    /**
     * Appends the signature on a new line, then converts the plain text into an HTML fragment.
     * With quoted content, that fragment is placed before the quote, and only sent messages get
     * two line breaks after it. The recorded length covers the fragment without those breaks, and
     * the offset is the insertion point in the combined HTML.
     */
    private TextBody buildHtmlBody(String body, boolean isDraft) {
        String content = body;
        if (!TextUtils.isEmpty(signature)) {
            content += "\n" + signature;
        }
        content = HtmlConverter.textToHtmlFragment(content);

        if (quotedContent != null) {
            quotedContent.setInsertionLocation(InsertableHtmlContent.InsertionLocation.BEFORE_QUOTE);
            quotedContent.setUserContent(!isDraft ? content + "<br><br>" : content);
            TextBody htmlBody = new TextBody(quotedContent.toString());
            htmlBody.setComposedMessageLength(content.length());
            htmlBody.setComposedMessageOffset(quotedContent.getInsertionPoint());
            return htmlBody;
        } else {
            TextBody htmlBody = new TextBody(content);
            htmlBody.setComposedMessageLength(content.length());
            // Without quoted content the composed text starts the body, so the offset is 0.
            htmlBody.setComposedMessageOffset(0);
            return htmlBody;
        }
    }

    /**
     * Plain text is used unchanged, with no signature or quoted content, so it spans the whole
     * body from offset 0.
     */
    private TextBody buildPlainTextBody(String body) {
        String content = body;
        Integer composedMessageLength = content.length();
        Integer composedMessageOffset = 0;
        TextBody plainTextBody = new TextBody(content);
        plainTextBody.setComposedMessageLength(composedMessageLength);
        plainTextBody.setComposedMessageOffset(composedMessageOffset);
        return plainTextBody;
    }

    /**
     * Builds a string such as "!l=42&o=0" from the body's composed length and offset. If either
     * value is missing, the whole body text length and offset 0 are used.
     */
    private String buildIdentityHeader(TextBody body) {
        Uri.Builder uri = new Uri.Builder();
        if (body.getComposedMessageLength() != null && body.getComposedMessageOffset() != null) {
            uri.appendQueryParameter(IdentityField.LENGTH.value(), body.getComposedMessageLength().toString());
            uri.appendQueryParameter(IdentityField.OFFSET.value(), body.getComposedMessageOffset().toString());
        } else {
            uri.appendQueryParameter(IdentityField.LENGTH.value(), Integer.toString(body.getText().length()));
            uri.appendQueryParameter(IdentityField.OFFSET.value(), Integer.toString(0));
        }
        String k9Identity = IDENTITY_VERSION_1 + uri.build().getEncodedQuery();
        Timber.d("Generated identity: " + k9Identity);
        return k9Identity;
    }

    /**
     * Per-file metadata for one attachment; contentID is set only for inline images referenced
     * from HTML, and asLink is only carried through the Parcel.
     */
    public static class Attachment implements Parcelable {
        String contentType;
        String contentID = null;
        String name;
        long size;
        private long base64EncodedSize;
        Uri uri;
        private boolean asLink = false;

        public Attachment() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them; changing one order without
         * the other corrupts every field after the change.
         */
        private Attachment(Parcel in) {
            name = in.readString();
            contentType = in.readString();
            size = in.readLong();
            base64EncodedSize = in.readLong();
            uri = in.readParcelable(Uri.class.getClassLoader());
            contentID = in.readString();
            // asLink travels as an int, with 1 meaning true.
            asLink = (in.readInt() == 1);
        }


        public String getContentType() {
            return contentType;
        }

        public String getContentID() {
            return contentID;
        }

        public String getName() {
            return name;
        }

        public long getSize() {
            return size;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written into the Parcel, so no content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(contentType);
            dest.writeLong(size);
            dest.writeLong(base64EncodedSize);
            // The URI is written as a nested Parcelable and read back with Uri's class loader.
            dest.writeParcelable(uri, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
            dest.writeString(contentID);
            dest.writeInt(asLink ? 1 : 0);
        }

        public static final Creator<Attachment> CREATOR = new Creator<Attachment>() {
            @Override
            public Attachment createFromParcel(Parcel in) {
                return new Attachment(in);
            }

            @Override
            public Attachment[] newArray(int size) {
                return new Attachment[size];
            }
        };

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Set from size in createAttachmentFromUri, but it can be overwritten independently
         * through the setter.
         */
        public long getBase64EncodedSize() {
            return base64EncodedSize;
        }

        public void setBase64EncodedSize(long base64EncodedSize) {
            this.base64EncodedSize = base64EncodedSize;
        }

        public void setUri(Uri uri) {
            this.uri = uri;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }
    }
}
