/*
 * Finds the current Android process name and uses it to give each process its own WebView data
 * directory. getCurrentProcessName reads /proc/<pid>/cmdline and falls back to ActivityManager
 * when that read fails or gives a name without a dot. isMailProcess and setWebViewDirectory both
 * build on that name. A name without a colon counts as the mail process, and a malformed name is
 * reported to CrashManager as a handled crash.
 */
package com.meltarix.portal.helper;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.webkit.WebView;

import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.Reusable;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import timber.log.Timber;

@Reusable
public class ProcessHelper {

    private final Context context;
    private final CrashManager crashManager;
    /**
     * A single-byte charset, so each byte of cmdline maps to exactly one char.
     */
    private static final String ISO_CHARSET = "iso-8859-1";

    public ProcessHelper(final Context context, final CrashManager crashManager) {
        this.context = context;
        this.crashManager = crashManager;
    }

    public void setWebViewDirectory() {
        // WebView.setDataDirectorySuffix exists only from API 28 (P), so older devices skip this
        // step.
        if (Build.VERSION_CODES.P <= Build.VERSION.SDK_INT) {
            final String processName = getCurrentProcessName();
            // Example: the mail process gets "mail_process", and "app.pkg:sync" becomes
            // "app_pkg_sync". A null name makes isMailProcess return false and then yields
            // "unknown_process".
            final String suffix = isMailProcess() ? "mail_process" : processName != null ? processName.replaceAll("[:.]", "_")
                    : "unknown_process";
            setDataDirectorySuffix(suffix);
        }
    }

    public boolean isMailProcess() {
        final String processName = getCurrentProcessName();
        Timber.d("ProcessHelper processName: %s", processName);
        // A name without a dot is reported and counted as not the mail process.
        final boolean isInvalidProcessName = processName == null || !processName.contains(".");
        if (isInvalidProcessName) {
            crashManager.submitHandledCrash(new IllegalStateException("Invalid process name"), "Invalid process name: " + processName);
            return false;
        }

        // A secondary process carries a colon suffix, so any colon means this is not the mail
        // process.
        return !processName.contains(":");
    }

    public String getCurrentProcessName() {
        String processName = null;
        try {
            processName = getCurrentProcessNameFromCmdline();
        } catch (Exception exception) {
            Timber.w(exception, "Unable to get current process name from command line");
        }
        // fallback if cmdline returned null or a name without the expected "."
        if (processName == null || !processName.contains(".")) {
            processName = getCurrentProcessNameFromActivityManager();
        }
        return processName;
    }

    private String getCurrentProcessNameFromActivityManager() {
        final int pid = Process.myPid();
        final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        final List<ActivityManager.RunningAppProcessInfo> procInfos = am.getRunningAppProcesses();
        // The process list may be null. In that case, or when no entry has this pid, null is
        // returned.
        if (procInfos != null) {
            for (final ActivityManager.RunningAppProcessInfo processInfo : procInfos) {
                if (processInfo.pid == pid) {
                    return processInfo.processName;
                }
            }
        }
        return null;
    }

    private String getCurrentProcessNameFromCmdline() throws IOException {
        int c;
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(new FileInputStream("/proc/" + Process.myPid() + "/cmdline"), ISO_CHARSET))) {
            final StringBuilder builder = new StringBuilder();
            // Reading stops at the first NUL separator (read returns 0) or at end of stream (-1),
            // which keeps only the process name and drops the arguments.
            while ((c = reader.read()) > 0) {
                builder.append((char) c);
            }
            return builder.toString();
        }
    }

    /**
     * Kept as a separate protected method so that a subclass can override the static WebView call.
     */
    protected void setDataDirectorySuffix(final String suffix) {
        WebView.setDataDirectorySuffix(suffix);
    }
}
