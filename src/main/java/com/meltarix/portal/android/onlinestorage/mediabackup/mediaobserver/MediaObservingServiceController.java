/*
 * Thin wrapper that turns start and stop requests for the two media observations, backup and
 * advertising, into calls to the static scheduling methods of MediaContentObserverJobService,
 * using the stored Context.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver;

import android.content.Context;

public class MediaObservingServiceController {

    private final Context context;

    /**
     * Package-private, so instances come from MediaObservingServiceController_Factory.
     */
    MediaObservingServiceController(Context context) {
        this.context = context;
    }

    public void startObservingMediaStoreForMediaBackup() {
        // Calling this again while the job is already scheduled replaces the job rather than
        // adding a second one.
        MediaContentObserverJobService.scheduleMediaBackupJob(context);
    }

    public void stopObservingMediaStoreForMediaBackup() {
        MediaContentObserverJobService.stopMediaBackupJob(context);
    }

    public void startObservingMediaStoreForShowingMediaBackupAdvertisement() {
        MediaContentObserverJobService.scheduleMediaBackupAdvertisingJob(context);
    }

    public void stopObservingMediaStoreForShowingMediaBackupAdvertisement() {
        MediaContentObserverJobService.stopMediaBackupAdvertisingJob(context);
    }

}
