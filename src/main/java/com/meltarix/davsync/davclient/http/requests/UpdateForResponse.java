/*
 * Updates a resource with a PUT that streams the given data, made conditional on the caller's ETag
 * through If-Match. Every reply is passed to ResponseHttpResponseHandler with no status check, so
 * the caller inspects the resulting Response itself. This differs from UpdateRequest, which fails
 * non-success statuses and returns an ETag.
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

public final class UpdateForResponse implements HttpRequest<Response> {

    private final StreamableContent data;
    private final String currentEtag;


    public UpdateForResponse(final StreamableContent data, final String currentEtag) {
        this.data = data;
        this.currentEtag = currentEtag;
    }


    @Override
    public HttpMethod method() {
        return HttpMethod.PUT;
    }


    @Override
    public Headers headers() {
        // The PUT succeeds only if the server's current ETag equals currentEtag; a concurrent
        // change typically produces a 412, which is still handed back as a Response.
        return new SingletonHeaders(DavHeaders.IF_MATCH.entity(currentEtag));
    }


    @Override
    public HttpRequestEntity requestEntity() {
        return new StreamableRequestEntity(data);
    }


    @Override
    public HttpResponseHandler<Response> responseHandler(HttpResponse response) {
        return new ResponseHttpResponseHandler(response);
    }
}
