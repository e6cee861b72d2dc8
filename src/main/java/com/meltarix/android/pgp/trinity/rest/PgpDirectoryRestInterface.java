package com.meltarix.android.pgp.trinity.rest;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

/**
 * The public key directory (base URL from the mobile context). A null ETag header is left out.
 */
public interface PgpDirectoryRestInterface {

    @GET("keys/{email}")
    Call<ResponseBody> getPublicKey(@Header("Authorization") String authToken,
                                    @Path("email") String email,
                                    @Header("If-None-Match") String eTag);
}
