// A stand-in for Google Mobile Ads (play-services-ads-identifier is not served on Maven Central): the device's
// advertising id. This device has no Google Play services advertising id provider, so it reports what a device
// with personalised ads turned off reports: ad tracking limited and the all-zero id.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.os.Looper;

import java.io.IOException;

public class AdvertisingIdClient {

    private static final String ZERO_ID = "00000000-0000-0000-0000-000000000000";

    /** Blocking; must not be called on the main thread, like the library's. */
    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Calling this from your main thread can lead to deadlock");
        }
        return new Info(ZERO_ID, true);
    }

    public static final class Info {

        private final String id;
        private final boolean limitAdTrackingEnabled;

        public Info(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
