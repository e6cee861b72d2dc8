/*
 * Creates a resource with a conditional PUT that streams the given content and yields the new ETag
 * as its result. A 201 Created reply is routed to PUT_RESPONSE_HANDLER and any other reply to
 * FailResponseHandler. The If-None-Match header keeps the request from replacing an existing
 * resource.
 */
package com.meltarix.davsync.davclient.http.requests;

import com.meltarix.davsync.davclient.DavHeaders;
import com.meltarix.davsync.davclient.StreamableContent;
import com.meltarix.davsync.davclient.http.requestentities.StreamableRequestEntity;

import org.dmfs.httpessentials.HttpMethod;
import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.httpessentials.client.HttpRequest;
import org.dmfs.httpessentials.client.HttpRequestEntity;
import org.dmfs.httpessentials.client.HttpResponse;
import org.dmfs.httpessentials.client.HttpResponseHandler;
import org.dmfs.httpessentials.headers.Headers;
import org.dmfs.httpessentials.headers.SingletonHeaders;
import org.dmfs.httpessentials.responsehandlers.FailResponseHandler;

public final class CreateRequest implements HttpRequest<String> {

    /**
     * Reads the ETag from a successful reply; when the server omits that header, it returns a
     * fixed quoted constant, so callers still get a string to store.
     */
    private static final HttpResponseHandler<String> PUT_RESPONSE_HANDLER = response -> {

        Headers headers = response.headers();

        if (!headers.contains(DavHeaders.ETAG)) {

            return "\"com.meltarix.fake-etag\"";
        }

        return headers.header(DavHeaders.ETAG).value();
    };

    private final StreamableContent content;


    public CreateRequest(final StreamableContent content) {
        this.content = content;
    }


    @Override
    public HttpMethod method() {
        return HttpMethod.PUT;
    }


    @Override
    public Headers headers() {

        return new SingletonHeaders(DavHeaders.IF_NONE_MATCH.entity("*"));
    }


    @Override
    public HttpRequestEntity requestEntity() {
        return new StreamableRequestEntity(content);
    }


    @Override
    public HttpResponseHandler<String> responseHandler(HttpResponse response) {

        // Only 201 counts as success. A 412 caused by the If-None-Match precondition, or a 200 or
        // 204, goes to FailResponseHandler.
        if (!HttpStatus.CREATED.equals(response.status())) {
            return FailResponseHandler.getInstance();

        } else {
            return PUT_RESPONSE_HANDLER;
        }
    }
}
