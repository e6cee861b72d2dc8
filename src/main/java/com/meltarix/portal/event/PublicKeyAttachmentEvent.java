package com.meltarix.portal.event;

import android.net.Uri;

import com.meltarix.portal.ui.attachment.Attachment;

/**
 * Event carrying a public key attachment and its URI.
 */
public class PublicKeyAttachmentEvent {

    /**
     * Only the URI is private; the attachment field is package-visible and readable without the
     * getter.
     */
    private final Uri uri;
    final Attachment attachment;

    public PublicKeyAttachmentEvent(Uri uri, Attachment attachment) {
        this.uri = uri;
        this.attachment = attachment;
    }

    /**
     * The URI of the public key attachment
     */
    public Uri getUri() {
        return uri;
    }

    /**
     * The associated Attachment
     * @return The attachment
     */
    public Attachment getAttachment() {
        return attachment;
    }
}
