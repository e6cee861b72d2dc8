package com.meltarix.android.pgp.trinity.rest;

import com.meltarix.portal.android.lib.RequestException;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * The public key directory, reached through the host app.
 */
public interface PgpDirectoryCommunicator {

    /**
     * @param eTag the ETag of the key last fetched for this address, or null; the directory
     *             answers 304 when the key did not change
     * @return the armored public key of the address (404 when the directory has none), with its
     * ETag in the "ETag" header
     */
    Response<ResponseBody> getPublicKey(String email, String eTag) throws RequestException;
}
