package com.meltarix.portal.android.lib.requestflow;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

/**
 * Downloads the mobile context (the account's service directory) from the context path.
 */
public interface MobileContextInterface {

    /**
     * @param contextPath the path below the base URI, e.g. "MobileMailContext"
     * @param accessToken the OAuth2 access token of the context scope as the token provider hands it out, the
     *                    Authorization value ("Bearer ...")
     */
    default Call<ResponseBody> requestMobileContext(String contextPath, String accessToken) {
        return requestMobileContextAuthorized(contextPath, accessToken);
    }

    @GET("{contextPath}")
    Call<ResponseBody> requestMobileContextAuthorized(@Path(value = "contextPath", encoded = true) String contextPath,
                                                      @Header("Authorization") String authorization);
}
