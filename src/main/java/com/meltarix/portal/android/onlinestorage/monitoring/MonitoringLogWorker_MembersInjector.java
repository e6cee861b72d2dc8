/*
 * Fills three fields of an already constructed MonitoringLogWorker: the log store, the remote
 * logger config and the account manager. injectMembers resolves each provider and hands the value
 * to a static setter, and each static setter can also be called on its own to set just one field.
 * The setters assign the fields directly, so those fields must stay accessible from this package.
 */
package com.meltarix.portal.android.onlinestorage.monitoring;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MonitoringLogWorker_MembersInjector implements MembersInjector<MonitoringLogWorker> {
  private final Provider<MonitoringLogStore> monitoringLogStoreProvider;

  private final Provider<RemoteLoggerConfig> remoteLoggerConfigProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public MonitoringLogWorker_MembersInjector(
      Provider<MonitoringLogStore> monitoringLogStoreProvider,
      Provider<RemoteLoggerConfig> remoteLoggerConfigProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.monitoringLogStoreProvider = monitoringLogStoreProvider;
    this.remoteLoggerConfigProvider = remoteLoggerConfigProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  public static MembersInjector<MonitoringLogWorker> create(
      Provider<MonitoringLogStore> monitoringLogStoreProvider,
      Provider<RemoteLoggerConfig> remoteLoggerConfigProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new MonitoringLogWorker_MembersInjector(monitoringLogStoreProvider, remoteLoggerConfigProvider, onlineStorageAccountManagerProvider);
  }

  @Override
  public void injectMembers(MonitoringLogWorker instance) {
    // Providers are resolved in a fixed order: store, then config, then account manager. If a
    // later provider throws, the fields set before it keep their new values and the remaining
    // fields stay unchanged.
    injectMonitoringLogStore(instance, monitoringLogStoreProvider.get());
    injectRemoteLoggerConfig(instance, remoteLoggerConfigProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
  }

  public static void injectMonitoringLogStore(MonitoringLogWorker instance,
      MonitoringLogStore monitoringLogStore) {
    // This is a plain assignment with no null check, so a null argument leaves the field null.
    instance.monitoringLogStore = monitoringLogStore;
  }

  public static void injectRemoteLoggerConfig(MonitoringLogWorker instance,
      RemoteLoggerConfig remoteLoggerConfig) {
    instance.remoteLoggerConfig = remoteLoggerConfig;
  }

  public static void injectOnlineStorageAccountManager(MonitoringLogWorker instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }
}
