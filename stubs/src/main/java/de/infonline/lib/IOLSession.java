// A stand-in for the INFOnline IOL SDK (de.infonline.lib), which Maven Central does not serve.
// A plain tracking stand-in: one session per type; an initialised session keeps the events it is
// given in memory (nothing is sent anywhere), a terminated one drops them.
package de.infonline.lib;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class IOLSession {

    private static final Map<IOLSessionType, IOLSession> SESSIONS = new EnumMap<>(IOLSessionType.class);

    private final List<IOLEvent> events = new ArrayList<>();
    private String offerIdentifier;
    private String customConsent;

    private IOLSession() {
    }

    public static synchronized IOLSession getSessionForType(IOLSessionType type) {
        IOLSession session = SESSIONS.get(type);
        if (session == null) {
            session = new IOLSession();
            SESSIONS.put(type, session);
        }
        return session;
    }

    public synchronized void initIOLSession(Context context, String offerIdentifier, boolean debug,
                                            IOLSessionPrivacySetting privacySetting) {
        this.offerIdentifier = offerIdentifier;
    }

    public synchronized void terminateSession() {
        offerIdentifier = null;
        events.clear();
    }

    public synchronized void setCustomConsent(String consent) {
        customConsent = consent;
    }

    public synchronized String getCustomConsent() {
        return customConsent;
    }

    public synchronized void logEvent(IOLEvent event) {
        if (offerIdentifier != null) {
            events.add(event);
        }
    }

    public synchronized List<IOLEvent> getLoggedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }
}
