/*
 * Assembles the executor stack the client uses: OkHttpExecutor sends the requests, Following wraps
 * it to follow redirects under a policy, and Branded adds the app's product to the user agent;
 * execute only forwards to the outermost layer.
 */
package com.meltarix.davsync.davclient.okhttp;

import android.content.Context;

import java.io.IOException;
import java.net.URI;

import org.dmfs.httpessentials.client.HttpRequest;
import org.dmfs.httpessentials.client.HttpRequestExecutor;
import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.httpessentials.executors.following.Following;
import org.dmfs.httpessentials.executors.following.policies.FollowPolicy;
import org.dmfs.httpessentials.executors.following.policies.Limited;
import org.dmfs.httpessentials.executors.following.policies.Secure;
import org.dmfs.httpessentials.executors.useragent.Branded;

/**
 * A default HTTP request executor.
 */
public final class DefaultExecutor implements HttpRequestExecutor {

    private final HttpRequestExecutor delegate;


    public DefaultExecutor(Context context) {
        // Redirects are followed here rather than by OkHttp, whose client is built with automatic
        // redirects turned off; Limited caps the chain at five hops, and Secure wraps that limit.
        this.delegate = new Branded(
                new Following(
                        new OkHttpExecutor(),
                        new Secure(
                                new Limited(
                                        5,
                                        new FollowPolicy()))),
                new ApplicationProduct(context));
    }


    @Override
    public <T> T execute(URI uri, HttpRequest<T> request) throws IOException, ProtocolError, ProtocolException {
        return delegate.execute(uri, request);
    }

}
