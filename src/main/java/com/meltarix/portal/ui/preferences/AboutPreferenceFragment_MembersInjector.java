/*
 * Fills the two @Inject fields of AboutPreferenceFragment, the view-model factory and the tracker,
 * from the providers passed to its constructor or to create.
 */
package com.meltarix.portal.ui.preferences;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.ui.preferences.viewmodel.AboutPreferencesViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutPreferenceFragment_MembersInjector implements MembersInjector<AboutPreferenceFragment> {
  private final Provider<AboutPreferencesViewModelFactory> viewModelFactoryProvider;

  private final Provider<Tracker> trackerProvider;

  public AboutPreferenceFragment_MembersInjector(
      Provider<AboutPreferencesViewModelFactory> viewModelFactoryProvider,
      Provider<Tracker> trackerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<AboutPreferenceFragment> create(
      Provider<AboutPreferencesViewModelFactory> viewModelFactoryProvider,
      Provider<Tracker> trackerProvider) {
    return new AboutPreferenceFragment_MembersInjector(viewModelFactoryProvider, trackerProvider);
  }

  @Override
  public void injectMembers(AboutPreferenceFragment instance) {
    // Each call asks each provider once, so the values depend on the providers' scoping. This must
    // run before the fragment creates its view model, which uses viewModelFactory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectViewModelFactory(AboutPreferenceFragment instance,
      AboutPreferencesViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTracker(AboutPreferenceFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
