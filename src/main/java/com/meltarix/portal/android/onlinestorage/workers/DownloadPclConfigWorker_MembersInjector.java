/*
 * Dagger members injector for DownloadPclConfigWorker. injectMembers pulls a CocosPCLConfiguration
 * and then an OkHttpClient from their providers and writes each into the matching field of the
 * worker. No check is made on the values, so a null from a provider lands in the field as is.
 */
package com.meltarix.portal.android.onlinestorage.workers;

import com.meltarix.android.pcl.controller.CocosPCLConfiguration;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadPclConfigWorker_MembersInjector implements MembersInjector<DownloadPclConfigWorker> {
  // Both providers are queried afresh on every injectMembers call. Whether that yields shared or
  // new objects depends on how the bindings are scoped.
  private final Provider<CocosPCLConfiguration> pclConfigurationProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public DownloadPclConfigWorker_MembersInjector(
      Provider<CocosPCLConfiguration> pclConfigurationProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.pclConfigurationProvider = pclConfigurationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  // Static entry point for building the injector from the two providers.
  public static MembersInjector<DownloadPclConfigWorker> create(
      Provider<CocosPCLConfiguration> pclConfigurationProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new DownloadPclConfigWorker_MembersInjector(pclConfigurationProvider, okHttpClientProvider);
  }

  @Override
  public void injectMembers(DownloadPclConfigWorker instance) {
    injectPclConfiguration(instance, pclConfigurationProvider.get());
    injectOkHttpClient(instance, okHttpClientProvider.get());
  }

  // The static setters assign one field each and can be used without an injector instance.
  public static void injectPclConfiguration(DownloadPclConfigWorker instance,
      CocosPCLConfiguration pclConfiguration) {
    instance.pclConfiguration = pclConfiguration;
  }

  public static void injectOkHttpClient(DownloadPclConfigWorker instance,
      OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }
}
