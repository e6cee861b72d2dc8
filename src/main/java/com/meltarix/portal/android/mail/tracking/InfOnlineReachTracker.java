/*
 * Reports app reach through the IOLSession library for one session type, read from the module
 * adapter's app info when the object is built. Activity start and stop are logged as Appeared and
 * Disappeared view events, setConsentValue picks one of two fixed consent strings from a boolean,
 * and getTrackerEndpoint wraps the same session type. The static init needs no instance and either
 * starts or terminates the session for the type it is given.
 */
package com.meltarix.portal.android.mail.tracking;

import android.content.Context;

import com.meltarix.portal.android.mail.tracking.endpoints.InfOnlineTrackerEndpoint;
import com.meltarix.portal.android.mail.tracking.endpoints.TrackerEndpoint;

import de.infonline.lib.IOLSession;
import de.infonline.lib.IOLSessionPrivacySetting;
import de.infonline.lib.IOLSessionType;
import de.infonline.lib.IOLViewEvent;

import timber.log.Timber;

public class InfOnlineReachTracker implements ReachTracker {

    public static final String OPT_OUT_CUSTOM_CONSENT_VALUE = "0100000000";
    public static final String OPT_IN_CUSTOM_CONSENT_VALUE = "0100800141";

    /**
     * Fixed for the life of the object; later changes to the app info are not picked up.
     */
    private final IOLSessionType iolSessionType;

    public InfOnlineReachTracker(TrackingModuleAdapter moduleAdapter) {
        iolSessionType = moduleAdapter.getAppInfo().getIolSessionType();
    }

    @Override
    public void onActivityStart() {
        // Any exception from the library is logged and swallowed, so a lifecycle callback never
        // fails because of tracking.
        try {
            IOLSession.getSessionForType(iolSessionType).logEvent(new IOLViewEvent(IOLViewEvent.IOLViewEventType.Appeared));
        }
        catch (Exception exception) {
            Timber.e(exception, "Crash when calling IOLSession.onActivityStart()");
        }
    }

    @Override
    public void onActivityStop() {
        try {
            IOLSession.getSessionForType(iolSessionType).logEvent(new IOLViewEvent(IOLViewEvent.IOLViewEventType.Disappeared));
        }
        catch (Exception exception) {
            Timber.e(exception, "Crash when calling IOLSession.onActivityStop()");
        }
    }

    @Override
    public TrackerEndpoint getTrackerEndpoint() {
        // A new endpoint object on each call, all sharing the stored session type.
        return new InfOnlineTrackerEndpoint(iolSessionType);
    }

    @Override
    public void setConsentValue(boolean optOut) {
        String aOptOutValue;

        if (optOut) {
            aOptOutValue = OPT_OUT_CUSTOM_CONSENT_VALUE;
        } else {
            aOptOutValue = OPT_IN_CUSTOM_CONSENT_VALUE;
        }
        // Timber.tag applies only to the next log call, which is why it is repeated before each
        // message.
        Timber.tag("INFOnline");
        Timber.v("set IOLSession customConsent %s", aOptOutValue);
        IOLSession.getSessionForType(iolSessionType).setCustomConsent(aOptOutValue);
    }

    public static void init(Context context,
                            String iolId,
                            IOLSessionType sessionType,
                            boolean enableTracker) {

        // An empty id only logs a warning and leaves the session untouched, neither started nor
        // terminated; a null id throws NullPointerException here.
        if (iolId.length() > 0) {
            if (enableTracker) {
                Timber.tag("INFOnline");
                Timber.v("init AGOF tracking");
                IOLSession.getSessionForType(sessionType).initIOLSession(context,
                        iolId, false,
                        IOLSessionPrivacySetting.LIN);
            }
            else {
                IOLSession.getSessionForType(sessionType).terminateSession();
                Timber.tag("INFOnline");
                Timber.v("terminate session");
            }
        }
        else {
            Timber.tag("INFOnline");
            Timber.w("No tracking ID found -> no tracking");
        }
    }
}
