/*
 * Static-only mapper from a numeric brand code and a region code to a fixed portal parameter
 * string.
 */
package com.meltarix.portal.android.mail.tracking;

public final class PortalParameter {
    private PortalParameter() {
    }

    public static String getPortalParameter(int brand, String region) {
        switch (brand) {
            // Brands 0, 5 and 6 share the region-based lookup; any brand not listed gets
            // "m-generic".
            case 0:
            case 5:
            case 6:
                return getGmxNetPortalParameter(region);
            case 1:
                return "m-webde";
            case 2:
                return "m-mailcom";
            case 3:
                return "m-1und1";
            default:
                return "m-generic";
        }
    }

    private static String getGmxNetPortalParameter(String region) {
        // The region is only read for brands 0, 5 and 6, where a null region throws
        // NullPointerException; any other value, including "AT" in upper case, gets the default.
        switch (region) {
            case "at":
                return "m-gmxat";
            case "ch":
                return "m-gmxch";
            default:
                return "m-gmxde";
        }
    }
}
