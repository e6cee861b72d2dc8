package com.meltarix.portal.android.lib;

/**
 * Process-wide settings of the login and request logic.
 */
public final class LoginLogicConfig {

    private static volatile boolean blockHttp;

    private LoginLogicConfig() {
    }

    /**
     * @param blockHttp true to answer every plain-HTTP request with 400 instead of sending it.
     */
    public static void setBlockHttp(boolean blockHttp) {
        LoginLogicConfig.blockHttp = blockHttp;
    }

    public static boolean shouldBlockHttp() {
        return blockHttp;
    }
}
