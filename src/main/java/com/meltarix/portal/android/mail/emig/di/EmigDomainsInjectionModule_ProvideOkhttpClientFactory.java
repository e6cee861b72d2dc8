/*
 * Hands out the module's OkHttpClient through a Factory and rejects a null client with a
 * NullPointerException. Each get calls the module anew; the component wraps this factory in
 * SingleCheck, so DomainFetcher instances normally share one client.
 */
package com.meltarix.portal.android.mail.emig.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class EmigDomainsInjectionModule_ProvideOkhttpClientFactory
    implements Factory<OkHttpClient> {
  private final EmigDomainsInjectionModule module;

  public EmigDomainsInjectionModule_ProvideOkhttpClientFactory(EmigDomainsInjectionModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkhttpClient(module);
  }

  public static EmigDomainsInjectionModule_ProvideOkhttpClientFactory create(EmigDomainsInjectionModule module) {
    return new EmigDomainsInjectionModule_ProvideOkhttpClientFactory(module);
  }

  public static OkHttpClient provideOkhttpClient(EmigDomainsInjectionModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOkhttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
