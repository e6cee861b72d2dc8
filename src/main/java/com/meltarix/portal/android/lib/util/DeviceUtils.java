package com.meltarix.portal.android.lib.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Helpers about the device's display.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * @return the number of pixels of the given density-independent pixels on this display,
     * rounded.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static int dpToPx(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }
}
