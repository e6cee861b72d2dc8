/*
 * Builds OnlineStoragePclActionExecutor objects for Dagger from seven dependencies: an Android
 * Context, a Tracker, a CustomTabsLauncher, an OTTJumpHandler, a PclIapActionExecutor, an OkHttp
 * client and an UpsellingLabelBuilder. The constructor or create stores one provider per
 * dependency. get resolves them all and forwards the results, in one fixed order, to newInstance,
 * which calls the executor's constructor.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl;

import android.content.Context;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OnlineStoragePclActionExecutor_Factory implements Factory<OnlineStoragePclActionExecutor> {
  private final Provider<Context> contextProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  private final Provider<OTTJumpHandler> ottJumpHandlerProvider;

  /**
   * Its type is PclIapActionExecutor, the same type LocalPclValidator is built from.
   */
  private final Provider<PclIapActionExecutor> iapActionExecutorProvider;

  /**
   * Supplies the OkHttpClient the executor receives; whether one client is shared depends on how
   * its provider is bound.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider;

  public OnlineStoragePclActionExecutor_Factory(Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider, Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<OTTJumpHandler> ottJumpHandlerProvider,
      Provider<PclIapActionExecutor> iapActionExecutorProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
    this.ottJumpHandlerProvider = ottJumpHandlerProvider;
    this.iapActionExecutorProvider = iapActionExecutorProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.upsellingLabelBuilderProvider = upsellingLabelBuilderProvider;
  }

  @Override
  public OnlineStoragePclActionExecutor get() {
    // All seven providers are asked on every call, left to right, so one get builds a fresh
    // executor and fetches each dependency anew. A provider that throws stops the build before the
    // constructor runs.
    return newInstance(contextProvider.get(), trackerProvider.get(), customTabsLauncherProvider.get(), ottJumpHandlerProvider.get(), iapActionExecutorProvider.get(), okHttpClientProvider.get(), upsellingLabelBuilderProvider.get());
  }

  public static OnlineStoragePclActionExecutor_Factory create(Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider, Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<OTTJumpHandler> ottJumpHandlerProvider,
      Provider<PclIapActionExecutor> iapActionExecutorProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider) {
    return new OnlineStoragePclActionExecutor_Factory(contextProvider, trackerProvider, customTabsLauncherProvider, ottJumpHandlerProvider, iapActionExecutorProvider, okHttpClientProvider, upsellingLabelBuilderProvider);
  }

  /**
   * Lets callers that already hold all seven dependencies build an executor without any providers.
   */
  public static OnlineStoragePclActionExecutor newInstance(Context context, Tracker tracker,
      CustomTabsLauncher customTabsLauncher, OTTJumpHandler ottJumpHandler,
      PclIapActionExecutor iapActionExecutor, OkHttpClient okHttpClient,
      UpsellingLabelBuilder upsellingLabelBuilder) {
    return new OnlineStoragePclActionExecutor(context, tracker, customTabsLauncher, ottJumpHandler, iapActionExecutor, okHttpClient, upsellingLabelBuilder);
  }
}
