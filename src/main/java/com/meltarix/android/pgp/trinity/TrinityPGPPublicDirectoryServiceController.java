package com.meltarix.android.pgp.trinity;

import android.content.Context;
import android.util.Pair;

import com.meltarix.android.pgp.db.PGPProviderClient;
import com.meltarix.android.pgp.trinity.rest.PgpDirectoryCommunicator;
import com.meltarix.portal.android.lib.RequestException;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Looks up public keys by address in the public key directory.
 */
public class TrinityPGPPublicDirectoryServiceController {

    private static final int HTTP_NOT_MODIFIED = 304;
    private static final int HTTP_NOT_FOUND = 404;

    private final Context context;
    private final PgpDirectoryCommunicator communicator;

    public TrinityPGPPublicDirectoryServiceController(Context context, PgpDirectoryCommunicator communicator) {
        this.context = context.getApplicationContext();
        this.communicator = communicator;
    }

    /**
     * Sends the ETag stored for the address, so a key that did not change is not fetched again.
     *
     * @return (ETag, armored key stream), the caller closes the stream; null when the directory
     * has no key for the address or the stored key is current
     * @throws RequestException on any other answer than success
     */
    public Pair<String, InputStream> getPublicKeyFromPublicDirectoryByEmail(String email, long accountId)
            throws RequestException {
        String storedETag = PGPProviderClient.getEtagFromKeyETagsTable(context, email, accountId);
        Response<ResponseBody> response = communicator.getPublicKey(email, storedETag);
        if (response.code() == HTTP_NOT_MODIFIED || response.code() == HTTP_NOT_FOUND) {
            return null;
        }
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            throw new RequestException("public key lookup failed",
                    new IOException("HTTP " + response.code()));
        }
        return Pair.create(response.headers().get("ETag"), body.byteStream());
    }
}
