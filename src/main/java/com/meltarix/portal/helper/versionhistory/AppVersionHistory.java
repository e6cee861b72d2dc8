package com.meltarix.portal.helper.versionhistory;

/**
 * The versions of the app installed on this device, most recent last.
 */
public interface AppVersionHistory {

    int currentVersion();

    int previousVersion();

    /**
     * The version installed n updates ago (0: the current one), 0 if unknown.
     */
    int previousVersion(int n);

    /**
     * The history as readable text, oldest first.
     */
    String versionHistory();
}
