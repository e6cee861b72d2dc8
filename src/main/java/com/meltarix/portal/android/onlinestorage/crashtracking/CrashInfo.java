package com.meltarix.portal.android.onlinestorage.crashtracking;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;

import timber.log.Timber;

/**
 * Utility class responsible for passing to CrashReporter info about the crash
 */
public class CrashInfo {

    /**
     * Private so the class is used only through its static methods.
     */
    private CrashInfo() {

    }

    /**
     * Forwards information about a handled crash to {@link CrashReporter}
     *
     * @param error a handled crash
     */
    public static void submitHandledCrash(final Throwable error) {
        // The availability check is done before the second lookup, so a missing component is
        // logged here instead of throwing.
        if (isCrashReporterAvailable()) {
            Timber.e(error, "Handled crash submitted");
            ComponentProvider.getApplicationComponent().getCrashReporter().submitHandledCrash(error);
        } else {
            // This branch is reached when the component is missing or the reporter is null. The
            // error is dropped after logging.
            Timber.e("CrashReporter may be unavailable for UnitTests, but it should be always there in runtime! Fix it!");
        }

    }

    /**
     * Forwards information about a handled crash together with additional information to {@link CrashReporter}
     *
     * @param error       a handled crash
     * @param description additional information about a handled crash
     * @param log         {@code true} in order to log message
     */
    public static void submitHandledCrash(final Throwable error, final String description, boolean log) {
        if (isCrashReporterAvailable()) {
            // When log is false, the crash is still submitted; only the local log line is skipped.
            if (log) {
                Timber.e(error, "Handled crash submitted. Description: %s", description);
            }
            ComponentProvider.getApplicationComponent().getCrashReporter().submitHandledCrash(error, description);
        } else {
            Timber.e("CrashReporter may be unavailable for UnitTests, but it should be always there in runtime! Fix it!");
        }
    }

    /**
     * Forwards information about a handled crash together with additional information to {@link CrashReporter}
     * Automatically log.
     *
     * @param error       a handled crash
     * @param description additional information about a handled crash
     */
    public static void submitHandledCrash(final Throwable error, final String description) {
        // Same as calling the three-argument form with log set to true.
        submitHandledCrash(error, description, true);
    }

    /**
     * Adds breadcrumb to {@link CrashReporter}.
     *
     * @param breadcrumb action that is saved
     */
    public static void addBreadcrumb(final GenericBreadcrumb breadcrumb) {
        if (isCrashReporterAvailable()) {
            // Calls getMessage() on the breadcrumb before the reporter is involved, so a null
            // breadcrumb fails here.
            Timber.d("Breadcrumb: %s", breadcrumb.getMessage());
            ComponentProvider.getApplicationComponent().getCrashReporter().addBreadcrumb(breadcrumb);
        } else {
            Timber.e("CrashReporter may be unavailable for UnitTests, but it should be always there in runtime! Fix it!");
        }
    }

    /**
     * Returns false when getApplicationComponent() throws IllegalStateException or the reporter it
     * returns is null. Any other exception propagates to the caller.
     */
    private static boolean isCrashReporterAvailable() {
        boolean isAvailable = true;
        try {
            // The component and reporter are looked up again by the callers after this check, so
            // every submission looks them up twice.
            if (ComponentProvider.getApplicationComponent().getCrashReporter() == null) {
                isAvailable = false;
            }
        } catch (IllegalStateException ex) {
            isAvailable = false;
            Timber.e(ex, "It's OK if the component wasn't available in UnitTest");
        }
        return isAvailable;
    }
}
