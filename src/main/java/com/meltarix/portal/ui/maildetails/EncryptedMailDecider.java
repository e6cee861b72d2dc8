package com.meltarix.portal.ui.maildetails;

import android.net.Uri;

import com.meltarix.portal.core.BodyFileHelper;

import dagger.Reusable;

/**
 * Helper class to determine whether a message is PGP encrypted or not,
 * based on the mail type and the body (if it has been downloaded).
 */
@Reusable
public class EncryptedMailDecider {

    private BodyFileHelper bodyFileHelper;

    public EncryptedMailDecider(BodyFileHelper bodyFileHelper) {
        this.bodyFileHelper = bodyFileHelper;
    }

    /**
     * Only mail types containing "pgp/inline" or "pgp/mime" can count as encrypted; a null or
     * other type always returns false without touching the body file.
     */
    public boolean isEncryptedMail(String mailType, String bodyFilePath) {
        if (mailType != null && (mailType.contains("pgp/inline") ||
                mailType.contains("pgp/mime"))) {

            Uri uri = this.bodyFileHelper.getUriFromString(bodyFilePath);

            //True when no body file is there, because we can't really know otherwise.
            if (uri != null) {
                final String readLine = this.bodyFileHelper.readLine(uri);
                // Only the first line is checked, so an armored block that starts later in the
                // body is not detected.
                return readLine == null || readLine.contains("-----BEGIN PGP MESSAGE-----");
            } else {
                return true;
            }
        }

        return false;
    }
}
