/*
 * Fills in the iapConfigurationDownloader field of an already created DownloadIAPConfigWorker
 * instead of constructing the worker.
 */
package com.meltarix.portal.android.inapppurchase.cocos;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadIAPConfigWorker_MembersInjector implements MembersInjector<DownloadIAPConfigWorker> {
  private final Provider<IapConfigurationDownloader> iapConfigurationDownloaderProvider;

  public DownloadIAPConfigWorker_MembersInjector(
      Provider<IapConfigurationDownloader> iapConfigurationDownloaderProvider) {
    this.iapConfigurationDownloaderProvider = iapConfigurationDownloaderProvider;
  }

  public static MembersInjector<DownloadIAPConfigWorker> create(
      Provider<IapConfigurationDownloader> iapConfigurationDownloaderProvider) {
    return new DownloadIAPConfigWorker_MembersInjector(iapConfigurationDownloaderProvider);
  }

  /**
   * Resolves the provider at each call, so injecting into the same worker again overwrites the
   * field with whatever the provider returns at that moment.
   */
  @Override
  public void injectMembers(DownloadIAPConfigWorker instance) {
    injectIapConfigurationDownloader(instance, iapConfigurationDownloaderProvider.get());
  }

  /**
   * Writes the field directly, which requires it to be non-private and visible from this package;
   * DaggerInAppPurchaseComponent calls this static method itself and never creates an injector
   * instance.
   */
  public static void injectIapConfigurationDownloader(DownloadIAPConfigWorker instance,
      IapConfigurationDownloader iapConfigurationDownloader) {
    instance.iapConfigurationDownloader = iapConfigurationDownloader;
  }
}
