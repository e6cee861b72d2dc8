/*
 * Abstract base for a mail message that is both a MIME part and a body. Header, address, subject
 * and body storage are left to subclasses, and the class adds shared helpers that pick a
 * displayable body. The helpers use MimeUtility to find the first text/html part and the first
 * text/plain part in the part tree. The HTML view prefers HTML, while the text view prefers plain
 * text and strips tags from HTML as a fallback. Plain parts are read through one private reader
 * that handles only PlainTextBody and BinaryTempFileBody.
 */
package com.meltarix.portal.core;

import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.core.exception.MessagingException;
import com.meltarix.portal.core.protocol.transfer.BinaryTempFileBody;
import com.meltarix.portal.core.protocol.transfer.Body;
import com.meltarix.portal.core.protocol.transfer.MimeUtility;
import com.meltarix.portal.core.protocol.transfer.Part;
import com.meltarix.portal.core.store.PlainTextBody;
import com.meltarix.portal.mail.maillist.helper.Address;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;
import org.jsoup.Jsoup;

import timber.log.Timber;

public abstract class Message implements Part, Body {
    public static final String MIME_TYPE_TEXT_HTML = "text/html";
    public static final String MIME_TYPE_TEXT_PLAIN = "text/plain";

    /**
     * Milliseconds since the epoch, defaulting to the moment the object was constructed until
     * setInternalDate overwrites it.
     */
    protected long mInternalDate = System.currentTimeMillis();

    public void setInternalDate(final long internalDate) {
        this.mInternalDate = internalDate;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract void addHeader(String name, String value) throws MessagingException;

    public abstract void setFrom(Address from) throws MessagingException;
    public abstract void setReplyTo(Address[] from) throws MessagingException;
    public abstract void setRecipients(RecipientType type, Address[] addresses)
            throws MessagingException;
    public abstract void setSubject(String subject) throws MessagingException;
    public abstract String getContentType() throws MessagingException;

    /**
     * @return body text for displaying, or null.
     */
    public String getBodyAsHtmlForDisplaying() {
        // HTML wins whenever a text/html part exists, even if its text comes back null. Plain text
        // is returned as is, not escaped or wrapped as HTML. Any failure is logged and ends in
        // null.
        try {
            Part htmlPart = MimeUtility.findFirstPartByMimeType(this,
                    MIME_TYPE_TEXT_HTML);
            if (htmlPart != null) {
                return MimeUtility.getTextFromPart(htmlPart);
            }

            Part plainTextPart = MimeUtility.findFirstPartByMimeType(this,
                    MIME_TYPE_TEXT_PLAIN);
            if (plainTextPart != null) {
                return getStringFromTextBodyPart(plainTextPart);
            }
        } catch (MessagingException | IOException e) {
            Timber.w(e, "during rendering message body ");
        }

        return null;
    }

    /**
     * Follows the same HTML-then-plain order as getBodyAsHtmlForDisplaying, so the reported type
     * matches the body that method returns. A plain part reports a fixed UTF-8 type only for the
     * two body classes the reader can handle, otherwise the result is null.
     */
    public String getContentTypeOfBodyForDisplaying() {
        try {
            Part htmlPart = MimeUtility.findFirstPartByMimeType(this,
                    MIME_TYPE_TEXT_HTML);
            if (htmlPart != null) {
                return htmlPart.getContentType();
            }

            Part plainTextPart = MimeUtility.findFirstPartByMimeType(this,
                    MIME_TYPE_TEXT_PLAIN);
            if (plainTextPart != null) {
                Body body = plainTextPart.getBody();
                if (body instanceof PlainTextBody || body instanceof BinaryTempFileBody) {
                    return "text/plain; charset=utf-8";
                }
            }
        } catch (MessagingException e) {
            Timber.w(e, "during rendering message body ");
        }

        return null;
    }

    /**
     * Uses the opposite preference. A plain part whose reader result is null falls through to the
     * HTML part. The result is an empty string rather than null when no part fits or reading
     * fails.
     */
    public String getBodyAsTextForDisplaying() {
        try {
            Part plainTextPart = MimeUtility.findFirstPartByMimeType(this,
                    MIME_TYPE_TEXT_PLAIN);
            if (plainTextPart != null) {
                String results = getStringFromTextBodyPart(plainTextPart);
                if (results != null) {
                    return results;
                }
            }

            Part htmlPart = MimeUtility.findFirstPartByMimeType(this,
                    MIME_TYPE_TEXT_HTML);
            if (htmlPart != null) {
                String htmlText = MimeUtility.getTextFromPart(htmlPart);
                if (htmlText != null) {
                    // Jsoup parses the markup and text() keeps only the visible text with
                    // whitespace normalised, so "<p>Hi</p><p>there</p>" becomes "Hi there".
                    return Jsoup.parse(htmlText).text();
                }
            }
        } catch (MessagingException | IOException e) {
            Timber.w(e, "during rendering message body ");
        }
        return "";
    }

    /**
     * Returns the text of a plain part, or null for any body type other than the two handled ones.
     * A BinaryTempFileBody is read fully into memory by IOUtils.toString, which decodes with the
     * platform default charset.
     */
    private String getStringFromTextBodyPart(Part part) throws MessagingException, IOException {
        InputStream in = null;
        try {
            Body body = part.getBody();
            if (body instanceof PlainTextBody) {
                return ((PlainTextBody) body).getText();
            } else if (body instanceof BinaryTempFileBody) {
                in = body.getInputStream();
                return IOUtils.toString(in);
            }

            return null;
        } finally {
            // Runs on every exit path, including the early returns and exceptions, so a temp-file
            // stream opened above is released.
            Io.closeQuietly(in);
        }
    }

    /**
     * Set a header.
     */
    @Override
    public abstract void setHeader(String name, String value) throws MessagingException;

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract void removeHeader(String name) throws MessagingException;

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract Body getBody();

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract void setBody(Body body) throws MessagingException;

    public enum RecipientType {
        TO, CC, BCC
    }
}
