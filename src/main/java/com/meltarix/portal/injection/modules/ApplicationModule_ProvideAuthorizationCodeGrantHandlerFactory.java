/*
 * Turns the module's zero-argument provideAuthorizationCodeGrantHandler into a Dagger Factory.
 * Each get() calls the module again, and a null result raises a NullPointerException with the
 * fixed message.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory implements Factory<AuthorizationCodeGrantHandler> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public AuthorizationCodeGrantHandler get() {
        return provideAuthorizationCodeGrantHandler(module);
    }

    /**
     * Equivalent to calling the constructor: the module reference is stored as given and used by
     * every later get().
     */
    public static ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory(module);
    }

    public static AuthorizationCodeGrantHandler provideAuthorizationCodeGrantHandler(ApplicationModule instance) {
        return Preconditions.checkNotNull(instance.provideAuthorizationCodeGrantHandler(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
