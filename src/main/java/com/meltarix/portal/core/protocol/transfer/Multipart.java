/*
 * Keeps an ordered list of body parts and points each part's parent link at this multipart as
 * parts are added or removed. The encoding and charset setters push values down into text bodies:
 * the encoding goes to every text part, the charset only to the first part.
 */
package com.meltarix.portal.core.protocol.transfer;

import com.meltarix.portal.core.exception.MessagingException;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * A MIME multipart body holding an ordered list of body parts.
 */
public abstract class Multipart implements Body {

    protected Part parent;

    protected String contentType;

    protected final List<BodyPart> parts = new ArrayList<BodyPart>();

    public void addBodyPart(BodyPart part) {
        parts.add(part);
        part.setParent(this);
    }

    /**
     * Inserts at index and shifts later parts; an index outside 0 to size throws before the parent
     * is set.
     */
    public void addBodyPart(BodyPart part, int index) {
        parts.add(index, part);
        part.setParent(this);
    }

    public BodyPart getBodyPart(int index) {
        return parts.get(index);
    }

    public String getContentType() {
        return contentType;
    }

    public int getCount() {
        return parts.size();
    }

    /**
     * The parent is cleared even when the part is not in the list; the result says whether it was
     * found.
     */
    public boolean removeBodyPart(BodyPart part) {
        part.setParent(null);
        return parts.remove(part);
    }

    public void removeBodyPart(int index) {
        parts.get(index).setParent(null);
        parts.remove(index);
    }

    public Part getParent() {
        return parent;
    }

    public void setParent(Part parent) {
        this.parent = parent;
    }

    public void setEncoding(String encoding) {
        for (BodyPart part : parts) {
            // A part whose body cannot be read is logged and skipped, so later parts are still
            // updated.
            try {
                Body body = part.getBody();
                if (body instanceof TextBody) {
                    part.setHeader("Content-Transfer-Encoding", encoding);
                    ((TextBody) body).setEncoding(encoding);
                }
            } catch (MessagingException e) {
                Timber.e(e, "Error getting body of part.");
            }
        }
    }

    public void setCharset(String charset) throws MessagingException {
        if (parts.isEmpty()) {
            return;
        }

        // Only the first part's charset is changed.
        Part part = parts.get(0);
        Body body = part.getBody();
        if (body instanceof TextBody) {
            MimeUtility.setCharset(charset, part);
            ((TextBody) body).setCharset(charset);
        }
    }
}
