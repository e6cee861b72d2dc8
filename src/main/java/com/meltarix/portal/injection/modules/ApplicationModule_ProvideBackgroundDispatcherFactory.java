/*
 * Wraps the module's background CoroutineDispatcher binding as a Dagger Factory, calling the
 * module on every get() and turning a null dispatcher into a NullPointerException.
 */
package com.meltarix.portal.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ApplicationModule_ProvideBackgroundDispatcherFactory implements Factory<CoroutineDispatcher> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideBackgroundDispatcherFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public CoroutineDispatcher get() {
        return provideBackgroundDispatcher(module);
    }

    public static ApplicationModule_ProvideBackgroundDispatcherFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideBackgroundDispatcherFactory(module);
    }

    /**
     * Takes no dependencies other than the module, so the choice of dispatcher rests entirely with
     * the module's own implementation.
     */
    public static CoroutineDispatcher provideBackgroundDispatcher(ApplicationModule instance) {
        return Preconditions.checkNotNull(instance.provideBackgroundDispatcher(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
