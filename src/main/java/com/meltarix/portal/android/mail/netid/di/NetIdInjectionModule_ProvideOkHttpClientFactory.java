/*
 * Supplies the OkHttpClient from NetIdInjectionModule for the NetID network communicator provider.
 * get calls the module every time; one shared client per component comes from the DoubleCheck
 * wrapper.
 */
package com.meltarix.portal.android.mail.netid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

@SuppressWarnings("PMD")
public final class NetIdInjectionModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetIdInjectionModule module;

  public NetIdInjectionModule_ProvideOkHttpClientFactory(NetIdInjectionModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }

  public static NetIdInjectionModule_ProvideOkHttpClientFactory create(NetIdInjectionModule module) {
    return new NetIdInjectionModule_ProvideOkHttpClientFactory(module);
  }

  /**
   * A null client from the module fails here with NullPointerException carrying the fixed message.
   */
  public static OkHttpClient provideOkHttpClient(NetIdInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
