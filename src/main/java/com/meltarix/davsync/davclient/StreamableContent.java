package com.meltarix.davsync.davclient;

import java.io.IOException;
import java.io.OutputStream;

import org.dmfs.httpessentials.types.MediaType;

/**
 * Content of a resource that is written to a stream, for example the body of a PUT request.
 */
public interface StreamableContent
{
    MediaType contentType();

    void writeTo(OutputStream outputStream) throws IOException;
}
