package com.meltarix.android.pgp.openpgp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPSecretKey;
import org.bouncycastle.openpgp.PGPSecretKeyRing;

/**
 * A secret key ring. Its keys are listed twice: once as public keys (so mail can be encrypted to
 * the owner) and once as private keys for those that carry secret material.
 */
class PGPSecretKeyRingWrapper extends PGPKeyRingWrapper {

    private final List<String> userIds = new ArrayList<>();
    private final List<PGPKeyWrapper> keys = new ArrayList<>();

    PGPSecretKeyRingWrapper(PGPSecretKeyRing keyRing) {
        super(keyRing);
        PGPPublicKeyWrapper masterKey = fillUserIdsAndGetMasterKey(keyRing, userIds);
        keys.add(masterKey);
        List<PGPPublicKey> validSubkeys = new ArrayList<>();
        for (Iterator<PGPPublicKey> it = keyRing.getPublicKeys(); it.hasNext(); ) {
            PGPPublicKey key = it.next();
            if (!key.isMasterKey() && isKeyValid(key, masterKey)) {
                validSubkeys.add(key);
                keys.add(PGPPublicKeyWrapper.wrapPGPPublicKey(key, masterKey));
            }
        }

        PGPSecretKey masterSecretKey = keyRing.getSecretKey(masterKey.getKeyId());
        if (masterSecretKey != null && !masterSecretKey.isPrivateKeyEmpty()) {
            keys.add(new PrivateKeyWrapper(masterKey.getPublicKey(), masterKey));
        }
        for (PGPPublicKey subkey : validSubkeys) {
            PGPSecretKey secretKey = keyRing.getSecretKey(subkey.getKeyID());
            if (secretKey != null && !secretKey.isPrivateKeyEmpty()) {
                keys.add(new PrivateKeyWrapper(subkey, masterKey));
            }
        }
    }

    @Override
    public List<String> getUserIds() {
        return Collections.unmodifiableList(userIds);
    }

    @Override
    public boolean isSecret() {
        return true;
    }

    @Override
    public List<PGPKeyWrapper> getKeys() {
        return Collections.unmodifiableList(keys);
    }

    /**
     * A key whose secret part is in the ring.
     */
    private static final class PrivateKeyWrapper extends PGPKeyWrapper {

        PrivateKeyWrapper(PGPPublicKey publicKey, PGPKeyWrapper masterKey) {
            super(publicKey, publicKey.isMasterKey() ? null : masterKey);
        }

        @Override
        public String getType() {
            return "private";
        }
    }
}
