// A stand-in for Google Mobile Ads (play-services-ads; its admanager and nativead packages are not served).
// The states of the mediation adapters after initialisation, by adapter class name.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {

    Map<String, AdapterStatus> getAdapterStatusMap();
}
