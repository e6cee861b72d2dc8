/*
 * Assembles CloudPush from six dependencies: the account manager, the request handler, app
 * settings, push preferences, a CurrentTime source and HostApi. create records one provider per
 * dependency. get resolves all six each time and passes them positionally to the constructor.
 * newInstance does the same for callers that already hold the objects. Two of the arguments,
 * CloudPushRequestHandler and CloudPushPreferences, are types that CloudPushRequestHandler_Factory
 * and CloudPushPreferences_Factory in this package build.
 */
package com.meltarix.portal.android.onlinestorage.push;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudPush_Factory implements Factory<CloudPush> {
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<CloudPushRequestHandler> cloudPushRequestHandlerProvider;

  private final Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

  private final Provider<CloudPushPreferences> cloudPushPreferencesProvider;

  /**
   * Supplies the CurrentTime object handed to CloudPush, so callers of create or newInstance
   * choose the time source it sees.
   */
  private final Provider<CurrentTime> currentTimeProvider;

  private final Provider<HostApi> hostApiProvider;

  public CloudPush_Factory(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<CloudPushRequestHandler> cloudPushRequestHandlerProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider,
      Provider<CloudPushPreferences> cloudPushPreferencesProvider,
      Provider<CurrentTime> currentTimeProvider, Provider<HostApi> hostApiProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.cloudPushRequestHandlerProvider = cloudPushRequestHandlerProvider;
    this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
    this.cloudPushPreferencesProvider = cloudPushPreferencesProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.hostApiProvider = hostApiProvider;
  }

  @Override
  public CloudPush get() {
    // The six get calls run left to right in the constructor's parameter order. All six types
    // differ, so a reordering here fails to compile rather than silently swapping arguments.
    return new CloudPush(onlineStorageAccountManagerProvider.get(), cloudPushRequestHandlerProvider.get(), appSettingsPreferencesProvider.get(), cloudPushPreferencesProvider.get(), currentTimeProvider.get(), hostApiProvider.get());
  }

  /**
   * Takes the providers in constructor order and does not check them for null, so a missing
   * provider fails on the first get.
   */
  public static CloudPush_Factory create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<CloudPushRequestHandler> cloudPushRequestHandlerProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider,
      Provider<CloudPushPreferences> cloudPushPreferencesProvider,
      Provider<CurrentTime> currentTimeProvider, Provider<HostApi> hostApiProvider) {
    return new CloudPush_Factory(onlineStorageAccountManagerProvider, cloudPushRequestHandlerProvider, appSettingsPreferencesProvider, cloudPushPreferencesProvider, currentTimeProvider, hostApiProvider);
  }

  /**
   * Skips providers entirely and builds a CloudPush from objects the caller already holds.
   */
  public static CloudPush newInstance(OnlineStorageAccountManager onlineStorageAccountManager,
      CloudPushRequestHandler cloudPushRequestHandler,
      AppSettingsPreferences appSettingsPreferences, CloudPushPreferences cloudPushPreferences,
      CurrentTime currentTime, HostApi hostApi) {
    return new CloudPush(onlineStorageAccountManager, cloudPushRequestHandler, appSettingsPreferences, cloudPushPreferences, currentTime, hostApi);
  }
}
