/*
 * Common contract for the tracking endpoints: each takes a context, an account, a section and
 * optional labels, and submits one pixel for them.
 */
package com.meltarix.portal.android.mail.tracking.endpoints;

import android.content.Context;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection;
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo;

public interface TrackerEndpoint {

    /**
     * Declared to throw Exception, so an implementation may propagate failures, as the TROP
     * endpoint does, or catch them, as the INFOnline one does.
     */
    void submitPixel(Context context,
                     TrackingAccountInfo accountInfo,
                     HostTrackerSection trackerSection,
                     String optionalLabels) throws Exception;
}
