package com.meltarix.android.pgp.trinity;

import android.content.Context;
import android.util.Pair;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.meltarix.android.pgp.controller.crypto.CryptoManager;
import com.meltarix.android.pgp.controller.key.KeyManager;
import com.meltarix.android.pgp.exception.PrettyGoodException;
import com.meltarix.android.pgp.trinity.rest.KeySyncETagManager;
import com.meltarix.android.pgp.trinity.rest.PgpServiceCommunicator;
import com.meltarix.android.pgp.trinity.rest.data.TrinityPGPKeyRingSync;
import com.meltarix.portal.android.lib.RequestException;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;

import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPSecretKey;
import org.bouncycastle.openpgp.operator.jcajce.JcaPGPDigestCalculatorProviderBuilder;
import org.bouncycastle.openpgp.operator.jcajce.JcePBESecretKeyDecryptorBuilder;

/**
 * Exchanges the account's key ring changelog with the PGP service. Changes are only taken or
 * given with the password of the account's own private key, when one is passed: a wrong one
 * fails with PrettyGoodException.WRONG_PRIVATE_KEY_PASSWORD before anything is sent.
 */
public class TrinityPGPKeyringSyncServiceController {

    private static final int HTTP_NOT_MODIFIED = 304;
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final Context context;
    private final PgpServiceCommunicator communicator;
    private final KeyManager keyManager;
    private final CryptoManager cryptoManager;
    private final String emailAddress;
    private final long accountId;

    /**
     * @param emailAddress the account's own address, whose private key the password opens
     */
    public TrinityPGPKeyringSyncServiceController(Context context, PgpServiceCommunicator communicator,
                                                  KeyManager keyManager, CryptoManager cryptoManager,
                                                  String emailAddress, long accountId) {
        this.context = context;
        this.communicator = communicator;
        this.keyManager = keyManager;
        this.cryptoManager = cryptoManager;
        this.emailAddress = emailAddress;
        this.accountId = accountId;
    }

    /**
     * @param password the private key password, or null to skip the check
     * @return (new ETag, server changes), or null when nothing changed since the stored ETag
     */
    public Pair<String, TrinityPGPKeyRingSync> getChangelog(char[] password)
            throws RequestException, IOException, PrettyGoodException {
        if (password != null) {
            checkPassword(password);
        }
        Response<ResponseBody> response = communicator.getKeyringChangelog(KeySyncETagManager.getETag(context, accountId));
        if (response.code() == HTTP_NOT_MODIFIED) {
            return null;
        }
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            throw new RequestException("key ring changelog download failed", new IOException("HTTP " + response.code()));
        }
        TrinityPGPKeyRingSync sync;
        try {
            sync = new ObjectMapper()
                    .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                    .readValue(body.string(), TrinityPGPKeyRingSync.class);
        } finally {
            body.close();
        }
        // absent maps mean no changes of that kind
        if (sync.getInsertedKeys() == null) {
            sync.setInsertedKeys(new HashMap<>());
        }
        if (sync.getDeletedKeys() == null) {
            sync.setDeletedKeys(new HashMap<>());
        }
        return Pair.create(response.headers().get("ETag"), sync);
    }

    /**
     * Uploads the changelog JSON written to jsonFile.
     *
     * @return the ETag of the changelog now stored by the service
     */
    public String putChangelog(String eTag, File jsonFile, char[] password)
            throws RequestException, IOException, PrettyGoodException {
        checkPassword(password);
        Response<ResponseBody> response = communicator.putKeyringChangelog(eTag, RequestBody.create(jsonFile, JSON));
        ResponseBody body = response.body();
        if (body != null) {
            body.close();
        }
        if (!response.isSuccessful()) {
            throw new RequestException("key ring changelog upload failed", new IOException("HTTP " + response.code()));
        }
        return response.headers().get("ETag");
    }

    private void checkPassword(char[] password) throws IOException, PrettyGoodException {
        PGPSecretKey ownKey = keyManager.getValidSigningKey(context, emailAddress);
        if (ownKey == null) {
            throw new PrettyGoodException("No private key for " + emailAddress);
        }
        try {
            ownKey.extractPrivateKey(new JcePBESecretKeyDecryptorBuilder(
                    new JcaPGPDigestCalculatorProviderBuilder().setProvider(cryptoManager.getProviderName()).build())
                    .setProvider(cryptoManager.getProviderName())
                    .build(password));
        } catch (PGPException e) {
            throw new PrettyGoodException("Wrong private key password", e, PrettyGoodException.WRONG_PRIVATE_KEY_PASSWORD);
        }
    }
}
