package com.meltarix.android.pgp.trinity.rest;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;

/**
 * The account's PGP service (base URL from the mobile context). A null ETag header is left out.
 */
public interface PgpServiceRestInterface {

    @GET("settings")
    Call<ResponseBody> getSettings(@Header("Authorization") String authToken);

    @GET("privatekey")
    Call<ResponseBody> getPrivateKey(@Header("Authorization") String authToken);

    @GET("keyring")
    Call<ResponseBody> getKeyringChangelog(@Header("Authorization") String authToken,
                                           @Header("If-None-Match") String eTag);

    @PUT("keyring")
    Call<ResponseBody> putKeyringChangelog(@Header("Authorization") String authToken,
                                           @Header("If-Match") String eTag,
                                           @Body RequestBody changelog);
}
