/*
 * Exposes auto upload to the host's module integration. It reports whether backup is active and
 * decides when to ask for storage read permissions. It records the time of each request, and once
 * permissions are granted it restarts backup with any pause cleared.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup

import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import java.util.concurrent.TimeUnit
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.millis

class AutoUploadModuleFeature(
    private val autoUploadManager: AutoUploadManager,
    private val autoUploadStore: AutoUploadStore,
    private val currentTime: CurrentTime
) : com.meltarix.portal.android.lib.moduleintegrator.module.features.AutoUploadModuleFeature {

    override val isActive: Boolean
        get() = autoUploadManager.isAutoUploadEnabled()

    /**
     * Asks only when enabled backup lacks permissions and more than a day has passed since the
     * last request. Example: the default -1 gives -1 + 86,400,000 = 86,399,999, so a user who was
     * never asked qualifies once the clock passes that value.
     */
    override fun shouldRequestPermissions(): Boolean {
        val oneDayPassedSinceLastDialog =
            autoUploadStore.getLastRequestedPermissions() + TimeUnit.DAYS.toMillis(1) < currentTime.millis

        return autoUploadManager.isAutoBackupPermissionsMissing() &&
                oneDayPassedSinceLastDialog
    }

    override val requiredPermissions: Array<String>
        get() = AndroidPermissions.readPermissions

    /**
     * The stored time feeds the one-day gap checked in shouldRequestPermissions.
     */
    override fun onPermissionsRequested() {
        autoUploadStore.setLastRequestedPermissions(currentTime.millis)
    }

    override fun onPermissionsGranted() {
        autoUploadManager.startOrStopAutoUpload(resumeIfPaused = true)
    }
}
