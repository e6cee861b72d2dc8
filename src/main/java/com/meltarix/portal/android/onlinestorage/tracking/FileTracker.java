package com.meltarix.portal.android.onlinestorage.tracking;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;

/**
 * Hands the module's pixels on to the host's tracker, which the host gave the module's component.
 */
public class FileTracker implements Tracker {

    @Override
    public void callTracker(HostTrackerSection trackerSection) {
        callTracker(trackerSection, null);
    }

    @Override
    public void callTracker(HostTrackerSection trackerSection, String label) {
        ComponentProvider.getApplicationComponent().getHostApi().getHostTracker().callTracker(trackerSection, label);
    }
}
