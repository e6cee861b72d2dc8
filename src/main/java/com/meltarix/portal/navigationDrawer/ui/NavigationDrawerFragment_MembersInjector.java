/*
 * Fills six members of a NavigationDrawerFragment: tracker, pin-lock manager, feature manager,
 * PayMail manager, preferences and drawer manager. The constructor and create only keep the
 * providers. injectMembers resolves each provider in a fixed order and passes the result to a
 * matching static method that writes one field. Because the writes are direct assignments, those
 * fragment fields must be visible in this package. Each static method can also be called alone to
 * set one field, for instance to swap a single dependency.
 */
package com.meltarix.portal.navigationDrawer.ui;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.ui.pinlock.PinLockManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationDrawerFragment_MembersInjector implements MembersInjector<NavigationDrawerFragment> {
  /**
   * Named trackerHelperProvider after the fragment field trackerHelper that it fills, although it
   * yields a MailModuleTracker.
   */
  private final Provider<MailModuleTracker> trackerHelperProvider;

  private final Provider<PinLockManager> pinLockManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  public NavigationDrawerFragment_MembersInjector(
      Provider<MailModuleTracker> trackerHelperProvider,
      Provider<PinLockManager> pinLockManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PayMailManager> payMailManagerProvider, Provider<Preferences> preferencesProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.pinLockManagerProvider = pinLockManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.navigationDrawerManagerProvider = navigationDrawerManagerProvider;
  }

  public static MembersInjector<NavigationDrawerFragment> create(
      Provider<MailModuleTracker> trackerHelperProvider,
      Provider<PinLockManager> pinLockManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PayMailManager> payMailManagerProvider, Provider<Preferences> preferencesProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider) {
    return new NavigationDrawerFragment_MembersInjector(trackerHelperProvider, pinLockManagerProvider, featureManagerProvider, payMailManagerProvider, preferencesProvider, navigationDrawerManagerProvider);
  }

  /**
   * Every call resolves all six providers again, so injecting the same fragment twice may replace
   * each field with a new object, depending on the bindings' scopes.
   */
  @Override
  public void injectMembers(NavigationDrawerFragment instance) {
    // The order is fixed: tracker first, drawer manager last. If a provider throws partway, the
    // fields written before it keep their new values and the later ones keep their old values.
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectPinLockManager(instance, pinLockManagerProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectPayMailManager(instance, payMailManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
  }

  /**
   * Writes the value as given, with no null check, so a null argument leaves the field null.
   */
  public static void injectTrackerHelper(NavigationDrawerFragment instance,
      MailModuleTracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  public static void injectPinLockManager(NavigationDrawerFragment instance,
      PinLockManager pinLockManager) {
    instance.pinLockManager = pinLockManager;
  }

  public static void injectFeatureManager(NavigationDrawerFragment instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  public static void injectPayMailManager(NavigationDrawerFragment instance,
      PayMailManager payMailManager) {
    instance.payMailManager = payMailManager;
  }

  public static void injectPreferences(NavigationDrawerFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectNavigationDrawerManager(NavigationDrawerFragment instance,
      NavigationDrawerManager navigationDrawerManager) {
    // The drawer manager is set last, after preferences and feature manager, which it also depends
    // on through its own factory.
    instance.navigationDrawerManager = navigationDrawerManager;
  }
}
