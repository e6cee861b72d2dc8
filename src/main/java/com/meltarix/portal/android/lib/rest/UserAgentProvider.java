package com.meltarix.portal.android.lib.rest;

import android.os.Build;

/**
 * Computes the device part of the app's User-Agent header.
 */
public class UserAgentProvider {

    /**
     * @return the platform's HTTP agent (e.g. "Dalvik/2.1.0 (Linux; U; Android 14; Pixel 7
     * Build/...)"), or, where the platform gives none, one made of the Android version and the
     * device's maker and model.
     */
    public String computeUserAgent() {
        String agent = System.getProperty("http.agent");
        if (agent == null || agent.isEmpty()) {
            agent = "Dalvik (Linux; U; Android " + Build.VERSION.RELEASE + "; " + Build.MANUFACTURER + " "
                    + Build.MODEL + ")";
        }
        return agent;
    }
}
