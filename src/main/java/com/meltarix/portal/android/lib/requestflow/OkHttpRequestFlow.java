/*
 * Adapts RequestFlow to raw OkHttp responses: the subclass's request makes the call with the
 * token, and the response code feeds the base class's 401/403 check.
 */
package com.meltarix.portal.android.lib.requestflow;

import com.meltarix.portal.android.lib.RequestException;

import java.io.IOException;

import okhttp3.Response;

public abstract class OkHttpRequestFlow extends RequestFlow<Response> {

    public OkHttpRequestFlow(LoginSession loginSession, AccessTokenProvider accessTokenProvider) {
        super(loginSession, accessTokenProvider);
    }

    @Override
    int getStatusCode(Response response) {
        return response.code();
    }

    @Override
    Response doRequest(String accessToken) throws RequestException, IOException {
        return request(accessToken);
    }

    public abstract Response request(String accessToken) throws RequestException, IOException;

    @Override
    public boolean isRequestReady() {
        return true;
    }
}
