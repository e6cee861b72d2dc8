package com.meltarix.portal.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;

import javax.inject.Inject;

import dagger.Reusable;

import de.web.mobile.android.mail.R;

/**
 * This class provides helper methods to get device telemetry like the type of the screen orientation
 * or the name of the currently connected network.
 */
@Reusable
public class DeviceTargetingHelper {

    /**
     * The portrait value.
     */
    private static final String ORIENTATION_PORTRAIT_VALUE = "p";
    /**
     * The landscape value.
     */
    private static final String ORIENTATION_LANDSCAPE_VALUE = "l";

    /**
     * Kept as the application context so that a cached helper never holds on to the shorter-lived
     * context it was built from.
     */
    private Context context;

    /**
     * Final and set once, so getDisplayMetrics always hands out this same object.
     */
    private final DisplayMetrics metrics;

    private ConnectivityManagerWrapper connectivityManagerWrapper;

    /**
     * Instantiates a new targeting helper object. Throws NullPointerException if param context equals null.
     *
     * @param context The context is used to get access to systems service that provide orientation, networking magic
     *                and all that mobile stuff.
     */
    @Inject
    public DeviceTargetingHelper(Context context, ConnectivityManagerWrapper connectivityManagerWrapper) {
        // The call on the argument makes a null context fail here with a NullPointerException,
        // before any field is set.
        this.context = context.getApplicationContext();
        // Read from the context that was passed in, not the application context, and only once, at
        // construction.
        this.metrics = context.getResources().getDisplayMetrics();
        this.connectivityManagerWrapper = connectivityManagerWrapper;
    }
    
    /**
     * Get the human readable SIM service provider name.
     *
     * @return The SIM service provider name, if available, otherwise an empty String.
     */
    public String getSimOperatorName() {
        final TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
        // The operator name is only asked for when the SIM is READY; an absent, locked or unknown
        // SIM gives "".
        final int simState = telephonyManager.getSimState();
        final String simOperatorName;
        switch (simState) {
            case TelephonyManager.SIM_STATE_READY:
                final String operatorName = telephonyManager.getSimOperatorName();
                // A null name becomes "", and line breaks are stripped so the name stays on one
                // line.
                simOperatorName = operatorName != null ? HeaderStringSanitizer.removeLineBreaks(operatorName) : "";
                break;
            default:
                simOperatorName = "";
        }
        
        return simOperatorName;
    }

    /**
     * Returns if the device is currently connected to a roaming mobile network.
     *
     * @return true if the device is connected to a mobile network and that network is roaming. False in every other case.
     */
    public boolean isRoaming() {
        final TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
        // Roaming only counts with a READY SIM; without one the result is false even if the
        // network reports roaming.
        return telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY
                && telephonyManager.isNetworkRoaming();
    }
    
    /**
     * Returns the type of the currently active network. Return value may be one of the following:
     * - GPRS
     * - EDGE
     * - 3G
     * - CDMA
     * - LTE
     *
     * @return The type of the currently active network, or a blank string for any other type.
     */
    public String getNetworkType() {
        String networkType;
        int type = connectivityManagerWrapper.getActiveNetworkType();
        // the reported type is matched against the telephony network types
        switch (type) {
            // Only these five constants are mapped. Other mobile types, such as HSPA or EVDO, fall
            // through to "", so only NETWORK_TYPE_UMTS gives "3G".
            case TelephonyManager.NETWORK_TYPE_GPRS:
                networkType = "GPRS";
                break;
            case TelephonyManager.NETWORK_TYPE_EDGE:
                networkType = "EDGE";
                break;
            case TelephonyManager.NETWORK_TYPE_UMTS:
                networkType = "3G";
                break;
            case TelephonyManager.NETWORK_TYPE_CDMA:
                networkType = "CDMA";
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
                networkType = "LTE";
                break;
            default:
                networkType = "";
        }
        return networkType;
    }

    /**
     * Returns the current screen orientation. Return value may be one of the following:
     * - p for portrait
     * - l for landscape
     *
     * @return "p" for portrait, "l" for landscape, "unknown" otherwise.
     */
    public String getOrientation() {
        // Read on every call rather than cached. An undefined orientation gives "unknown", not the
        // "" that the other getters use.
        int type = context.getResources().getConfiguration().orientation;

        String orientation;
        switch (type) {
            case Configuration.ORIENTATION_PORTRAIT:
                orientation = ORIENTATION_PORTRAIT_VALUE;
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                orientation = ORIENTATION_LANDSCAPE_VALUE;
                break;
            default:
                orientation = "unknown";
        }

        return orientation;
    }

    /**
     * Returns the subtype name of the currently active network.
     *
     * @return The name of the currently active network.
     */
    public String getActiveNetworkName() {
        // Passed through unchanged; null or empty values from the wrapper reach the caller as they
        // are.
        return connectivityManagerWrapper.getActiveNetworkSubtypeName();
    }

    /**
     * Returns the class of the device depending on "deviceclass" resource string.
     *
     * @return "s" for phone
     *         "m" for tablet
     */
    public String getDeviceClass() {
        // Only the exact, case-sensitive string "phone" gives "s"; every other value of the
        // resource gives "m".
        return "phone".equals(this.context.getString(R.string.deviceclass)) ? "s" : "m";
    }
    
    /**
     * Returns the cached DisplayMetrics object.
     */
    public DisplayMetrics getDisplayMetrics() {
        // Every caller gets the same shared instance, so changing its fields changes what all
        // other callers see.
        return this.metrics;
    }

}
