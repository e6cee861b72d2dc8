// A stand-in for Google Mobile Ads (play-services-ads; its admanager and nativead packages are not served).
// The SDK's entry: initialisation (no mediation adapters here), the request configuration and the ad inspector,
// which needs the ad server and so reports that it failed to load.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Map;

public final class MobileAds {

    static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private static volatile RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();
    private static volatile boolean initialized;

    private MobileAds() {
    }

    public static void initialize(Context context) {
        initialize(context, null);
    }

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        initialized = true;
        if (listener != null) {
            final InitializationStatus status = new InitializationStatus() {
                @Override
                public Map<String, AdapterStatus> getAdapterStatusMap() {
                    return Collections.emptyMap();
                }
            };
            runOnMain(() -> listener.onInitializationComplete(status));
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    public static void openAdInspector(Context context, final OnAdInspectorClosedListener listener) {
        final AdInspectorError error = new AdInspectorError(AdInspectorError.ERROR_CODE_FAILED_TO_LOAD,
                "Ad inspector failed to load: no ad server.", ERROR_DOMAIN);
        runOnMain(() -> listener.onAdInspectorClosed(error));
    }

    /** Results come on the main thread after the call returns, as the SDK's do. */
    static void runOnMain(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
