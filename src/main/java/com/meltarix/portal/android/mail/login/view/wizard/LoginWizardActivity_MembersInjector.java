package com.meltarix.portal.android.mail.login.view.wizard;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the two injected fields of LoginWizardActivity; the static setters let the login component
 * inject them without building this injector.
 */
public final class LoginWizardActivity_MembersInjector implements MembersInjector<LoginWizardActivity> {
  private final Provider<LoginWizardViewModelFactory> loginWizardViewModelFactoryProvider;

  private final Provider<Tracker> trackerProvider;

  public LoginWizardActivity_MembersInjector(
      Provider<LoginWizardViewModelFactory> loginWizardViewModelFactoryProvider,
      Provider<Tracker> trackerProvider) {
    this.loginWizardViewModelFactoryProvider = loginWizardViewModelFactoryProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<LoginWizardActivity> create(
      Provider<LoginWizardViewModelFactory> loginWizardViewModelFactoryProvider,
      Provider<Tracker> trackerProvider) {
    return new LoginWizardActivity_MembersInjector(loginWizardViewModelFactoryProvider, trackerProvider);
  }

  @Override
  public void injectMembers(LoginWizardActivity instance) {
    injectLoginWizardViewModelFactory(instance, loginWizardViewModelFactoryProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectLoginWizardViewModelFactory(LoginWizardActivity instance,
      LoginWizardViewModelFactory loginWizardViewModelFactory) {
    instance.loginWizardViewModelFactory = loginWizardViewModelFactory;
  }

  public static void injectTracker(LoginWizardActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
