/*
 * Exposes the module's AppUpdateManager binding through Dagger's Factory interface, taking a
 * Context from its Provider on each get() and null-checking what the module returns.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAppUpdateManagerFactory implements Factory<AppUpdateManager> {
    private final ApplicationModule module;

    private final Provider<Context> contextProvider;

    public ApplicationModule_ProvideAppUpdateManagerFactory(ApplicationModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public AppUpdateManager get() {
        return provideAppUpdateManager(module, contextProvider.get());
    }

    public static ApplicationModule_ProvideAppUpdateManagerFactory create(ApplicationModule module,
            Provider<Context> contextProvider) {
        return new ApplicationModule_ProvideAppUpdateManagerFactory(module, contextProvider);
    }

    /**
     * Throws a NullPointerException with the fixed message when the module yields null, because
     * the binding is not declared nullable; otherwise it returns the module's object unchanged.
     */
    public static AppUpdateManager provideAppUpdateManager(ApplicationModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideAppUpdateManager(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
