/*
 * Builds a Retrofit call for one request made on behalf of an email address.
 */
package com.meltarix.portal.android.lib.auth;

import retrofit2.Call;

public interface NetworkCallable<T> {
    Call<T> doRequest(String email);
}
