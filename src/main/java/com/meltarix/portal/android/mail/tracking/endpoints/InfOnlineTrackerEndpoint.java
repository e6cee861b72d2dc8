/*
 * Sends a view event to INFOnline for a tracker section, but only when reach tracking is
 * permitted. submitPixel drops sections of other types, missing accounts, denied permission and
 * sections without an event type. It then builds an IOLViewEvent whose category depends on the
 * session type chosen at construction. logEvent logs that event on the session for the same type.
 * Any Exception along the way is caught and logged, so it is not thrown to callers.
 */
package com.meltarix.portal.android.mail.tracking.endpoints;

import android.content.Context;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection;
import com.meltarix.portal.android.mail.tracking.InfOnlineTrackerSection;
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo;

import de.infonline.lib.IOLEvent;
import de.infonline.lib.IOLSession;
import de.infonline.lib.IOLSessionType;
import de.infonline.lib.IOLViewEvent;

import java.util.HashMap;

import timber.log.Timber;

public class InfOnlineTrackerEndpoint implements TrackerEndpoint {

    // maps IOL category codes to the category paths used by non-SZM sessions
    private static final HashMap<String, String> AGOF_OWA_MAPPING = new HashMap<>();

    static {
        AGOF_OWA_MAPPING.put("97", "Service/Messaging/Email");
        AGOF_OWA_MAPPING.put("264", "RedCont/Homepage/Homepage");
        AGOF_OWA_MAPPING.put("280", "Service/Unternehmenskommunikation/Sonstiges");
    }

    /**
     * Fixed for each instance; it picks both the category branch in submitPixel and the session
     * that logEvent writes to.
     */
    private final IOLSessionType iolSessionType;

    public InfOnlineTrackerEndpoint(IOLSessionType iolSessionType) {
        this.iolSessionType = iolSessionType;
    }

    @Override
    public void submitPixel(Context context,
                            TrackingAccountInfo accountInfo,
                            HostTrackerSection section,
                            String labels) {
        try {
            // A null account counts as no permission, so a missing account suppresses the event.
            boolean allowReachTracking = accountInfo != null && accountInfo.getTrackingPermissions().isReachTrackingAllowed();

            if (!(section instanceof InfOnlineTrackerSection) || !allowReachTracking) {
                return;
            }

            InfOnlineTrackerSection infOnlineSection = ((InfOnlineTrackerSection) section);

            if (infOnlineSection.getIOLEventType() == null) {
                return;
            }

            // SZM sessions get the raw category code in both category arguments; every other
            // session type gets the mapped path instead.
            if (iolSessionType == IOLSessionType.SZM) {
                logEvent(new IOLViewEvent(
                        infOnlineSection.getIOLEventType(),
                        infOnlineSection.getIOLCategory(),
                        infOnlineSection.getIOLCategory()), section.getBrainPixelSection());
            } else {
                // For example, category "97" becomes "Service/Messaging/Email"; a code not in the
                // map, or a null code, gives null here.
                String owaCategoryName = AGOF_OWA_MAPPING.get(infOnlineSection.getIOLCategory());

                if (owaCategoryName != null) {
                    logEvent(new IOLViewEvent(infOnlineSection.getIOLEventType(), owaCategoryName, owaCategoryName),
                            section.getBrainPixelSection());
                } else {
                    // Without a mapped path the event carries only its type and no category.
                    logEvent(new IOLViewEvent(infOnlineSection.getIOLEventType()),
                            section.getBrainPixelSection());
                }
            }

        } catch (Exception e) {
            // Catching here keeps the exceptions the interface allows from reaching callers; the
            // pixel is simply dropped.
            Timber.e(e, "Crash when submitting pixel to INFOnline");
        }
    }

    private void logEvent(IOLEvent iolEvent, String correspondingBrainPixel) {
        Timber.d("logEvent %s for matchingBrainPixel %s", iolEvent.getCategory(), correspondingBrainPixel);

        // The session is looked up on every call rather than kept in a field.
        IOLSession.getSessionForType(iolSessionType)
                .logEvent(iolEvent);
    }
}
