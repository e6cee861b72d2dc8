package com.meltarix.portal.core.protocol.transfer;

import com.meltarix.portal.core.exception.MessagingException;

import org.apache.james.mime4j.util.MimeUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * A multipart body ("multipart/mixed" unless another subtype is set): its parts separated by a
 * boundary.
 */
public class MimeMultipart extends Multipart {

    private final String boundary;

    private String subType = "mixed";

    private String preamble;

    /**
     * A new multipart with a unique boundary.
     */
    public MimeMultipart() {
        boundary = MimeUtil.createUniqueBoundary();
        updateContentType();
    }

    /**
     * A multipart read from a message, with the boundary of its Content-Type.
     */
    public MimeMultipart(String contentType) throws MessagingException {
        this.contentType = contentType;
        String parsedBoundary = MimeUtility.getHeaderParameter(contentType, "boundary");
        if (parsedBoundary == null) {
            throw new MessagingException("Multipart without boundary: " + contentType);
        }
        boundary = parsedBoundary;
    }

    public void setSubType(String subType) throws MessagingException {
        this.subType = subType;
        updateContentType();
        if (getParent() != null) {
            getParent().setHeader("Content-Type", contentType);
        }
    }

    public void setPreamble(String preamble) {
        this.preamble = preamble;
    }

    private void updateContentType() {
        contentType = "multipart/" + subType + "; boundary=\"" + boundary + "\"";
    }

    @Override
    public InputStream getInputStream() throws MessagingException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            writeTo(out);
        } catch (IOException e) {
            throw new MessagingException("Unable to write multipart", e);
        }
        return new ByteArrayInputStream(out.toByteArray());
    }

    @Override
    public void writeTo(OutputStream out) throws IOException, MessagingException {
        if (preamble != null) {
            write(out, preamble + "\r\n");
        }
        for (BodyPart part : parts) {
            write(out, "--" + boundary + "\r\n");
            part.writeTo(out);
            write(out, "\r\n");
        }
        write(out, "--" + boundary + "--\r\n");
    }

    private static void write(OutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.US_ASCII));
    }
}
