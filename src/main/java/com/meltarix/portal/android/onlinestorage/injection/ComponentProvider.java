/*
 * Holds the single process-wide ApplicationComponent in a static field. init builds it once,
 * getApplicationComponent hands it out, and setApplicationComponent overwrites it unconditionally,
 * so a component set before init turns init into a no-op.
 */
package com.meltarix.portal.android.onlinestorage.injection;

import android.content.Context;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;

public class ComponentProvider {

    private static ApplicationComponent applicationComponent;

    private ComponentProvider() {
        throw new UnsupportedOperationException();
    }

    public static void init(Context context, FileModule fileModule, HostApi hostApi) {
        // A second init call, even with other arguments, keeps the first component.
        if (applicationComponent == null) {
            applicationComponent = LiveApplicationComponent.Creator.create(context, fileModule, hostApi);
        }
    }

    public static ApplicationComponent getApplicationComponent() {
        if (applicationComponent == null) {
            throw new IllegalStateException("Component unavailable. Provider was not initialized.");
        }
        return applicationComponent;
    }

    public static void setApplicationComponent(ApplicationComponent component) {
        applicationComponent = component;
    }
}
