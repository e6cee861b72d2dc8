/*
 * Presents an OkHttp response through the generic HttpResponse interface; status, headers and
 * entity are thin wrappers created anew on each call over the same OkHttp response, so they read
 * its live state rather than copies.
 */
package com.meltarix.davsync.davclient.okhttp;

import java.net.URI;

import okhttp3.Response;

import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.httpessentials.client.HttpResponse;
import org.dmfs.httpessentials.client.HttpResponseEntity;
import org.dmfs.httpessentials.headers.Headers;
import org.dmfs.httpessentials.status.SimpleHttpStatus;

public class OkHttpResponse implements HttpResponse {

    private final Response response;

    private final URI uri;


    public OkHttpResponse(Response response, URI uri) {
        this.response = response;
        this.uri = uri;
    }


    @Override
    public HttpStatus status() {
        return new SimpleHttpStatus(response.code(), response.message());
    }


    @Override
    public Headers headers() {
        return new OkHttpResponseHeaders(response);
    }


    @Override
    public HttpResponseEntity responseEntity() {
        return new OkHttpResponseEntity(response.body());
    }


    @Override
    public URI requestUri() {
        return uri;
    }


    @Override
    public URI responseUri() {
        // Returns the URI the request was sent to, the same value that requestUri returns.
        return uri;
    }

}
