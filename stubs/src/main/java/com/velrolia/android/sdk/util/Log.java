// A stand-in for the Velrolia/Adition ad SDK (not served on Maven Central); the tree holds some SDK classes itself
// (WebAdView, SdkBannerAPIImplementation, Timings) and its AditionView.
// The SDK's logging, off by default; at debug level it writes to android.util.Log under the tag "AdSDK".
package com.velrolia.android.sdk.util;

public final class Log {

    public static final int LEVEL_OFF = 0;
    public static final int LEVEL_ERROR = 1;
    public static final int LEVEL_DEBUG = 2;

    public static int LOG_LEVEL = LEVEL_OFF;

    private static final String TAG = "AdSDK";

    private Log() {
    }

    public static void setLogLevel(int level) {
        LOG_LEVEL = level;
    }

    public static void d(String message) {
        d(TAG, message);
    }

    public static void d(String tag, String message) {
        if (LOG_LEVEL >= LEVEL_DEBUG) {
            android.util.Log.d(tag, String.valueOf(message));
        }
    }

    public static void e(String message) {
        if (LOG_LEVEL >= LEVEL_ERROR) {
            android.util.Log.e(TAG, String.valueOf(message));
        }
    }

    public static void e(Throwable throwable) {
        if (LOG_LEVEL >= LEVEL_ERROR) {
            android.util.Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
        }
    }
}
