package com.meltarix.android.pgp.trinity.rest;

import com.meltarix.portal.android.lib.RequestException;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * The account's PGP service, reached through the host app (which adds the account's
 * authorisation): its PGP settings, the private key setup file and the key ring changelog.
 */
public interface PgpServiceCommunicator {

    /**
     * @return the settings JSON, holding the flags read into PGPSettings
     */
    Response<ResponseBody> getPgpSettings() throws RequestException;

    /**
     * @return the password-encrypted setup file holding the account's secret key ring
     */
    Response<ResponseBody> getPrivateKey() throws RequestException;

    /**
     * @param eTag the ETag of the last changelog read, or null; the service answers 304 when
     *             nothing changed since
     * @return the changelog JSON, with the new ETag in the "ETag" header
     */
    Response<ResponseBody> getKeyringChangelog(String eTag) throws RequestException;

    /**
     * @param eTag the ETag of the changelog the changes are based on, or null
     * @return an answer carrying the new ETag in the "ETag" header
     */
    Response<ResponseBody> putKeyringChangelog(String eTag, RequestBody changelog) throws RequestException;
}
