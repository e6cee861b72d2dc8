/*
 * Builds FeedbackMailComposer objects for Dagger from four providers: create wraps the providers,
 * get pulls one value from each and passes them to newInstance, which calls the constructor. Each
 * get call makes a new composer, and whether its dependencies are shared depends on the providers
 * handed in.
 */
package com.meltarix.portal.android.onlinestorage.preferences.feedback;

import android.content.Context;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackMailComposer_Factory implements Factory<FeedbackMailComposer> {
  /**
   * Providers are held rather than values, so each get call resolves its dependencies at that
   * moment, not when the factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  public FeedbackMailComposer_Factory(
      Provider<Context> contextProvider,
      Provider<HostApi> hostApiProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider) {
    this.contextProvider = contextProvider;
    this.hostApiProvider = hostApiProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public FeedbackMailComposer get() {
    // Arguments are resolved in constructor-parameter order: context, host API, auto-upload
    // manager, account manager. A provider that throws stops construction before the composer
    // exists.
    return newInstance(
        contextProvider.get(),
        hostApiProvider.get(),
        autoUploadManagerProvider.get(),
        accountManagerProvider.get());
  }

  public static FeedbackMailComposer_Factory create(
      Provider<Context> contextProvider,
      Provider<HostApi> hostApiProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider) {
    return new FeedbackMailComposer_Factory(
        contextProvider, hostApiProvider, autoUploadManagerProvider, accountManagerProvider);
  }

  public static FeedbackMailComposer newInstance(Context context, HostApi hostApi,
      AutoUploadManager autoUploadManager, OnlineStorageAccountManager accountManager) {
    return new FeedbackMailComposer(context, hostApi, autoUploadManager, accountManager);
  }
}
