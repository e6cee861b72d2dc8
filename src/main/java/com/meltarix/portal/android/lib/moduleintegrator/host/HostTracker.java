package com.meltarix.portal.android.lib.moduleintegrator.host;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection;

/**
 * Lets modules report screen views through the host's trackers instead of calling trackers
 * directly.
 */
public interface HostTracker {

    /**
     * Method used to track module screens.
     * @param trackerSection information about how to map the view event to the corresponding tracker
     * @param key the internal key to use for screen tracking
     */
    void callTracker(HostTrackerSection trackerSection, String key);
}
