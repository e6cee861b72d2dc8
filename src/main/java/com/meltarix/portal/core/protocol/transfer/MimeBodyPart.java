package com.meltarix.portal.core.protocol.transfer;

import com.meltarix.portal.core.exception.MessagingException;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A part of a MIME multipart: header fields and a body (a text, a file or a nested multipart).
 */
public class MimeBodyPart extends BodyPart {

    private final MimeHeader header = new MimeHeader();

    private Body body;

    public MimeBodyPart() {
    }

    public MimeBodyPart(Body body) throws MessagingException {
        this(body, null);
    }

    /**
     * A part with the body and, when given, that mime type (text bodies get their charset).
     */
    public MimeBodyPart(Body body, String mimeType) throws MessagingException {
        if (mimeType != null) {
            if (body instanceof TextBody) {
                setHeader("Content-Type", mimeType + "; charset=utf-8");
                setHeader("Content-Transfer-Encoding", "quoted-printable");
            } else {
                setHeader("Content-Type", mimeType);
            }
        }
        setBody(body);
    }

    @Override
    public void addHeader(String name, String value) {
        header.addHeader(name, value);
    }

    @Override
    public void setHeader(String name, String value) {
        header.setHeader(name, value);
    }

    @Override
    public void removeHeader(String name) {
        header.removeHeader(name);
    }

    @Override
    public String[] getHeader(String name) {
        return header.getHeader(name);
    }

    @Override
    public Body getBody() {
        return body;
    }

    /**
     * A multipart body sets this part's Content-Type to its own (with its boundary).
     */
    @Override
    public void setBody(Body body) throws MessagingException {
        this.body = body;
        if (body instanceof Multipart) {
            Multipart multipart = (Multipart) body;
            multipart.setParent(this);
            setHeader("Content-Type", multipart.getContentType());
        }
    }

    @Override
    public String getContentType() {
        String contentType = header.getFirstHeader("Content-Type");
        return contentType == null ? "text/plain" : contentType;
    }

    @Override
    public String getDisposition() {
        return header.getFirstHeader("Content-Disposition");
    }

    @Override
    public String getMimeType() {
        return MimeHeader.mimeTypeOf(getContentType());
    }

    @Override
    public void writeTo(OutputStream out) throws IOException, MessagingException {
        header.writeTo(out);
        if (body != null) {
            body.writeTo(out);
        }
    }
}
