package com.meltarix.davsync.davclient.http.requests;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.dmfs.httpessentials.HttpMethod;
import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.httpessentials.client.HttpRequest;
import org.dmfs.httpessentials.client.HttpRequestEntity;
import org.dmfs.httpessentials.client.HttpResponse;
import org.dmfs.httpessentials.client.HttpResponseHandler;
import org.dmfs.httpessentials.entities.EmptyHttpRequestEntity;
import org.dmfs.httpessentials.headers.EmptyHeaders;
import org.dmfs.httpessentials.headers.Headers;
import org.dmfs.httpessentials.responsehandlers.FailResponseHandler;

/**
 * GETs the bytes of a contact photo that a vCard refers to by URI.
 */
public final class PhotoRequest implements HttpRequest<byte[]>
{
    private static final HttpResponseHandler<byte[]> BYTES_HANDLER = response -> {
        try (InputStream in = response.responseEntity().contentStream())
        {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) >= 0)
            {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        }
    };


    @Override
    public HttpMethod method()
    {
        return HttpMethod.GET;
    }


    @Override
    public Headers headers()
    {
        return EmptyHeaders.INSTANCE;
    }


    @Override
    public HttpRequestEntity requestEntity()
    {
        return EmptyHttpRequestEntity.INSTANCE;
    }


    @Override
    public HttpResponseHandler<byte[]> responseHandler(HttpResponse response)
    {
        if (!HttpStatus.OK.equals(response.status()))
        {
            return FailResponseHandler.getInstance();
        }
        return BYTES_HANDLER;
    }
}
