// A stand-in for Google Mobile Ads (play-services-ads; its admanager and nativead packages are not served).
// An ad request: its custom targeting, network extras and publisher provided id.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class AdRequest {

    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    private final Map<String, String> customTargeting;
    private final Map<Class<?>, Bundle> networkExtras;
    private final String publisherProvidedId;

    protected AdRequest(Map<String, String> customTargeting, Map<Class<?>, Bundle> networkExtras,
            String publisherProvidedId) {
        this.customTargeting = Collections.unmodifiableMap(new LinkedHashMap<>(customTargeting));
        this.networkExtras = Collections.unmodifiableMap(new LinkedHashMap<>(networkExtras));
        this.publisherProvidedId = publisherProvidedId;
    }

    public Map<String, String> getCustomTargeting() {
        return customTargeting;
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return networkExtras.get(adapterClass);
    }

    public String getPublisherProvidedId() {
        return publisherProvidedId;
    }
}
