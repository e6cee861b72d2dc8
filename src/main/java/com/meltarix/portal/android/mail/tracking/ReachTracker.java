/*
 * Contract for reach measurement: activity start and stop hooks, an endpoint accessor and a
 * boolean opt-out consent setter.
 */
package com.meltarix.portal.android.mail.tracking;

import com.meltarix.portal.android.mail.tracking.endpoints.TrackerEndpoint;

public interface ReachTracker {
    void onActivityStart();

    void onActivityStop();

    TrackerEndpoint getTrackerEndpoint();

    void setConsentValue(boolean isOptOut);
}
