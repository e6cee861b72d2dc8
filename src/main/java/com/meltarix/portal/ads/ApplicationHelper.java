/*
 * Converts between dotted version names and integer version codes using a fixed scheme: major
 * times 100000, plus minor times 1000, plus build times 10. generateVersionCodeString and
 * generateVersionName both rest on that scheme. The first calls generateVersionCodeInt, and the
 * second reverses its arithmetic.
 */
package com.meltarix.portal.ads;

import dagger.Reusable;

import java.util.regex.Pattern;

import timber.log.Timber;

@Reusable
public class ApplicationHelper {

    private static final Pattern redundantDotZeros = Pattern.compile("(\\.0)+$");

    /**
     * Returns 0 when the name has more than three dot parts, and -1 when a part is not an integer
     * or the name is null, both cases being caught by the catch below. For example, "2.5-beta" is
     * cut to "2.5" and yields 205000.
     */
    public int generateVersionCodeInt(String versionName) {
        int versionCode = 0;

        try {
            // Don't include any strings that come after a hyphen, like alpha and betas tags
            if (versionName.contains("-")) {
                versionName = versionName.substring(0, versionName.indexOf("-"));
            }

            final String[] components = versionName.split("\\.");
            if (components.length == 1) {
                versionCode = 100000 * (Integer.valueOf(components[0]));
            } else if (components.length == 2) {
                versionCode = 100000 * (Integer.valueOf(components[0])) + 1000 * (Integer.valueOf(components[1]));
            } else if (components.length == 3) {
                versionCode = 100000 * (Integer.valueOf(components[0])) + 1000 * (Integer.valueOf(components[1])) + 10 * Integer.valueOf(components[2]);
            }
            return versionCode;
        } catch (Exception ex) {
            Timber.e(ex, "Error creating version code from name");
        }

        return -1;
    }

    public String generateVersionCodeString(final String versionName) {
        final int versionCodeInt = generateVersionCodeInt(versionName);
        String versionCode;
        // The 0 and -1 failure results, and any other non-positive code, all become "unknown".
        if (versionCodeInt > 0) {
            versionCode = String.valueOf(versionCodeInt);
        } else {
            versionCode = "unknown";
        }
        return versionCode;
    }

    public String generateVersionName(final int versionCode) {
        // Only codes ending in 0 are accepted; any other code returns null. Trailing ".0" groups
        // are removed, so 748010 gives "7.48.1" and 205000 gives "2.5".
        if (versionCode % 10 != 0) {
            return null;
        }

        final int major = versionCode / 100000;
        final int minor = (versionCode / 1000) % 100;
        final int builddot = (versionCode / 10 ) % 100;

        String result = major + "." + minor + "." + builddot;
        result = redundantDotZeros.matcher(result).replaceAll("");
        return result;
    }
}
