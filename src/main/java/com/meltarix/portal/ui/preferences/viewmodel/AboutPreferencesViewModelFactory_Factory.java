/*
 * Supplies AboutPreferencesViewModelFactory objects to the Dagger graph. It holds one Provider per
 * constructor argument, and get pulls a value from each one and passes them in constructor order:
 * application, preferences, permission result provider, tracker. create builds this factory from
 * providers, while newInstance skips providers and constructs directly from ready instances.
 */
package com.meltarix.portal.ui.preferences.viewmodel;

import android.app.Application;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.account.permission.AccountPermissionOttJumpResultProvider;
import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutPreferencesViewModelFactory_Factory implements Factory<AboutPreferencesViewModelFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<AccountPermissionOttJumpResultProvider>
      accountPermissionOttJumpResultProvider;

  private final Provider<Tracker> trackerProvider;

  public AboutPreferencesViewModelFactory_Factory(
      Provider<Application> applicationProvider,
      Provider<Preferences> preferencesProvider,
      Provider<AccountPermissionOttJumpResultProvider> accountPermissionOttJumpResultProvider,
      Provider<Tracker> trackerProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.accountPermissionOttJumpResultProvider = accountPermissionOttJumpResultProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Queries every provider on each call, so whether the arguments are shared or new objects
   * depends on how each binding is scoped.
   */
  @Override
  public AboutPreferencesViewModelFactory get() {
    return new AboutPreferencesViewModelFactory(
        applicationProvider.get(),
        preferencesProvider.get(),
        accountPermissionOttJumpResultProvider.get(),
        trackerProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get is called.
   */
  public static AboutPreferencesViewModelFactory_Factory create(
      Provider<Application> applicationProvider,
      Provider<Preferences> preferencesProvider,
      Provider<AccountPermissionOttJumpResultProvider> accountPermissionOttJumpResultProvider,
      Provider<Tracker> trackerProvider) {
    return new AboutPreferencesViewModelFactory_Factory(
        applicationProvider,
        preferencesProvider,
        accountPermissionOttJumpResultProvider,
        trackerProvider);
  }

  /**
   * Lets a caller that already holds the four instances build the factory without any provider.
   */
  public static AboutPreferencesViewModelFactory newInstance(
      Application application,
      Preferences preferences,
      AccountPermissionOttJumpResultProvider accountPermissionOttJumpResultProvider,
      Tracker tracker) {
    return new AboutPreferencesViewModelFactory(
        application,
        preferences,
        accountPermissionOttJumpResultProvider,
        tracker);
  }
}
