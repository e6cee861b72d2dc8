/*
 * Serves an attachment stored at a content URI as a message body. It reads the content through the
 * application's content resolver and writes it out as Base64 on a single line. writeTo() reads
 * through getInputStream(), so a missing file produces an empty encoded body instead of an
 * exception.
 */
package com.meltarix.portal.core.store;

import android.net.Uri;
import android.util.Base64;
import android.util.Base64OutputStream;

import com.meltarix.portal.core.exception.MessagingException;
import com.meltarix.portal.core.protocol.transfer.Body;
import com.meltarix.portal.injection.ComponentProvider;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.IOUtils;

import timber.log.Timber;

public class LocalAttachmentBody implements Body {
    private static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    /**
     * Fixed at construction; the content is opened only when a stream is requested, so each call
     * reads the file again.
     */
    private Uri mUri;

    public LocalAttachmentBody(Uri uri) {
        mUri = uri;
    }

    @Override
    public InputStream getInputStream() throws MessagingException {
        try {
            return ComponentProvider.getApplicationComponent().getApplicationContext().getContentResolver().openInputStream(mUri);
        } catch (FileNotFoundException fnfe) {
            // A missing attachment file is served as an empty stream instead of failing
            Timber.w(fnfe, "Attachment file not found. It's not an error");
            return new ByteArrayInputStream(EMPTY_BYTE_ARRAY);
        }
    }

    @Override
    public void writeTo(OutputStream out) throws IOException, MessagingException {
        // NO_WRAP keeps line breaks out of the encoded output. Try-with-resources closes the
        // Base64 stream, which writes out the final partial group and also closes the caller's
        // output stream.
        try (InputStream in = getInputStream(); Base64OutputStream base64Out = new Base64OutputStream(out, Base64.NO_WRAP)) {
            IOUtils.copy(in, base64Out);
        }
    }
}
