package com.meltarix.android.pgp.view.dialogs;

import android.net.Uri;

/**
 * Host of EncryptMailTaskFragment: gets the encrypted mail, an error code, or the request for the
 * private key password.
 */
public interface OnEncryptionTaskListener {

    void onMailEncrypted(Uri data);

    void onEncryptionError(int errCode);

    void requestPrivateKeyPasswordForEncryption(boolean showError);
}
