/*
 * Exposes the module's provideNonRedirectOkHttpClient result as an OkHttpClient binding. It is
 * kept separate from the plain client factory, and each get asks the module again with no caching
 * here.
 */
package com.meltarix.portal.authentication.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class AuthenticationInjectionModule_ProvideNonRedirectOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AuthenticationInjectionModule module;

  public AuthenticationInjectionModule_ProvideNonRedirectOkHttpClientFactory(
      AuthenticationInjectionModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideNonRedirectOkHttpClient(module);
  }

  public static AuthenticationInjectionModule_ProvideNonRedirectOkHttpClientFactory create(
      AuthenticationInjectionModule module) {
    return new AuthenticationInjectionModule_ProvideNonRedirectOkHttpClientFactory(module);
  }

  public static OkHttpClient provideNonRedirectOkHttpClient(
      AuthenticationInjectionModule instance) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideNonRedirectOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
