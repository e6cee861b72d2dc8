/*
 * Supplies an InstallReferrerClient by calling the login module's provider method with a Context
 * taken from contextProvider. Each get() reads the Context again and calls the module again, so
 * nothing is cached at this level.
 */
package com.meltarix.portal.android.mail.login.di;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginInjectionModule_ProvideInstallReferrerClientFactory implements Factory<InstallReferrerClient> {
  private final LoginInjectionModule module;

  private final Provider<Context> contextProvider;

  public LoginInjectionModule_ProvideInstallReferrerClientFactory(LoginInjectionModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InstallReferrerClient get() {
    return provideInstallReferrerClient(module, contextProvider.get());
  }

  public static LoginInjectionModule_ProvideInstallReferrerClientFactory create(
      LoginInjectionModule module, Provider<Context> contextProvider) {
    return new LoginInjectionModule_ProvideInstallReferrerClientFactory(module, contextProvider);
  }

  public static InstallReferrerClient provideInstallReferrerClient(LoginInjectionModule instance,
      Context context) {
    // A null from the module method throws NullPointerException with this message, so a missing
    // client fails here rather than at its first use.
    return Preconditions.checkNotNull(instance.provideInstallReferrerClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
