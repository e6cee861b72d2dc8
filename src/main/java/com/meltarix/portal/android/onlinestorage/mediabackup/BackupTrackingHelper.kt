/*
 * Reports auto-backup upload metrics to the tracker and the app-monitoring proxy. One method sends
 * a one-time pair of pixels counting the media in the first auto-backup batch; the other reports
 * each finished upload. File sizes go into labels only while the auto-backup account exists and
 * has not opted out, and this is re-checked on each call.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.appmon.AppMonEvents
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore
import com.meltarix.portal.android.onlinestorage.transfer.Source

import timber.log.Timber

class BackupTrackingHelper(
    private val accountManager: OnlineStorageAccountManager,
    private val tracker: Tracker,
    private val trackerStore: TrackerStore,
    private val mediaStoreHelper: MediaStoreHelper,
    private val cloudAppMonProxy: CloudAppMonProxy
) {

    fun maybeTrackInitialAutoBackup(mediaToUpload: List<Source>) {
        // The flag is set at the end of this block, so later batches send nothing.
        if (!trackerStore.isInitialAutoUploadPixelSent) {
            if (mediaToUpload.isEmpty() && trackerStore.autoUploadEnabledTimestamp > -1L) {
                /*
                No media to upload: reset the timestamp and mark the duration pixel as sent.
                 */
                trackerStore.setAutoUploadEnabledTimestamp(-1)
                trackerStore.setInitialAutoUploadDurationPixelSent()
            }

            var imagesCount = 0
            var imagesSize = 0L
            var videosCount = 0
            var videosSize = 0L
            // Read once before the loop, so every item in the batch is handled the same way.
            val isSizeTrackingAllowed = isSizeTrackingAllowed()
            for (transferItem: Source in mediaToUpload) {
                // fileType 1 is counted as an image and 0 as a video; any other value is skipped.
                // A size that cannot be read adds 0.
                if (1 == transferItem.fileType) {
                    imagesCount += 1
                    if (isSizeTrackingAllowed) imagesSize += mediaStoreHelper.getFileSizeByUri(transferItem.uri) ?: 0L
                } else if (0 == transferItem.fileType) {
                    videosCount += 1
                    if (isSizeTrackingAllowed) videosSize += mediaStoreHelper.getFileSizeByUri(transferItem.uri) ?: 0L
                }
            }
            Timber.d("Sending Initial Auto Upload Count Pixels. Nice! Images: $imagesCount Videos: $videosCount")
            var initialUploadedImagesLabel = "count=" + imagesCount
            var initialUploadedVideosLabel = "count=" + videosCount
            if (isSizeTrackingAllowed) {
                Timber.d("Sending Initial Auto Upload Size Pixels. Nice! Images: $imagesSize Videos: $videosSize")
                // For example, 3 images totalling 2048 bytes give "count=3&size=2048"; without
                // size tracking the label stays "count=3".
                initialUploadedImagesLabel = "$initialUploadedImagesLabel&${constructSizeLabel(imagesSize)}"
                initialUploadedVideosLabel = "$initialUploadedVideosLabel&${constructSizeLabel(videosSize)}"
            }
            tracker.callTracker(TrackerSection.INITIAL_UPLOAD_PHOTOS, initialUploadedImagesLabel)
            tracker.callTracker(TrackerSection.INITIAL_UPLOAD_VIDEOS, initialUploadedVideosLabel)
            // Set only after both pixels have been sent, which closes the one-time path.
            trackerStore.setInitialAutoUploadPixelSent()
        }
    }

    /**
     * Automatic uploads send an app-monitoring event and, for fileType 1 or 0, a size pixel.
     * Manual uploads send only UPLOAD_SUCCESSFUL and ignore fileType and size.
     */
    fun trackUploadItem(isAutomaticTransfer: Boolean, fileType: Int, size: Long) {
        if (isAutomaticTransfer) {
            cloudAppMonProxy.sendEvent(AppMonEvents.FILE_UPLOADED_AUTOMATICALLY)
            if (1 == fileType) {
                tracker.callTracker(
                        TrackerSection.UPLOAD_IMAGE_AUTO,
                        constructSizeLabel(size)
                )
            } else if (0 == fileType) {
                tracker.callTracker(
                        TrackerSection.UPLOAD_VIDEO_AUTO,
                        constructSizeLabel(size)
                )
            }
        } else {
            tracker.callTracker(TrackerSection.UPLOAD_SUCCESSFUL)
        }
    }

    /**
     * Returns null when size tracking is not allowed, so the automatic upload pixels then get a
     * null label.
     */
    private fun constructSizeLabel(size: Long): String? =
        ("size=" + size)
        .takeIf { isSizeTrackingAllowed() }

    /*
    No tracking for opted-out people.
     */
    private fun isSizeTrackingAllowed() =
        accountManager.autobackupAccount?.let { it.optOutFlag != 1 } ?: false
}
