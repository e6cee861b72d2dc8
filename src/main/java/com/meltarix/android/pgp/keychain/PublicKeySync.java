package com.meltarix.android.pgp.keychain;

/**
 * Host of the key sync: runs the sync of an account's key ring and takes the private key password
 * it needs.
 */
public interface PublicKeySync {

    void onKeySync(long accountIdToSync, boolean requestFeedback, boolean isImportPublicKey);

    void onPasswordEntered(String password, boolean shouldStore, boolean requestFeedback, boolean isImportPublicKey);

    void onCancelPrivateKeyPassword(boolean requestFeedback, boolean isImportPublicKey);
}
