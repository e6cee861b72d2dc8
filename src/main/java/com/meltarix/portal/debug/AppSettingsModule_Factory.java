/*
 * Creates AppSettingsModule objects from preferences, three data-store managers and a background
 * coroutine dispatcher. The trusted-dialog and Tracking2 managers are passed as Lazy handles, so
 * the module can hold them without forcing their creation. Preferences, the notification-delay
 * manager and the dispatcher are resolved when the module is built. The factory holds only
 * providers and keeps no instance between calls.
 */
package com.meltarix.portal.debug;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.manager.NotificationDelayDataStoreManager;
import com.meltarix.portal.manager.Tracking2DataStoreManager;
import com.meltarix.portal.manager.TrustedDialogDataStoreManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AppSettingsModule_Factory implements Factory<AppSettingsModule> {
  private final Provider<Preferences> preferencesProvider;

  /**
   * In get() this provider is wrapped with DoubleCheck.lazy, so it is consulted at most once per
   * module, on that module's first access.
   */
  private final Provider<TrustedDialogDataStoreManager> trustedDialogDataStoreManagerProvider;

  private final Provider<Tracking2DataStoreManager> tracking2DataStoreManagerProvider;

  /**
   * Unlike the two managers above, this one is fetched eagerly in get().
   */
  private final Provider<NotificationDelayDataStoreManager> notificationDelayDataStoreManagerProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public AppSettingsModule_Factory(Provider<Preferences> preferencesProvider,
      Provider<TrustedDialogDataStoreManager> trustedDialogDataStoreManagerProvider,
      Provider<Tracking2DataStoreManager> tracking2DataStoreManagerProvider,
      Provider<NotificationDelayDataStoreManager> notificationDelayDataStoreManagerProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.preferencesProvider = preferencesProvider;
    this.trustedDialogDataStoreManagerProvider = trustedDialogDataStoreManagerProvider;
    this.tracking2DataStoreManagerProvider = tracking2DataStoreManagerProvider;
    this.notificationDelayDataStoreManagerProvider = notificationDelayDataStoreManagerProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public AppSettingsModule get() {
    // Argument order must match the AppSettingsModule constructor: preferences, trusted-dialog
    // Lazy, Tracking2 Lazy, notification-delay manager, dispatcher. The two Lazy wrappers are
    // created fresh on each call, so each module caches its own result from them.
    return new AppSettingsModule(preferencesProvider.get(), DoubleCheck.lazy(trustedDialogDataStoreManagerProvider), DoubleCheck.lazy(tracking2DataStoreManagerProvider), notificationDelayDataStoreManagerProvider.get(), backgroundDispatcherProvider.get());
  }

  public static AppSettingsModule_Factory create(Provider<Preferences> preferencesProvider,
      Provider<TrustedDialogDataStoreManager> trustedDialogDataStoreManagerProvider,
      Provider<Tracking2DataStoreManager> tracking2DataStoreManagerProvider,
      Provider<NotificationDelayDataStoreManager> notificationDelayDataStoreManagerProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new AppSettingsModule_Factory(preferencesProvider, trustedDialogDataStoreManagerProvider, tracking2DataStoreManagerProvider, notificationDelayDataStoreManagerProvider, backgroundDispatcherProvider);
  }

  /**
   * Callers pass Lazy handles for the two managers themselves; this signature gives no way to pass
   * an already-resolved manager.
   */
  public static AppSettingsModule newInstance(Preferences preferences,
      Lazy<TrustedDialogDataStoreManager> trustedDialogDataStoreManager,
      Lazy<Tracking2DataStoreManager> tracking2DataStoreManager,
      NotificationDelayDataStoreManager notificationDelayDataStoreManager,
      CoroutineDispatcher backgroundDispatcher) {
    return new AppSettingsModule(preferences, trustedDialogDataStoreManager, tracking2DataStoreManager, notificationDelayDataStoreManager, backgroundDispatcher);
  }
}
