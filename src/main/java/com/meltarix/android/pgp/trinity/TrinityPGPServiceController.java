package com.meltarix.android.pgp.trinity;

import android.content.Context;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.meltarix.android.pgp.controller.crypto.CryptoManager;
import com.meltarix.android.pgp.controller.key.KeyManager;
import com.meltarix.android.pgp.exception.PrettyGoodException;
import com.meltarix.android.pgp.model.CryptoResult;
import com.meltarix.android.pgp.model.PrivateKeyRecoveryResult;
import com.meltarix.android.pgp.trinity.rest.PgpServiceCommunicator;
import com.meltarix.android.pgp.trinity.rest.data.PGPSettings;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.util.Io;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;
import retrofit2.Response;

import org.apache.commons.io.IOUtils;

import timber.log.Timber;

/**
 * The account's PGP service: whether the private key safe and the key ring sync are switched on,
 * and the set-up of the account's own key from the private key safe.
 */
public class TrinityPGPServiceController {

    private final Context context;
    private final PgpServiceCommunicator communicator;

    public TrinityPGPServiceController(Context context, PgpServiceCommunicator communicator) {
        this.context = context.getApplicationContext();
        this.communicator = communicator;
    }

    /**
     * @return the settings, or null when the service gives none
     */
    public PGPSettings checkIfPGPSynEnabled() throws RequestException {
        Response<ResponseBody> response = communicator.getPgpSettings();
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            return null;
        }
        try {
            return new ObjectMapper()
                    .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                    .readValue(body.string(), PGPSettings.class);
        } catch (IOException e) {
            throw new RequestException("unreadable PGP settings", e);
        } finally {
            body.close();
        }
    }

    /**
     * Downloads the setup file from the private key safe, opens it with the activation code and
     * imports the secret key ring as the account's own key. The result carries the key's password
     * from the setup file, if it holds one. Result code 1 is success, 4 a wrong activation code; the other
     * codes are those of CryptoManager.decryptEncryptedPrivateKeyFromSetup, or 2 when the file
     * can't be read or imported.
     */
    public PrivateKeyRecoveryResult downloadAndRecoverKey(String activationCode, KeyManager keyManager)
            throws RequestException, IOException {
        Response<ResponseBody> response = communicator.getPrivateKey();
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            throw new RequestException("private key download failed", new IOException("HTTP " + response.code()));
        }

        File setupFile = File.createTempFile("pgp_setup", ".asc", context.getCacheDir());
        InputStream in = body.byteStream();
        FileOutputStream out = new FileOutputStream(setupFile);
        try {
            IOUtils.copy(in, out);
        } finally {
            Io.closeQuietly(out);
            Io.closeQuietly(in);
        }

        try {
            CryptoResult cryptoResult = new CryptoManager().decryptEncryptedPrivateKeyFromSetup(setupFile, activationCode);
            if (!(cryptoResult instanceof PrivateKeyRecoveryResult)) {
                return new PrivateKeyRecoveryResult(null, cryptoResult.getResultCode());
            }
            PrivateKeyRecoveryResult result = (PrivateKeyRecoveryResult) cryptoResult;
            if (result.getResultCode() != 1 || result.getSecretKeyRing() == null) {
                return result;
            }
            keyManager.importMyOwnKeyRing(context, result.getSecretKeyRing());
            PGPSettings settings = checkIfPGPSynEnabled();
            result.setPgpKeySyncEnabled(settings != null && settings.isKeyringSyncActive());
            return result;
        } catch (PrettyGoodException e) {
            Timber.e(e, "import of recovered key failed");
            return new PrivateKeyRecoveryResult(null, 2);
        } finally {
            setupFile.delete();
        }
    }
}
