/*
 * Stores the auto-backup advertising state in one private SharedPreferences file: an enabled flag,
 * a count of photos taken, when the advertising notification last showed, how many times it has
 * shown, and the last photo id seen in the media store. Each getter reads one key with a fixed
 * default, and each setter or increment writes that key through apply(). apply() updates the
 * in-memory values at once, so a read straight after a write sees the new value, while the disk
 * write happens later in the background.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.advertising;

import android.content.Context;
import android.content.SharedPreferences;

import com.meltarix.portal.android.onlinestorage.utils.ModuleSharedPrefsRegistry;

/**
 * Gives access to the shared preferences used by AutoBackupAdvertisement
 */
public class AutoBackupAdvertisingPreferences {

    /**
     * Key for the enabled flag; a missing key reads as false.
     */
    private static final String IS_MEDIA_BACKUP_ENABLED = "isAutoBackupEnabled";
    private static final String NUMBER_OF_PHOTOS_TAKEN = "numberOfPhotosTaken";
    /**
     * Holds the last time the advertising notification showed, read and written only by the two
     * notification-time methods below.
     */
    private static final String LAST_TIME_PHOTO_TAKEN = "lastDatePhotoTaken";
    private static final String NUMBER_TIMES_NOTIFICATION_SHOWED = "numberTimesNotificationShowed";
    private static final String LAST_PHOTO_ID = "lastTakenPhotoIdInMediaStore";

    /**
     * The file name comes from ModuleSharedPrefsRegistry, so any other code that opens or clears
     * this file uses the same name.
     */
    private static final String MEDIA_BACKUP_ADVERTISING_PREFERENCES =
            ModuleSharedPrefsRegistry.AUTO_BACKUP_ADVERTISING_PREFERENCES.getPreferenceName();

    private final SharedPreferences preferences;

    /**
     * Package-private, so it is normally built through AutoBackupAdvertisingPreferences_Factory.
     */
    AutoBackupAdvertisingPreferences(Context context) {
        this.preferences = context.getSharedPreferences(MEDIA_BACKUP_ADVERTISING_PREFERENCES, Context.MODE_PRIVATE);
    }

    public boolean isAutoBackupAdvertisingEnabled() {
        return preferences.getBoolean(IS_MEDIA_BACKUP_ENABLED, false);
    }

    void setAutoBackupAdvertisingEnabled(final boolean isEnabled) {
        preferences.edit().putBoolean(IS_MEDIA_BACKUP_ENABLED, isEnabled).apply();
    }

    long getNumberPhotosTaken() {
        return preferences.getLong(NUMBER_OF_PHOTOS_TAKEN, 0);
    }

    void incrementNumberOfPhotosTaken() {
        // Reads the current count and writes count + 1. For example, a stored 4 becomes 5, and a
        // missing key (read as 0) becomes 1.
        preferences.edit().putLong(NUMBER_OF_PHOTOS_TAKEN, getNumberPhotosTaken() + 1).apply();
    }

    void resetNumberOfPhotosTaken() {
        preferences.edit().putLong(NUMBER_OF_PHOTOS_TAKEN, 0).apply();
    }

    long getLastTimeAdvertisingNotificationShowed() {
        // Returns 0 when no time has been stored yet.
        return preferences.getLong(LAST_TIME_PHOTO_TAKEN, 0);
    }

    void setLastTimeAdvertisingNotificationShowed(final long dateUnixTime) {
        preferences.edit().putLong(LAST_TIME_PHOTO_TAKEN, dateUnixTime).apply();
    }

    public int getNumberOfTimesAdvertisingNotificationShowed() {
        return preferences.getInt(NUMBER_TIMES_NOTIFICATION_SHOWED, 0);
    }

    void incrementNumberOfTimesNotificationShowed() {
        // Works the same way as the photo counter, but with an int: a stored 2 becomes 3.
        preferences.edit()
                .putInt(NUMBER_TIMES_NOTIFICATION_SHOWED, getNumberOfTimesAdvertisingNotificationShowed() + 1)
                .apply();
    }

    public void resetPreferences() {
        // Removes every key in this file. Afterwards the flag reads false, all counters and the
        // time read 0, and the last photo id reads -1.
        preferences.edit().clear().apply();
    }

    public long getLastPhotoId(){
        // -1 is the default when no id has been stored, for example before the first save or after
        // resetPreferences().
        return preferences.getLong(LAST_PHOTO_ID, -1);
    }

    public void setLastPhotoId(long lastPhotoId){
        preferences.edit().putLong(LAST_PHOTO_ID, lastPhotoId).apply();
    }
}
