/*
 * Supplies an AccountPickerStateManager by taking the application Context from its Provider on
 * every get() and handing it to the module's provide method. The result is null-checked, so a
 * module that returns null causes a NullPointerException instead of injecting null.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.portal.android.looksui.components.accountspicker.AccountPickerStateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAccountPickerStateManagerFactory implements Factory<AccountPickerStateManager> {
    private final ApplicationModule module;

    /**
     * Resolved inside get(), not in the constructor, so the context binding is only requested when
     * a state manager is being built.
     */
    private final Provider<Context> appContextProvider;

    public ApplicationModule_ProvideAccountPickerStateManagerFactory(ApplicationModule module,
            Provider<Context> appContextProvider) {
        this.module = module;
        this.appContextProvider = appContextProvider;
    }

    @Override
    public AccountPickerStateManager get() {
        return provideAccountPickerStateManager(module, appContextProvider.get());
    }

    public static ApplicationModule_ProvideAccountPickerStateManagerFactory create(ApplicationModule module,
            Provider<Context> appContextProvider) {
        return new ApplicationModule_ProvideAccountPickerStateManagerFactory(module, appContextProvider);
    }

    public static AccountPickerStateManager provideAccountPickerStateManager(ApplicationModule instance,
            Context appContext) {
        return Preconditions.checkNotNull(instance.provideAccountPickerStateManager(appContext),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
