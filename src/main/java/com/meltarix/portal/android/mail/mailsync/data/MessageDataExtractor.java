/*
 * Reads header, security and attribute fields from one RestMessageHeaderResponse and turns them
 * into strings, numbers and flags. setMessage has to run before any extract method, and calling it
 * again moves the extractor to another message. Missing values fall back to the localized
 * no-sender text, an empty string, zero or null, depending on the field.
 */
package com.meltarix.portal.android.mail.mailsync.data;

import android.content.Context;
import android.text.TextUtils;

import com.meltarix.portal.android.mail.mailsync.R;
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse;

import java.util.List;

/**
 * Helps to provide information for message details.
 */
public class MessageDataExtractor {

    /**
     * Used only to look up the localized no-sender text.
     */
    private final Context context;

    /**
     * Null until setMessage is called; every extract method reads it, so calling one first throws
     * NullPointerException.
     */
    private RestMessageHeaderResponse message;

    /**
     * @param context Context used to get localized strings.
     */
    public MessageDataExtractor(final Context context) {
        this.context = context;
    }

    public void setMessage(RestMessageHeaderResponse message) {
        this.message = message;
    }

    public String extractSender() {
        // Starts from the fallback text and replaces it only when a From value exists and its
        // friendly form is not null.
        String sender = context.getString(R.string.general_no_sender);

        final Address senderAddress = getSenderAddress();
        if (senderAddress != null) {
            final CharSequence friendlySenderAddress = senderAddress.toFriendly();

            if (friendlySenderAddress != null) {
                sender = friendlySenderAddress.toString();
            }
        }
        return sender;
    }

    public String extractFrom() {
        String senderInfo = context.getString(R.string.general_no_sender);
        final Address senderAddress = getSenderAddress();
        if (senderAddress != null) {
            // Unlike extractSender, this uses the Address's toString rather than its friendly
            // form, with the same fallback.
            senderInfo = senderAddress.toString();
        }

        return senderInfo;
    }

    public String extractReplyTo() {
        // A null or empty Reply-To gives an empty string, not the no-sender text.
        if (message.getMailHeader().getReplyTo() != null && !message.getMailHeader().getReplyTo().isEmpty()) {
            return new Address(message.getMailHeader().getReplyTo(), null).toString();
        }

        return "";
    }

    public String extractTo() {
        return getStringifiedRecipients(message.getMailHeader().getTo());
    }

    public String extractCc() {
        return getStringifiedRecipients(message.getMailHeader().getCc());
    }

    public String extractBcc() {
        return getStringifiedRecipients(message.getMailHeader().getBcc());
    }

    public String extractSubject() {
        String subject = "";
        if (message.getMailHeader().getSubject() != null) {
            final String completeSubject = message.getMailHeader().getSubject().trim();
            // Trims first, then keeps at most 512 characters: a 600-character subject yields its
            // first 512, and a 20-character one is kept whole.
            subject = completeSubject.substring(0, Math.min(512, completeSubject.length()));
        }
        return subject;
    }

    public int extractPriority() {
        return message.getMailHeader().getPriority();
    }

    public boolean extractDispositionNotificationExpected() {
        // True only when both URIs are present; if either is missing, no notification is expected.
        return message.getDenyDispositionNotificationSubmissionUri() != null &&
                message.getDispositionNotificationSubmissionUri() != null;
    }

    public String extractTrustedLogoId() {
        return message.getSecurity().getLogoId();
    }

    public String extractTrustedCheckId() {
        return message.getSecurity().getCheckId();
    }

    public String extractTrustedSenderInboxMailSealURI() {
        return message.getSecurity().getTrustedSenderInboxMailSealURI();
    }

    public long extractSentDate() {
        // A missing Date header yields 0 rather than null.
        return message.getMailHeader().getDate() != null ? message.getMailHeader().getDate() : 0;
    }

    public long extractInternalDate() {
        return message.getAttribute().getInternalDate();
    }

    public String extractPgpType() {
        // Returns null, not an empty string, when no PGP type is set.
        return message.getAttribute().getPgpType() != null ? message.getAttribute().getPgpType().getValue() : null;
    }

    public boolean extractHasHtmlPart() {
        return message.getAttribute().getHasHtmlDisplayPart();
    }

    public boolean extractHasDisplayParts() {
        return message.getAttribute().getHasDisplayParts();
    }

    private String getStringifiedRecipients(List<String> addressList) {
        if (addressList != null) {
            final Address[] addressArray = new Address[addressList.size()];
            for (int i = 0; i < addressArray.length; i++) {
                addressArray[i] = new Address(addressList.get(i), null);
            }
            // Null and empty lists both give an empty string, and Address.toString is never handed
            // an empty array.
            if (addressArray.length > 0) {
                return Address.toString(addressArray);
            }
        }

        return "";
    }

    private Address getSenderAddress() {
        // TextUtils.isEmpty treats null and empty From alike, so either one leads callers to their
        // fallback.
        return !TextUtils.isEmpty(message.getMailHeader().getFrom()) ? new Address(message.getMailHeader().getFrom(), null) : null;
    }
}
