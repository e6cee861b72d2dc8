/*
 * Adapts the module host's crash-reporting interface to the app's CrashManager. The constructor
 * injects crashManager from the application component, so every later call can assume it is set.
 * addBreadcrumb turns each module breadcrumb into the app's breadcrumb type: level and type go
 * through the two mapping methods, and timestamp, message, category and data are copied unchanged.
 * Both submitHandledCrash overloads end in crashManager. The settings and user-id queries return
 * constants, and enableCrashReporting does nothing.
 */
package com.meltarix.portal.modules;

import androidx.annotation.NonNull;

import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.trackingcrashes.Level;
import com.meltarix.portal.trackingcrashes.Type;

import javax.inject.Inject;

import timber.log.Timber;

public class ModuleCrashReporter implements CrashReporter {

    /**
     * Package-visible so ModuleCrashReporter_MembersInjector can assign it; it stays null until
     * the constructor's inject call completes.
     */
    @Inject
    CrashManager crashManager;

    /**
     * The application component must already exist here, since injection happens inside the
     * constructor rather than by the caller.
     */
    ModuleCrashReporter() {
        ComponentProvider.getApplicationComponent().inject(this);
    }

    @Override
    public void addBreadcrumb(GenericBreadcrumb breadcrumb) {
        Timber.v("We got a new breadcrumb: %s", breadcrumb);
        // The fully qualified name separates the app's breadcrumb class from the module
        // GenericBreadcrumb imported above.
        com.meltarix.portal.trackingcrashes.GenericBreadcrumb mailBreadcrumb
                = new com.meltarix.portal.trackingcrashes.GenericBreadcrumb(
                mapModuleBreadCrumbLevel(breadcrumb),
                breadcrumb.getTimestamp(),
                mapModuleBreadCrumbType(breadcrumb),
                breadcrumb.getMessage(),
                breadcrumb.getCategory(),
                breadcrumb.getData()
        );

        crashManager.addBreadcrumb(mailBreadcrumb);
    }

    /**
     * Any level without a case, including DEBUG itself, falls back to DEBUG; a null level makes
     * the enum switch throw NullPointerException.
     */
    private Level mapModuleBreadCrumbLevel(@NonNull GenericBreadcrumb breadcrumb) {
        Level result = Level.DEBUG;
        switch (breadcrumb.getLevel()) {
            case INFO:
                result = Level.INFO;
                break;
            case WARNING:
                result = Level.WARNING;
                break;
            case ERROR:
                result = Level.ERROR;
                break;
            case CRITICAL:
                result = Level.CRITICAL;
                break;
            default:
                break;
        }

        return result;
    }

    /**
     * Types with no matching case map to DEFAULT; as with levels, a null type throws at the
     * switch.
     */
    private Type mapModuleBreadCrumbType(@NonNull GenericBreadcrumb breadcrumb) {
        Type result = Type.DEFAULT;
        switch (breadcrumb.getType()) {
            case HTTP:
                result = Type.HTTP;
                break;
            case NAVIGATION:
                result = Type.NAVIGATION;
                break;
            case USER:
                result = Type.USER;
                break;
            default:
                break;
        }

        return result;
    }

    @Override
    public void submitHandledCrash(Throwable exception, String message) {
        crashManager.submitHandledCrash(exception, message);
    }

    @Override
    public void submitHandledCrash(Throwable exception) {
        // Delegates with an empty message, so both overloads reach crashManager the same way.
        submitHandledCrash(exception, "");
    }

    @Override
    public boolean isCrashReportingEnabled() {
        // Constant answer; neither crashManager nor any setting is consulted.
        return false;
    }

    @Override
    public boolean isAllowedToShowCrashReportingSettings() {
        return false;
    }

    @Override
    public String getCrashReporterUserId() {
        // Callers receive null, never an id.
        return null;
    }

    @Override
    public void enableCrashReporting(boolean b) {
        // NO-OP
    }
}
