/*
 * Starts the upload-by-URI activity for a file, passing the account credentials and file details
 * as intent extras.
 */
package com.meltarix.portal.cloud;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public final class SmartDriveActivityHelper {

    /**
     * Used both as the key_mode extra and as the request code, so the fragment's onActivityResult
     * sees 777 for this request.
     */
    public static final int MODE_INSERT = 777;
    public static final String KEY_RESULT_ERROR = "key_result_error";

    private SmartDriveActivityHelper() {
    }

    public static void startSmartDriveActivityInInsertMode(Fragment fragment, SmartDriveCredentials credentials, String fileName, Long id, String path) {
        Intent intent = new Intent("de.web.mobile.android.mail.ACTION_UPLOAD_BY_URI");
        intent.putExtra("key_mode", MODE_INSERT);
        intent.putExtra("key_account_id", credentials.getAccountUuid());
        intent.putExtra("key_android_account", credentials.getAccount());
        intent.putExtra("key_context_endpoint", credentials.getContextEndpoint());
        intent.putExtra("key_uploaded_file_name", fileName);
        // A Long argument binds to the Serializable overload of putExtra, because Java picks that
        // overload before trying unboxing, so a null id is stored as null.
        intent.putExtra("key_uploaded_file_id", id);
        intent.putExtra("key_uploaded_file_uri", path);
        fragment.startActivityForResult(intent, MODE_INSERT);
    }
}
