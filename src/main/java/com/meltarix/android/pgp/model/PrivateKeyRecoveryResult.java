/*
 * Carries a recovered secret key ring plus the password and key-sync flag, which stay null and
 * false until their setters are called.
 */
package com.meltarix.android.pgp.model;

import org.bouncycastle.openpgp.PGPSecretKeyRing;

public class PrivateKeyRecoveryResult extends CryptoResult {
    private PGPSecretKeyRing secretKeyRing;
    private String password;
    private boolean pgpKeySyncEnabled;

    public PrivateKeyRecoveryResult(PGPSecretKeyRing secretKeyRing, @ResultCode int resultCode) {
        // The error code is always 0 here; only the result code can change later.
        super(resultCode, 0);
        this.secretKeyRing = secretKeyRing;
    }

    public void setSecretKeyRing(PGPSecretKeyRing secretKeyRing) {
        this.secretKeyRing = secretKeyRing;
    }

    public PGPSecretKeyRing getSecretKeyRing() {
        return secretKeyRing;
    }

    public boolean isPgpKeySyncEnabled() {
        return pgpKeySyncEnabled;
    }

    public void setPgpKeySyncEnabled(boolean pgpKeySyncEnabled) {
        this.pgpKeySyncEnabled = pgpKeySyncEnabled;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Writes the inherited resultCode field directly, allowing the code to change after
     * construction, for example once recovery continues.
     */
    public void setResultCode(@ResultCode int resultCode) {
        this.resultCode = resultCode;
    }
}
