/*
 * Keeps the private key password for one account in memory and persists it in encrypted form
 * through the account's KeyManager. Reads go to the memory copy first and load and decrypt the
 * stored bytes only while that copy is null; writes update both the store and memory.
 */
package com.meltarix.android.pgp.keychain;

import android.content.Context;

import com.meltarix.android.pgp.controller.key.KeyManager;
import com.meltarix.portal.android.lib.authenticator.EncryptHelper;

public class PrivateKeyPasswordDelegate implements PrivateKeyPasswordHandler {

    private final Context context;
    private final KeyManager keyManager;
    private final EncryptHelper encryptHelper;

    /**
     * In-memory copy; null means nothing cached yet, and then the next read tries the store again.
     */
    private String privateKeyPassword = null;

    public PrivateKeyPasswordDelegate(Context context, long accountId) {
        this.context = context;
        this.keyManager = KeyManager.fromAccountId(accountId);
        this.encryptHelper = EncryptHelper.getInstance(context);
    }

    public PrivateKeyPasswordDelegate(Context context, long accountId, String privateKeyPassword) {
        this(context, accountId);
        this.privateKeyPassword = privateKeyPassword;
    }

    @Override
    public void onPrivateKeyPasswordEntered(String enteredPassword, boolean success, boolean checked, int count, boolean newPassword) {
        // Only a successful entry is persisted, but the memory copy below is overwritten even on
        // failure, so a wrong password is still returned by getPrivateKeyPassword until replaced.
        if (success) {
            keyManager.savePrivateKeyPassword(context, encryptHelper.encrypt(enteredPassword));
        }

        privateKeyPassword = enteredPassword;
    }

    @Override
    public void onNoPrivateKeyPasswordEntered(boolean missingPassword, boolean newPassword) {
        // nothing to do when no password was entered
    }

    @Override
    public String getPrivateKeyPassword() {
        // When nothing is stored either, this returns null and repeats the lookup on the next
        // call.
        if (privateKeyPassword == null) {
            byte[] encryptedPrivateKeyPassword = keyManager.getPrivateKeyPassword(context);
            if(encryptedPrivateKeyPassword != null) {
                privateKeyPassword = EncryptHelper.getInstance(context).decrypt(encryptedPrivateKeyPassword);
            }
        }

        return privateKeyPassword;
    }

    @Override
    public void setPrivateKeyPassword(String privateKeyPassword) {
        // Passing null stores null, clearing the saved password as well as the cached one.
        keyManager.savePrivateKeyPassword(context, privateKeyPassword != null ? encryptHelper.encrypt(privateKeyPassword) : null);
        this.privateKeyPassword = privateKeyPassword;
    }

    public long getAccountId() {
        return keyManager.getAccountId();
    }
}
