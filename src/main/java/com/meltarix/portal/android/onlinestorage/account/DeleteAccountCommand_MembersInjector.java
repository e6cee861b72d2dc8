/*
 * Fills the injected fields of a DeleteAccountCommand from five Dagger providers. create builds
 * the injector. injectMembers asks each provider for a value at call time and assigns it through
 * the matching static inject method, so a provider that yields fresh objects gives each injected
 * command its own instance. The static methods can also be called one at a time to set a single
 * field.
 */
package com.meltarix.portal.android.onlinestorage.account;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.notifications.ModuleNotificationManager;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.utils.ModuleDataCleaner;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteAccountCommand_MembersInjector implements MembersInjector<DeleteAccountCommand> {
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<TransferQueueHelper> helperProvider;

  private final Provider<ModuleDataCleaner> moduleDataCleanerProvider;

  private final Provider<ModuleNotificationManager> moduleNotificationManagerProvider;

  /**
   * The providers are only stored here; none of them is asked for a value until injectMembers
   * runs.
   */
  public DeleteAccountCommand_MembersInjector(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<Context> contextProvider, Provider<TransferQueueHelper> helperProvider,
      Provider<ModuleDataCleaner> moduleDataCleanerProvider,
      Provider<ModuleNotificationManager> moduleNotificationManagerProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.contextProvider = contextProvider;
    this.helperProvider = helperProvider;
    this.moduleDataCleanerProvider = moduleDataCleanerProvider;
    this.moduleNotificationManagerProvider = moduleNotificationManagerProvider;
  }

  public static MembersInjector<DeleteAccountCommand> create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<Context> contextProvider, Provider<TransferQueueHelper> helperProvider,
      Provider<ModuleDataCleaner> moduleDataCleanerProvider,
      Provider<ModuleNotificationManager> moduleNotificationManagerProvider) {
    return new DeleteAccountCommand_MembersInjector(onlineStorageAccountManagerProvider, contextProvider, helperProvider, moduleDataCleanerProvider, moduleNotificationManagerProvider);
  }

  @Override
  public void injectMembers(DeleteAccountCommand instance) {
    // Fields are set in a fixed order with one provider call each. If a provider throws, the
    // fields after it stay unset on the instance.
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectContext(instance, contextProvider.get());
    injectHelper(instance, helperProvider.get());
    injectModuleDataCleaner(instance, moduleDataCleanerProvider.get());
    injectModuleNotificationManager(instance, moduleNotificationManagerProvider.get());
  }

  public static void injectOnlineStorageAccountManager(DeleteAccountCommand instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    // Assigns the field directly, so the field on DeleteAccountCommand must stay visible from this
    // package.
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  public static void injectContext(DeleteAccountCommand instance, Context context) {
    instance.context = context;
  }

  public static void injectHelper(DeleteAccountCommand instance, TransferQueueHelper helper) {
    instance.helper = helper;
  }

  public static void injectModuleDataCleaner(DeleteAccountCommand instance,
      ModuleDataCleaner moduleDataCleaner) {
    instance.moduleDataCleaner = moduleDataCleaner;
  }

  public static void injectModuleNotificationManager(DeleteAccountCommand instance,
      ModuleNotificationManager moduleNotificationManager) {
    instance.moduleNotificationManager = moduleNotificationManager;
  }
}
