/*
 * The caller's ETag goes into an If-Match header, so the server only deletes the resource if it is
 * unchanged since that ETag was read. responseHandler first checks the status. A 200, 202 or 204
 * reaches DELETE_RESPONSE_HANDLER, and every other status reaches FailResponseHandler.
 */
package com.meltarix.davsync.davclient.http.requests;

import com.meltarix.davsync.davclient.DavHeaders;

import java.io.IOException;

import org.dmfs.httpessentials.HttpMethod;
import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.httpessentials.client.HttpRequest;
import org.dmfs.httpessentials.client.HttpRequestEntity;
import org.dmfs.httpessentials.client.HttpResponse;
import org.dmfs.httpessentials.client.HttpResponseHandler;
import org.dmfs.httpessentials.entities.EmptyHttpRequestEntity;
import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.httpessentials.headers.Headers;
import org.dmfs.httpessentials.headers.SingletonHeaders;
import org.dmfs.httpessentials.responsehandlers.FailResponseHandler;

/**
 * A typed {@link HttpRequest} for DAV delete operations.
 */
public final class DeleteRequest implements HttpRequest<Boolean> {

    /**
     * The response body and headers are ignored; once the status check has passed, the result is
     * always Boolean.TRUE.
     */
    private static final HttpResponseHandler<Boolean> DELETE_RESPONSE_HANDLER = new HttpResponseHandler<Boolean>() {

        @Override
        public Boolean handleResponse(HttpResponse response) throws IOException, ProtocolError, ProtocolException {
            return Boolean.TRUE;
        }
    };

    private final String currentEtag;


    public DeleteRequest(final String currentEtag) {
        this.currentEtag = currentEtag;
    }


    @Override
    public HttpMethod method() {
        return HttpMethod.DELETE;
    }


    @Override
    public Headers headers() {
        // If the resource has changed on the server, its ETag no longer matches currentEtag, and
        // the server is expected to reject the delete, typically with 412.
        return new SingletonHeaders(DavHeaders.IF_MATCH.entity(currentEtag));
    }


    @Override
    public HttpRequestEntity requestEntity() {
        return EmptyHttpRequestEntity.INSTANCE;
    }


    @Override
    public HttpResponseHandler<Boolean> responseHandler(HttpResponse response)
        throws IOException, ProtocolError, ProtocolException {

        HttpStatus status = response.status();
        // Three statuses are accepted because a delete may finish with or without a body (200,
        // 204) or be queued (202). Any other status, e.g. 404 or 412, fails.
        if (!HttpStatus.OK.equals(status) && !HttpStatus.NO_CONTENT.equals(status)
            && !HttpStatus.ACCEPTED.equals(status)) {
            return FailResponseHandler.getInstance();
        } else {
            return DELETE_RESPONSE_HANDLER;
        }
    }
}
