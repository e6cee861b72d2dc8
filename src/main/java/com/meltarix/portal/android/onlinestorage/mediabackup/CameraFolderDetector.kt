/*
 * Flags a backup folder as a likely camera folder when its path ends with one of three DCIM
 * suffixes.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup

class CameraFolderDetector {

    /**
     * <p>Check if a folder might belong to a device camera.</p>
     */
    fun isPossibleCameraFolder(backupFolderPath: String?): Boolean {
        // Matches by suffix including the trailing slash, so ".../DCIM/Camera" without it returns
        // false, and so does null.
        return backupFolderPath != null
                && (backupFolderPath.endsWith(DEFAULT_CAMERA_FOLDER)
                || backupFolderPath.endsWith(DEFAULT_HTC_CAMERA_FOLDER)
                || backupFolderPath.endsWith(DEFAULT_SONY_CAMERA_FOLDER))
    }

    companion object {
        const val DEFAULT_CAMERA_FOLDER = "DCIM/Camera/"
        const val DEFAULT_HTC_CAMERA_FOLDER = "DCIM/100MEDIA/"
        const val DEFAULT_SONY_CAMERA_FOLDER = "DCIM/100ANDRO/"
    }
}
