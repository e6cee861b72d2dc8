/*
 * Adapts the module's provideAccountManager method to Dagger's Factory interface. get() calls the
 * module on every call and rejects a null result with a NullPointerException carrying the fixed
 * message.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.account.manager.AccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideAccountManagerFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public AccountManager get() {
        return provideAccountManager(module);
    }

    public static ApplicationModule_ProvideAccountManagerFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideAccountManagerFactory(module);
    }

    /**
     * Static, so code that already holds a module can obtain the instance without building a
     * factory; nothing is cached, so every call reaches the module.
     */
    public static AccountManager provideAccountManager(ApplicationModule instance) {
        return Preconditions.checkNotNull(instance.provideAccountManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
