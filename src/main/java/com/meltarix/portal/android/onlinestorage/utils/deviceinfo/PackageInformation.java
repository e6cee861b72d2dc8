/*
 * Takes the package manager and package name from a context so callers can read this app's
 * PackageInfo and its version code.
 */
package com.meltarix.portal.android.onlinestorage.utils.deviceinfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;

import timber.log.Timber;

/**
 * Make it possible to get the app package informations.
 */
public class PackageInformation {
    /**
     * Returned as the version when the package info cannot be read. Since it is below 1, it is
     * also reported as a handled crash.
     */
    private static final int NOT_FOUND = -1;
    private final PackageManager packageManager;
    private final String packageName;

    public PackageInformation(Context context) {
        this.packageManager = context.getPackageManager();
        this.packageName = context.getPackageName();
    }

    public int getVersionCode() {
        // Get the version
        int version;
        PackageInfo packageInfo = getPackageInfo();

        if (packageInfo != null) {
            version = packageInfo.versionCode;
        } else {
            version = NOT_FOUND;
        }

        // Any value under 1 is reported, so both a missing package (-1) and a zero end up as
        // handled crashes, yet the value is still returned.
        if (version < 1) {
            CrashInfo.submitHandledCrash(new IllegalArgumentException("Version code is too low"), "versionCode:" + version);
        }

        return version;
    }

    public PackageInfo getPackageInfo() {

        PackageInfo info;
        try {
            // Flags of 0 request only the basic package fields. A lookup failure is logged and
            // turned into null instead of being thrown.
            info = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e, "PackageInfo not found");
            info = null;
        }

        return info;
    }
}
