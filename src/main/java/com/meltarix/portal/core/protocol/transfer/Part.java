package com.meltarix.portal.core.protocol.transfer;

import com.meltarix.portal.core.exception.MessagingException;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A MIME entity (a message or a body part): header fields and a body.
 */
public interface Part {

    void addHeader(String name, String value) throws MessagingException;

    void setHeader(String name, String value) throws MessagingException;

    void removeHeader(String name) throws MessagingException;

    /**
     * The values of the header fields with this name, in order; empty when there is none.
     */
    String[] getHeader(String name) throws MessagingException;

    Body getBody() throws MessagingException;

    void setBody(Body body) throws MessagingException;

    /**
     * The Content-Type header, "text/plain" when there is none.
     */
    String getContentType() throws MessagingException;

    /**
     * The Content-Disposition header, null when there is none.
     */
    String getDisposition() throws MessagingException;

    /**
     * The mime type of the Content-Type header, lower case and without parameters.
     */
    String getMimeType() throws MessagingException;

    void writeTo(OutputStream out) throws IOException, MessagingException;
}
