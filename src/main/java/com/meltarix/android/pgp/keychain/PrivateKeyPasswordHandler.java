package com.meltarix.android.pgp.keychain;

/**
 * Keeps the private key password of an account and takes the answers of the password dialog.
 */
public interface PrivateKeyPasswordHandler {

    void onPrivateKeyPasswordEntered(String enteredPassword, boolean success, boolean checked, int count, boolean newPassword);

    void onNoPrivateKeyPasswordEntered(boolean missingPassword, boolean newPassword);

    String getPrivateKeyPassword();

    void setPrivateKeyPassword(String privateKeyPassword);
}
