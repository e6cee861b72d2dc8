package com.meltarix.android.pgp.openpgp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPPublicKeyRing;

/**
 * A public key ring: the master key, the subkeys with a valid binding, and the user ids with a
 * valid self-certification.
 */
class PGPPublicKeyRingWrapper extends PGPKeyRingWrapper {

    private final List<String> userIds = new ArrayList<>();
    private final List<PGPKeyWrapper> keys = new ArrayList<>();

    PGPPublicKeyRingWrapper(PGPPublicKeyRing keyRing) {
        super(keyRing);
        PGPPublicKeyWrapper masterKey = fillUserIdsAndGetMasterKey(keyRing, userIds);
        keys.add(masterKey);
        for (Iterator<PGPPublicKey> it = keyRing.getPublicKeys(); it.hasNext(); ) {
            PGPPublicKey key = it.next();
            if (!key.isMasterKey() && isKeyValid(key, masterKey)) {
                keys.add(PGPPublicKeyWrapper.wrapPGPPublicKey(key, masterKey));
            }
        }
    }

    @Override
    public List<String> getUserIds() {
        return Collections.unmodifiableList(userIds);
    }

    @Override
    public boolean isSecret() {
        return false;
    }

    @Override
    public List<PGPKeyWrapper> getKeys() {
        return Collections.unmodifiableList(keys);
    }
}
