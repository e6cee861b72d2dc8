/*
 * Public-key variant of the key wrapper, built only through two factories: one for a subkey tied
 * to a given master wrapper, and one for a master key whose master link becomes itself.
 */
package com.meltarix.android.pgp.openpgp;

import org.bouncycastle.openpgp.PGPPublicKey;

public class PGPPublicKeyWrapper extends PGPKeyWrapper {

    private PGPPublicKeyWrapper(PGPPublicKey publicKey, final PGPKeyWrapper masterKey) {
        super(publicKey, masterKey);
    }

    public static PGPPublicKeyWrapper wrapPGPPublicKey(PGPPublicKey publicKey, final PGPKeyWrapper masterKey) {
        return new PGPPublicKeyWrapper(publicKey, masterKey);
    }

    public static PGPPublicKeyWrapper wrapPGPMasterKey(PGPPublicKey publicKey) {
        return new PGPPublicKeyWrapper(publicKey, null);
    }

    @Override
    public String getType() {
        return "public";
    }
}
