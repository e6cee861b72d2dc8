package com.meltarix.android.pgp.controller.crypto;

import java.security.Provider;
import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * Puts the full BouncyCastle provider under the name "BC" in first place. Android ships a cut-down
 * provider under the same name, so that one is removed first.
 */
public final class CryptoHelper {

    private CryptoHelper() {
    }

    public static synchronized void installBouncyCastleProvider() {
        Provider installed = Security.getProvider(BouncyCastleProvider.PROVIDER_NAME);
        if (installed instanceof BouncyCastleProvider) {
            return;
        }
        if (installed != null) {
            Security.removeProvider(BouncyCastleProvider.PROVIDER_NAME);
        }
        Security.insertProviderAt(new BouncyCastleProvider(), 1);
    }
}
