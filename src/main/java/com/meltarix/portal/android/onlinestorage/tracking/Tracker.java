package com.meltarix.portal.android.onlinestorage.tracking;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection;

/**
 * Sends the online storage module's tracking pixels.
 */
public interface Tracker {

    void callTracker(HostTrackerSection trackerSection);

    /**
     * @param label extra data of the pixel, e.g. "errtype=..."; may be null
     */
    void callTracker(HostTrackerSection trackerSection, String label);
}
