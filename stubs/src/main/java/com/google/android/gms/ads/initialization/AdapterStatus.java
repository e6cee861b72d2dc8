// A stand-in for Google Mobile Ads (play-services-ads; its admanager and nativead packages are not served).
// The state of one mediation adapter after initialisation.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {

    enum State { NOT_READY, READY }

    State getInitializationState();

    String getDescription();

    int getLatency();
}
