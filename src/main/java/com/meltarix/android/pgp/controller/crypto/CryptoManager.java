/*
 * Fronts PGP encryption and decryption by checking the inputs and handing the work to Encryptor or
 * Decryptor with the provider name "BC". Failures are turned into result objects that hold a
 * numeric code instead of being thrown. The constructor installs the BouncyCastle provider, so
 * every call runs on an instance made after that install. The debug flag set on the instance is
 * passed only to the Decryptor built in decrypt.
 */
package com.meltarix.android.pgp.controller.crypto;

import android.content.Context;
import android.text.TextUtils;

import com.meltarix.android.pgp.controller.crypto.decrypt.Decryptor;
import com.meltarix.android.pgp.controller.crypto.encrypt.Encryptor;
import com.meltarix.android.pgp.controller.key.KeyManager;
import com.meltarix.android.pgp.exception.PrettyGoodException;
import com.meltarix.android.pgp.model.CryptoResult;
import com.meltarix.android.pgp.model.DecryptStreamResult;
import com.meltarix.android.pgp.model.EncryptUriResult;
import com.meltarix.android.pgp.model.PrivateKeyRecoveryResult;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPSecretKey;

import timber.log.Timber;

public class CryptoManager {

    public static final String PGP_TYPE_INLINE = "pgp/inline";
    public static final String PGP_TYPE_MIME = "pgp/mime";
    public static final String PGP_TYPE_KEY = "pgp/keys";

    private String providerName = "BC";
    private boolean debug;

    public CryptoManager() {
        CryptoHelper.installBouncyCastleProvider();
    }

    public String getProviderName() {
        return providerName;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public EncryptUriResult encrypt(Context context,
                                 String text,
                                 Collection<PGPPublicKey> publicKeys,
                                 PGPSecretKey signingKey,
                                 char[] password,
                                 KeyManager keyManager) {

        // An empty recipient collection returns a failed result at once, without building an
        // Encryptor.
        if (publicKeys.isEmpty()) {
            return new EncryptUriResult(null, 10, 2);
        }

        Encryptor encryptor = new Encryptor();
        return encryptor.encrypt(context, text, publicKeys, true, true, getProviderName(), signingKey, password, keyManager);
    }

    public DecryptStreamResult decrypt(Context c, InputStream encryptedInput, KeyManager keyManager, char[] password,
                                       String signatureEmail, CancelledInterface cancelled) {

        // Only the context, the input stream and the password are checked here. keyManager,
        // signatureEmail and cancelled are passed on as given.
        if (c == null || encryptedInput == null || password == null) {
            return DecryptStreamResult.createFailedResult(5);
        }

        try {
            // A new Decryptor is built for each call, so the cancel check and the debug flag
            // belong to this decryption alone.
            Decryptor decryptor = new Decryptor(cancelled);
            decryptor.setDebug(debug);
            return decryptor.decrypt(c, encryptedInput, keyManager, password, getProviderName(), signatureEmail);
        } catch (OutOfMemoryError oom) {
            Timber.e(oom, "Out of memory. Trying to recover");
            return DecryptStreamResult.createFailedResult(12);
        } catch (PrettyGoodException e2) {
            Timber.e(e2, "Error while decrypting. Problem with private key (password wrong).");
            return DecryptStreamResult.createFailedResult(8);
        } catch (IOException e3) {
            Timber.e(e3, "Error reading private key");
            return DecryptStreamResult.createFailedResult(7);
        }
    }

    //recover private key from password-encrypted setup file
    public CryptoResult decryptEncryptedPrivateKeyFromSetup(File textFile, String password) {

        // A null file, or a null or empty password, gives a failed recovery result before the
        // Decryptor is called.
        if (textFile == null || TextUtils.isEmpty(password)) {
            return new PrivateKeyRecoveryResult(null, 5);
        }

        try {
            return new Decryptor(null).decryptEncryptedPrivateKeyFromSetup(
                    textFile, password.toCharArray(), getProviderName());
        } catch (Exception e) {
            Timber.e(e, "error ");
            return new PrivateKeyRecoveryResult(null, 2);
        }
    }
}
