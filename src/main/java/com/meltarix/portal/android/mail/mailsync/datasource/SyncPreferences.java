/*
 * Reads mail-sync debug overrides from a private SharedPreferences file that the constructor opens
 * once and every later read reuses; nothing here writes to it, so each getter returns the stored
 * value or a fixed default when the key is absent.
 */
package com.meltarix.portal.android.mail.mailsync.datasource;

import android.content.Context;
import android.content.SharedPreferences;

public class SyncPreferences {

    public static final String PREF_MAIL_SYNC_DEBUG_ENABLED = "mail_sync_debug_override";
    public static final String PREF_MAIL_SYNC_DEBUG_PAGE_SIZE = "mail_sync_debug_page_size";
    public static final String MAIL_SYNC_DEBUG_PREFS = "debug.targeting";
    public static final String PREF_MAIL_SYNC_DEBUG_MAX_SYNC_POINT = "mail_sync_debug_max_sync_point";

    private final SharedPreferences mailSyncDebugPrefs;

    public SyncPreferences(Context context) {
        mailSyncDebugPrefs = context.getSharedPreferences(MAIL_SYNC_DEBUG_PREFS, Context.MODE_PRIVATE);
    }

    public boolean isDebugOverrideEnabled(){
        return mailSyncDebugPrefs.getBoolean(PREF_MAIL_SYNC_DEBUG_ENABLED, false);
    }

    /**
     * Falls back to 25 when no page size has been stored.
     */
    public int getDebugPageSize(){
        return mailSyncDebugPrefs.getInt(PREF_MAIL_SYNC_DEBUG_PAGE_SIZE, 25);
    }

    /**
     * Falls back to 100 when no sync point has been stored.
     */
    public int getDebugSyncPoint(){
        return mailSyncDebugPrefs.getInt(PREF_MAIL_SYNC_DEBUG_MAX_SYNC_POINT, 100);
    }
}
