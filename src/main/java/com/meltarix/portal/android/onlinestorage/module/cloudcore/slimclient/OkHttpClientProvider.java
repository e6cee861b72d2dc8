/*
 * Builds one OkHttpClient on the first call and returns that same instance afterwards, so all
 * callers share one client. It speaks only HTTP/1.1, sends each request through a
 * RequestsInterceptor and uses one timeout for connect, read and write.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient;

import android.content.Context;
import android.util.Log;

import com.meltarix.portal.android.lib.rest.RequestsInterceptor;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpClientProvider {

    /**
     * Timeout in seconds, applied to connect, read and write alike.
     */
    private static final int OKHTTP_DEFAULT_TIMEOUT = 32;

    private OkHttpClient okHttpClient;

    /**
     * Synchronized so two concurrent first calls cannot build two clients; once built, the context
     * passed to later calls is ignored.
     */
    public synchronized OkHttpClient createOkHttpClient(Context context) {

        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
            builder.addInterceptor(new RequestsInterceptor(context.getApplicationContext()));

            builder.writeTimeout(OKHTTP_DEFAULT_TIMEOUT, TimeUnit.SECONDS);
            builder.readTimeout(OKHTTP_DEFAULT_TIMEOUT, TimeUnit.SECONDS);
            builder.connectTimeout(OKHTTP_DEFAULT_TIMEOUT, TimeUnit.SECONDS);

            okHttpClient = builder.build();
        }
        return okHttpClient;

    }

    private HttpLoggingInterceptor getHttpLoggingInterceptor() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> Log.v("HttpLogger", message));
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return logging;
    }
}
