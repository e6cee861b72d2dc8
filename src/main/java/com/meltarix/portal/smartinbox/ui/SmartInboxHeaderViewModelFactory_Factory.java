/*
 * Produces SmartInboxHeaderViewModelFactory objects for Dagger from four providers: a permission
 * store, Preferences, a kotlinx CoroutineDispatcher used as the background dispatcher, and the
 * mail module tracker. get() resolves all four and passes them to newInstance, which calls the
 * constructor in the same order.
 */
package com.meltarix.portal.smartinbox.ui;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SmartInboxHeaderViewModelFactory_Factory implements Factory<SmartInboxHeaderViewModelFactory> {
  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * The constructor receives this value as backgroundDispatcher. This class passes on whatever
   * dispatcher the provider returns and does not choose one itself.
   */
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  private final Provider<MailModuleTracker> trackerProvider;

  public SmartInboxHeaderViewModelFactory_Factory(
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<Preferences> preferencesProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<MailModuleTracker> trackerProvider) {
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.preferencesProvider = preferencesProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SmartInboxHeaderViewModelFactory get() {
    // Each call resolves all four providers in turn, so every factory built this way gets its own
    // lookup of each dependency rather than a value cached in this class.
    return newInstance(smartInboxPermissionStoreProvider.get(), preferencesProvider.get(), backgroundDispatcherProvider.get(), trackerProvider.get());
  }

  public static SmartInboxHeaderViewModelFactory_Factory create(
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<Preferences> preferencesProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<MailModuleTracker> trackerProvider) {
    // create only stores the providers; no dependency is resolved until get() is called.
    return new SmartInboxHeaderViewModelFactory_Factory(smartInboxPermissionStoreProvider, preferencesProvider, backgroundDispatcherProvider, trackerProvider);
  }

  public static SmartInboxHeaderViewModelFactory newInstance(
      SmartInboxPermissionStore smartInboxPermissionStore, Preferences preferences,
      CoroutineDispatcher backgroundDispatcher, MailModuleTracker tracker) {
    return new SmartInboxHeaderViewModelFactory(smartInboxPermissionStore, preferences, backgroundDispatcher, tracker);
  }
}
