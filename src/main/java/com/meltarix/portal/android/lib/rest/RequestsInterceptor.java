/*
 * Rewrites each outgoing OkHttp request to carry a User-Agent and an X-UI-APP header. When the
 * request is not HTTPS and LoginLogicConfig says to block plain HTTP, it answers locally with a
 * 400 response instead. X-UI-APP is chosen in priority order: a feature-specific value when an
 * X-UI-API-KEY header equals the auto-upload key, else the first non-empty
 * MAIL_TRAFFIC_CONTROL-KEY value, else the provider's default. The mail traffic control header
 * only carries that choice and is removed before the request is sent.
 */
package com.meltarix.portal.android.lib.rest;

import android.content.Context;

import com.meltarix.android.loginlogic.R;
import com.meltarix.portal.android.lib.LoginLogicConfig;
import com.meltarix.portal.android.lib.string.StringUtils;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import timber.log.Timber;

/**
 * Added to OkHttp as {@link okhttp3.OkHttpClient.Builder}'s interceptor.
 * Adds user agent and X-UI-APP headers.
 * Blocks the non-HTTPS requests if {@code LoginLogicConfig.shouldBlockHttp()} is true.
 */
public class RequestsInterceptor implements Interceptor {

    private final HeaderProvider headerProvider;
    /**
     * Compared with X-UI-API-KEY values; it comes from a string resource, or from a fixed literal
     * in the app id constructor.
     */
    private final String autoUploadAPIKey;

    public RequestsInterceptor(Context context) {
        this.headerProvider = new HeaderProvider(context);
        this.autoUploadAPIKey = context.getString(R.string.restfs_auto_backup_api_key);
    }

    public RequestsInterceptor(String appId, String appSecret) {
        this.headerProvider = new HeaderProvider(appId, appSecret);
        this.autoUploadAPIKey = "autoupload";
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // A blocked request never reaches chain.proceed, so no network call is made for it.
        if (!request.isHttps() && LoginLogicConfig.shouldBlockHttp()) {
            return createBadRequestResponse(request);
        }

        return processHeaders(chain, request);
    }

    private Response processHeaders(Chain chain, Request request) throws IOException {
        Request.Builder newRequestBuilder = request.newBuilder();
        // header() replaces any User-Agent the request already had.
        newRequestBuilder.header("User-Agent", headerProvider.getUserAgent());

        String headerXUIAPP = headerProvider.getXuiAppHeader();
        // The auto-upload check wins: a request with a matching API key gets the feature-specific
        // value even if it also carries a mail traffic control key.
        if (needsFeatureSpecificHeader(request.headers())) {
            headerXUIAPP = headerProvider.getXuiAppHeaderFeatureSpecial();
        } else if (needsMailTrafficControlHeader(request.headers())) {
            headerXUIAPP = getMailTrafficControlHeader(request.headers());
        }

        // Removed whether or not it was used, so this marker header is never sent with the
        // request.
        newRequestBuilder.removeHeader("MAIL_TRAFFIC_CONTROL-KEY");
        // addHeader appends, so an X-UI-APP value already on the request is kept next to this one.
        newRequestBuilder.addHeader("X-UI-APP", headerXUIAPP);
        return chain.proceed(newRequestBuilder.build());
    }

    private Response createBadRequestResponse(Request request) {
        Timber.e("Non HTTPS ignored! %s", request.url());
        // Built without a network call: status 400, an empty text/plain body and a protocol
        // reported as HTTP/2.
        return new Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_2)
                .code(HttpURLConnection.HTTP_BAD_REQUEST)
                .message("Non HTTPS connections are not allowed:")
                .body(ResponseBody.create("", MediaType.parse("text/plain;charset=utf-8")))
                .build();
    }

    private boolean needsFeatureSpecificHeader(Headers headers) {
        if (headers != null) {
            for (String value : headers.values("X-UI-API-KEY")) {
                if (isAutoUploadApiKey(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean needsMailTrafficControlHeader(Headers headers) {
        if (headers != null) {
            for (String value : headers.values("MAIL_TRAFFIC_CONTROL-KEY")) {
                if (value != null && !value.isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first non-empty value. processHeaders calls it only after
     * needsMailTrafficControlHeader has found such a value, so the default is reached only when it
     * is called some other way.
     */
    private String getMailTrafficControlHeader(Headers headers) {
        if (headers != null) {
            for (String value : headers.values("MAIL_TRAFFIC_CONTROL-KEY")) {
                if (value != null && !value.isEmpty()) {
                    return value;
                }
            }
        }
        return headerProvider.getXuiAppHeader();
    }

    private boolean isAutoUploadApiKey(String apiKey) {
        return StringUtils.areEqual(autoUploadAPIKey, apiKey);
    }
}
