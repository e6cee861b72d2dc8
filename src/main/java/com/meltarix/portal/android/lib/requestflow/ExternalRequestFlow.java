package com.meltarix.portal.android.lib.requestflow;

import com.meltarix.portal.android.lib.RequestException;

import java.io.IOException;

/**
 * A RequestFlow for any kind of response, to be completed outside this package: the subclass does
 * the request with the given token and tells the status code of its response.
 */
public abstract class ExternalRequestFlow<T> extends RequestFlow<T> {

    public ExternalRequestFlow(LoginSession loginSession, AccessTokenProvider accessTokenProvider) {
        super(loginSession, accessTokenProvider);
    }

    @Override
    public abstract int getStatusCode(T response);

    @Override
    public abstract T doRequest(String accessToken) throws RequestException, IOException;
}
