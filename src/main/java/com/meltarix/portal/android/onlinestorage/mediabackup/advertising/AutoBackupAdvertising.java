package com.meltarix.portal.android.onlinestorage.mediabackup.advertising;

import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.AutoBackupAdvertisingNotification;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;

import java.util.concurrent.TimeUnit;

/**
 * Suggests the auto backup to users who take photos but have not switched it on: new photos are
 * counted as the MediaStore changes, and once enough were taken (and the last suggestion is long
 * enough ago) a notification offers the auto backup. It is shown a limited number of times, and
 * only while advertising is enabled (by the remote config).
 */
public class AutoBackupAdvertising {

    static final int MAX_NUMBER_OF_NOTIFICATIONS = 3;
    static final int MIN_NUMBER_OF_NEW_PHOTOS = 5;
    static final long MIN_TIME_BETWEEN_NOTIFICATIONS_MILLIS = TimeUnit.DAYS.toMillis(7);

    private final AutoBackupAdvertisingPreferences preferences;
    private final NetworkUtils networkUtils;
    private final AutoBackupAdvertisingNotification advertisingNotification;
    private final AutoUploadManager autoUploadManager;
    private final AutoBackupAdvertisingMediaStore mediaStore;

    public AutoBackupAdvertising(AutoBackupAdvertisingPreferences preferences, NetworkUtils networkUtils,
                                 AutoBackupAdvertisingNotification advertisingNotification,
                                 AutoUploadManager autoUploadManager,
                                 AutoBackupAdvertisingMediaStore mediaStore) {
        this.preferences = preferences;
        this.networkUtils = networkUtils;
        this.advertisingNotification = advertisingNotification;
        this.autoUploadManager = autoUploadManager;
        this.mediaStore = mediaStore;
    }

    public void setAdvertisingEnabled(boolean enabled) {
        preferences.setAutoBackupAdvertisingEnabled(enabled);
    }

    public boolean shownLessThanAllowed() {
        return preferences.getNumberOfTimesAdvertisingNotificationShowed() < MAX_NUMBER_OF_NOTIFICATIONS;
    }

    /**
     * Counts the photos taken since the last check. The first check only remembers the newest
     * photo, so photos taken before do not count.
     */
    public void onMediaStoreChange() {
        long newestPhotoId = mediaStore.getNewestPhotoId();
        long lastPhotoId = preferences.getLastPhotoId();
        if (lastPhotoId >= 0 && newestPhotoId > lastPhotoId) {
            int newPhotos = mediaStore.countPhotosTakenAfter(lastPhotoId);
            for (int i = 0; i < newPhotos; i++) {
                preferences.incrementNumberOfPhotosTaken();
            }
        }
        if (newestPhotoId >= 0) {
            preferences.setLastPhotoId(newestPhotoId);
        }
    }

    public void showAdvertisingNotificationIfNeeded() {
        if (preferences.isAutoBackupAdvertisingEnabled()
                && !autoUploadManager.isAutoUploadEnabled()
                && shownLessThanAllowed()
                && preferences.getNumberPhotosTaken() >= MIN_NUMBER_OF_NEW_PHOTOS
                && System.currentTimeMillis() - preferences.getLastTimeAdvertisingNotificationShowed()
                >= MIN_TIME_BETWEEN_NOTIFICATIONS_MILLIS
                && networkUtils.hasActiveNetworkConnection()) {
            showAdvertisingNotification();
        }
    }

    /**
     * Shows the suggestion now and starts counting anew.
     */
    public void showAdvertisingNotification() {
        advertisingNotification.showNotification(mediaStore.getThumbnailOfNewestPhoto());
        preferences.setLastTimeAdvertisingNotificationShowed(System.currentTimeMillis());
        preferences.incrementNumberOfTimesNotificationShowed();
        preferences.resetNumberOfPhotosTaken();
    }
}
