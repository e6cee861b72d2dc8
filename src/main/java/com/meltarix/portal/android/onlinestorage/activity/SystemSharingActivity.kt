package com.meltarix.portal.android.onlinestorage.activity

import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection

/**
 * SystemSharingActivity class is used to display standard system sharing screen.
 */
class SystemSharingActivity : TargetOperationActivity() {

    /**
     * Tracking section reported for this screen, distinguishing system sharing from other target
     * operations.
     */
    override fun getPixel(): TrackerSection = TrackerSection.PI_TARGET_LIST_SYSTEM
}
