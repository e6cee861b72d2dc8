/*
 * Adapts RequestFlow to Retrofit: the subclass builds a Call with the token, doRequest runs it
 * synchronously, and the response code drives the base class's 401/403 retry.
 */
package com.meltarix.portal.android.lib.requestflow;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public abstract class RetrofitRequestFlow<T> extends RequestFlow<Response<T>> {

    public RetrofitRequestFlow(LoginSession loginSession, AccessTokenProvider accessTokenProvider) {
        super(loginSession, accessTokenProvider);
    }

    @Override
    Response<T> doRequest(String accessToken) throws IOException {
        Call<T> call = request(accessToken);
        return call.execute();
    }

    @Override
    int getStatusCode(Response<T> response) {
        return response.code();
    }

    public abstract Call<T> request(String accessToken);
}
