package com.meltarix.android.pgp.trinity.rest;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the ETag of the last key ring changelog exchanged with the server, per account.
 */
public final class KeySyncETagManager {

    private static final String PREFERENCES_NAME = "pgp_key_sync";
    private static final String KEY_PREFIX = "changelog_etag_";

    private KeySyncETagManager() {
    }

    public static String getETag(Context context, long accountId) {
        return preferences(context).getString(KEY_PREFIX + accountId, null);
    }

    /**
     * A null ETag removes the stored one.
     */
    public static void writeETag(Context context, long accountId, String eTag) {
        SharedPreferences.Editor editor = preferences(context).edit();
        if (eTag == null) {
            editor.remove(KEY_PREFIX + accountId);
        } else {
            editor.putString(KEY_PREFIX + accountId, eTag);
        }
        editor.apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
