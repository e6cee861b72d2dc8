/*
 * Updates a resource with a PUT that streams the given data, conditional on currentEtag through
 * If-Match. The result is the new ETag. A 200 or 204 reply goes to PUT_RESPONSE_HANDLER, and any
 * other status goes to FailResponseHandler.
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

public final class UpdateRequest implements HttpRequest<String> {

    /**
     * Takes the ETag from a successful reply. If the header is missing, it returns a fixed quoted
     * constant, the same one CreateRequest uses, so callers still receive a string.
     */
    private static final HttpResponseHandler<String> PUT_RESPONSE_HANDLER = response -> {

        Headers headers = response.headers();

        if (!headers.contains(DavHeaders.ETAG)) {

            return "\"com.meltarix.fake-etag\"";
        }

        return headers.header(DavHeaders.ETAG).value();
    };

    private final StreamableContent data;
    private final String currentEtag;


    public UpdateRequest(final StreamableContent data, final String currentEtag) {
        this.data = data;
        this.currentEtag = currentEtag;
    }


    @Override
    public HttpMethod method() {
        return HttpMethod.PUT;
    }


    @Override
    public Headers headers() {
        return new SingletonHeaders(DavHeaders.IF_MATCH.entity(currentEtag));
    }


    @Override
    public HttpRequestEntity requestEntity() {
        return new StreamableRequestEntity(data);
    }


    @Override
    public HttpResponseHandler<String> responseHandler(HttpResponse response) {
        HttpStatus status = response.status();
        // Only 200 and 204 are accepted. A 201 Created, or a 412 from a mismatched If-Match, goes
        // to FailResponseHandler.
        if (!HttpStatus.OK.equals(status) && !HttpStatus.NO_CONTENT.equals(status)) {
            return FailResponseHandler.getInstance();
        } else {
            return PUT_RESPONSE_HANDLER;
        }
    }
}
