/*
 * Declares the Dagger component that implements ApplicationComponent from four modules. Dagger
 * generates DaggerLiveApplicationComponent when the project is built, and Creator supplies the
 * module instances to its builder.
 */
package com.meltarix.portal.android.onlinestorage.injection;

import android.content.Context;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.injection.module.AppMonModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;

import dagger.Component;

@Component(modules = {
        ApplicationModule.class,
        TrackerModule.class,
        SmartDriveModule.class,
        AppMonModule.class
})
public interface LiveApplicationComponent extends ApplicationComponent {

    @SuppressWarnings("unused")
    class Creator {

        private Creator() {}

        public static LiveApplicationComponent create(Context context, FileModule fileModule, HostApi hostApi) {
            // ApplicationModule carries the runtime inputs, so it must be set or build() throws
            // IllegalStateException. AppMonModule gets no builder call, so Dagger must be able to
            // create it itself or need no instance, as with a no-argument constructor or only
            // static provisions.
            return DaggerLiveApplicationComponent.builder()
                    .applicationModule(new ApplicationModule(context, fileModule, hostApi))
                    .trackerModule(new TrackerModule())
                    .smartDriveModule(new SmartDriveModule())
                    .build();
        }
    }
}
