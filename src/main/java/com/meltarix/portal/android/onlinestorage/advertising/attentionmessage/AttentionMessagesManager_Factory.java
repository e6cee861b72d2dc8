/*
 * Supplies AttentionMessagesManager instances to Dagger from five providers: store, host API,
 * current time, quota repository and account manager. Each get call asks every provider for one
 * value, in constructor-parameter order, and builds a new manager through newInstance. Whether
 * those dependency values are shared between managers depends on how each provider itself is
 * scoped. The static create method and the public constructor build the same factory.
 */
package com.meltarix.portal.android.onlinestorage.advertising.attentionmessage;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttentionMessagesManager_Factory
    implements Factory<AttentionMessagesManager> {
  /**
   * Providers are kept instead of values, so no dependency is resolved until get runs.
   */
  private final Provider<AttentionMessageStore> storeProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<CurrentTime> currentTimeProvider;

  private final Provider<QuotaRepository> quotaRepositoryProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public AttentionMessagesManager_Factory(
      Provider<AttentionMessageStore> storeProvider,
      Provider<HostApi> hostApiProvider,
      Provider<CurrentTime> currentTimeProvider,
      Provider<QuotaRepository> quotaRepositoryProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.storeProvider = storeProvider;
    this.hostApiProvider = hostApiProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.quotaRepositoryProvider = quotaRepositoryProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  @Override
  public AttentionMessagesManager get() {
    // Providers are asked on every call, so two calls give two managers even if the dependencies
    // they receive are the same objects.
    return newInstance(
        storeProvider.get(),
        hostApiProvider.get(),
        currentTimeProvider.get(),
        quotaRepositoryProvider.get(),
        onlineStorageAccountManagerProvider.get());
  }

  public static AttentionMessagesManager_Factory create(
      Provider<AttentionMessageStore> storeProvider,
      Provider<HostApi> hostApiProvider,
      Provider<CurrentTime> currentTimeProvider,
      Provider<QuotaRepository> quotaRepositoryProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new AttentionMessagesManager_Factory(
        storeProvider,
        hostApiProvider,
        currentTimeProvider,
        quotaRepositoryProvider,
        onlineStorageAccountManagerProvider);
  }

  /**
   * Lets callers that already hold all five dependencies build a manager directly, with no
   * providers involved.
   */
  public static AttentionMessagesManager newInstance(
      AttentionMessageStore store,
      HostApi hostApi,
      CurrentTime currentTime,
      QuotaRepository quotaRepository,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    return new AttentionMessagesManager(
        store, hostApi, currentTime, quotaRepository, onlineStorageAccountManager);
  }
}
