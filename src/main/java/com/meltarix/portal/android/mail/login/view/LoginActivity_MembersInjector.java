package com.meltarix.portal.android.mail.login.view;

import com.meltarix.portal.android.mail.login.update.ForceAppUpdateHelper;
import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the three injected fields of LoginActivity; the static setters let the login component
 * inject them without building this injector.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginActivityViewModelFactory> loginActivityViewModelFactoryProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ForceAppUpdateHelper> forceAppUpdateHelperProvider;

  public LoginActivity_MembersInjector(
      Provider<LoginActivityViewModelFactory> loginActivityViewModelFactoryProvider,
      Provider<Tracker> trackerProvider, Provider<ForceAppUpdateHelper> forceAppUpdateHelperProvider) {
    this.loginActivityViewModelFactoryProvider = loginActivityViewModelFactoryProvider;
    this.trackerProvider = trackerProvider;
    this.forceAppUpdateHelperProvider = forceAppUpdateHelperProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginActivityViewModelFactory> loginActivityViewModelFactoryProvider,
      Provider<Tracker> trackerProvider, Provider<ForceAppUpdateHelper> forceAppUpdateHelperProvider) {
    return new LoginActivity_MembersInjector(loginActivityViewModelFactoryProvider, trackerProvider, forceAppUpdateHelperProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectLoginActivityViewModelFactory(instance, loginActivityViewModelFactoryProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectForceAppUpdateHelper(instance, forceAppUpdateHelperProvider.get());
  }

  public static void injectLoginActivityViewModelFactory(LoginActivity instance,
      LoginActivityViewModelFactory loginActivityViewModelFactory) {
    instance.loginActivityViewModelFactory = loginActivityViewModelFactory;
  }

  public static void injectTracker(LoginActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectForceAppUpdateHelper(LoginActivity instance,
      ForceAppUpdateHelper forceAppUpdateHelper) {
    instance.forceAppUpdateHelper = forceAppUpdateHelper;
  }
}
