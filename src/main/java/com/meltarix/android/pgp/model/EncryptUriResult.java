/*
 * Holds the Uri of an encrypted file with the result and error codes inherited from CryptoResult.
 */
package com.meltarix.android.pgp.model;

import android.net.Uri;

public class EncryptUriResult extends CryptoResult {
    private Uri encryptedFileUri;

    public EncryptUriResult(Uri encryptedFileUri, @ResultCode int resultCode, int errorCode) {
        super(resultCode, errorCode);
        this.encryptedFileUri = encryptedFileUri;
    }

    /**
     * Same as the three-argument constructor with error code 0.
     */
    public EncryptUriResult(Uri encryptedFileUri, @ResultCode int resultCode) {
        super(resultCode, 0);
        this.encryptedFileUri = encryptedFileUri;
    }

    public Uri getResult() {
        return encryptedFileUri;
    }

    public void setResult(Uri encryptedFileUri) {
        this.encryptedFileUri = encryptedFileUri;
    }
}
