/*
 * Creates a resource with a conditional PUT that streams the given content and hands every reply,
 * whatever its status, to ResponseHttpResponseHandler. The caller therefore gets a Response to
 * inspect, instead of the fail-or-ETag outcome that CreateRequest produces.
 */
package com.meltarix.davsync.davclient.http.requests;

import com.meltarix.davsync.davclient.DavHeaders;
import com.meltarix.davsync.davclient.StreamableContent;
import com.meltarix.davsync.davclient.http.requestentities.StreamableRequestEntity;
import com.meltarix.davsync.davclient.http.responsehandlers.ResponseHttpResponseHandler;
import com.meltarix.davsync.davclient.model.webdav.Response;

import org.dmfs.httpessentials.HttpMethod;
import org.dmfs.httpessentials.client.HttpRequest;
import org.dmfs.httpessentials.client.HttpRequestEntity;
import org.dmfs.httpessentials.client.HttpResponse;
import org.dmfs.httpessentials.client.HttpResponseHandler;
import org.dmfs.httpessentials.headers.Headers;
import org.dmfs.httpessentials.headers.SingletonHeaders;

public final class CreateForResponse implements HttpRequest<Response> {

    private final StreamableContent content;


    public CreateForResponse(final StreamableContent content) {
        this.content = content;
    }


    @Override
    public HttpMethod method() {
        return HttpMethod.PUT;
    }


    @Override
    public Headers headers() {

        // If-None-Match: * makes the server refuse the PUT when anything already exists at the
        // target, so an existing resource is never overwritten.
        return new SingletonHeaders(DavHeaders.IF_NONE_MATCH.entity("*"));
    }


    @Override
    public HttpRequestEntity requestEntity() {
        return new StreamableRequestEntity(content);
    }


    @Override
    public HttpResponseHandler<Response> responseHandler(HttpResponse response) {
        // No status check is made here, so a refused create such as a 412 still reaches
        // ResponseHttpResponseHandler rather than FailResponseHandler.
        return new ResponseHttpResponseHandler(response);
    }
}
