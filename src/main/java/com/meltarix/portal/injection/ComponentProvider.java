/*
 * Holds one app-wide ApplicationComponent in a static field. init builds it from the application,
 * getApplicationComponent hands it out, and setApplicationComponent swaps it, so init or the
 * setter must run before any lookup.
 */
package com.meltarix.portal.injection;

import com.meltarix.portal.MailApplication;

public class ComponentProvider {

    private static ApplicationComponent applicationComponent;

    private ComponentProvider() {
        throw new UnsupportedOperationException();
    }

    public static void init(MailApplication application) {
        applicationComponent = LiveApplicationComponent.Creator.create(application);
    }

    public static ApplicationComponent getApplicationComponent() {
        if (applicationComponent != null) {
            return applicationComponent;
        } else {
            // Reached before init has run, or after the component was set to null.
            throw new IllegalStateException("Component unavailable. Provider was not initialized.");
        }
    }

    /**
     * Replaces the current application component.
     * @param applicationComponent component
     */
    public static void setApplicationComponent(final ApplicationComponent applicationComponent) {
        ComponentProvider.applicationComponent = applicationComponent;
    }
}
