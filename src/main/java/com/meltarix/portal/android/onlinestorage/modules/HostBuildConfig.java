/*
 * Holds one process-wide debug flag that starts false; only code in this package can change it.
 */
package com.meltarix.portal.android.onlinestorage.modules;

public class HostBuildConfig {
    private static boolean isDebug = false;

    private HostBuildConfig() {

    }

    static void setIsDebug(boolean isDebug) {
        HostBuildConfig.isDebug = isDebug;
    }

    public static boolean isDebug(){
        return isDebug;
    }
}
