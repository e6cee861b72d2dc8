/*
 * Builds ResourceOpenerDecider objects from six stored providers. Each get() call asks every
 * provider for one value and hands the six values, in the same order, to the static newInstance,
 * which calls the decider's constructor. create is a static shortcut to the constructor.
 * newInstance lets a caller that already holds the six values skip the providers. Nothing is
 * cached here, so every get() yields a new decider, whatever the providers themselves return.
 */
package com.meltarix.portal.android.onlinestorage.explorer.resourceopener;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.service.DownloadService;
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.utils.ResourceHelperWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceOpenerDecider_Factory implements Factory<ResourceOpenerDecider> {
  /**
   * The fields are listed in the same order as the decider's constructor parameters, and get()
   * queries them in that order.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<FileUtilsWrapper> fileUtilProvider;

  private final Provider<ResourceHelperWrapper> resourceHelperProvider;

  private final Provider<DownloadService.DownloadServiceLauncher> downloadServiceLauncherProvider;

  public ResourceOpenerDecider_Factory(
      Provider<Context> appContextProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<FileUtilsWrapper> fileUtilProvider,
      Provider<ResourceHelperWrapper> resourceHelperProvider,
      Provider<DownloadService.DownloadServiceLauncher> downloadServiceLauncherProvider) {
    this.appContextProvider = appContextProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.downloadServiceLauncherProvider = downloadServiceLauncherProvider;
  }

  @Override
  public ResourceOpenerDecider get() {
    // Java evaluates the arguments left to right, so the providers are asked one at a time, once
    // each per call. A null from any provider is passed on to the constructor unchecked. Whether
    // two deciders share a dependency object depends only on what each provider hands back; the
    // decider itself is always a fresh instance.
    return newInstance(
        appContextProvider.get(),
        networkUtilsProvider.get(),
        onlineStorageAccountManagerProvider.get(),
        fileUtilProvider.get(),
        resourceHelperProvider.get(),
        downloadServiceLauncherProvider.get());
  }

  public static ResourceOpenerDecider_Factory create(
      Provider<Context> appContextProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<FileUtilsWrapper> fileUtilProvider,
      Provider<ResourceHelperWrapper> resourceHelperProvider,
      Provider<DownloadService.DownloadServiceLauncher> downloadServiceLauncherProvider) {
    return new ResourceOpenerDecider_Factory(
        appContextProvider,
        networkUtilsProvider,
        onlineStorageAccountManagerProvider,
        fileUtilProvider,
        resourceHelperProvider,
        downloadServiceLauncherProvider);
  }

  /**
   * This is a plain pass-through to the constructor with no validation. Keep the parameter order
   * in step with ResourceOpenerDecider's constructor, because get() and any direct caller rely on
   * it.
   */
  public static ResourceOpenerDecider newInstance(
      Context appContext,
      NetworkUtils networkUtils,
      OnlineStorageAccountManager onlineStorageAccountManager,
      FileUtilsWrapper fileUtil,
      ResourceHelperWrapper resourceHelper,
      DownloadService.DownloadServiceLauncher downloadServiceLauncher) {
    return new ResourceOpenerDecider(
        appContext,
        networkUtils,
        onlineStorageAccountManager,
        fileUtil,
        resourceHelper,
        downloadServiceLauncher);
  }
}
