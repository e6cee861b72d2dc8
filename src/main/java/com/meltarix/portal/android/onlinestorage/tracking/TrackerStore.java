package com.meltarix.portal.android.onlinestorage.tracking;

import android.content.SharedPreferences;

import javax.inject.Inject;

/**
 * Remembers, in the given preferences, which one-time pixels were sent and the times that later
 * pixels are measured from. A timestamp of -1 means none is stored.
 */
public class TrackerStore {

    private static final String KEY_INITIAL_AUTO_UPLOAD_PIXEL_SENT = "tracker_initial_auto_upload_pixel_sent";
    private static final String KEY_INITIAL_AUTO_UPLOAD_DURATION_PIXEL_SENT = "tracker_initial_auto_upload_duration_pixel_sent";
    private static final String KEY_AUTO_UPLOAD_ENABLED_TIMESTAMP = "tracker_auto_upload_enabled_timestamp";
    private static final String KEY_MISSING_PERMISSIONS_TIMESTAMP = "tracker_missing_permissions_timestamp";

    private final SharedPreferences preferences;

    @Inject
    public TrackerStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean isInitialAutoUploadPixelSent() {
        return preferences.getBoolean(KEY_INITIAL_AUTO_UPLOAD_PIXEL_SENT, false);
    }

    public void setInitialAutoUploadPixelSent() {
        preferences.edit().putBoolean(KEY_INITIAL_AUTO_UPLOAD_PIXEL_SENT, true).apply();
    }

    public boolean isInitialAutoUploadDurationPixelSent() {
        return preferences.getBoolean(KEY_INITIAL_AUTO_UPLOAD_DURATION_PIXEL_SENT, false);
    }

    public void setInitialAutoUploadDurationPixelSent() {
        preferences.edit().putBoolean(KEY_INITIAL_AUTO_UPLOAD_DURATION_PIXEL_SENT, true).apply();
    }

    public long getAutoUploadEnabledTimestamp() {
        return preferences.getLong(KEY_AUTO_UPLOAD_ENABLED_TIMESTAMP, -1L);
    }

    public void setAutoUploadEnabledTimestamp(long timestamp) {
        preferences.edit().putLong(KEY_AUTO_UPLOAD_ENABLED_TIMESTAMP, timestamp).apply();
    }

    public long getMissingPermissionsTimestamp() {
        return preferences.getLong(KEY_MISSING_PERMISSIONS_TIMESTAMP, -1L);
    }

    public void setMissingPermissionsTimestamp(long timestamp) {
        preferences.edit().putLong(KEY_MISSING_PERMISSIONS_TIMESTAMP, timestamp).apply();
    }
}
