package com.meltarix.portal.android.lib.moduleintegrator.host;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb;

/**
 * The host's crash reporting, open to the modules for breadcrumbs.
 */
public interface CrashReporter {

    void addBreadcrumb(GenericBreadcrumb breadcrumb);

    void submitHandledCrash(Throwable exception, String message);

    void submitHandledCrash(Throwable exception);

    boolean isCrashReportingEnabled();

    boolean isAllowedToShowCrashReportingSettings();

    String getCrashReporterUserId();

    void enableCrashReporting(boolean enabled);
}
