/*
 * Injects the tracker, the view counter and the view model factory into a SmartInboxHeaderFragment
 * that already exists. injectMembers resolves each provider once and passes the value to a public
 * static setter. The injector of NewsletterTeaserSmartViewFragment calls the same setters, so
 * their names and parameter types are shared with it.
 */
package com.meltarix.portal.smartinbox.ui;

import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.smartinbox.SmartInboxViewCounter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmartInboxHeaderFragment_MembersInjector implements MembersInjector<SmartInboxHeaderFragment> {
  private final Provider<MailModuleTracker> trackerProvider;

  private final Provider<SmartInboxViewCounter> counterProvider;

  private final Provider<SmartInboxHeaderViewModelFactory> viewModelFactoryProvider;

  public SmartInboxHeaderFragment_MembersInjector(Provider<MailModuleTracker> trackerProvider,
      Provider<SmartInboxViewCounter> counterProvider,
      Provider<SmartInboxHeaderViewModelFactory> viewModelFactoryProvider) {
    this.trackerProvider = trackerProvider;
    this.counterProvider = counterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SmartInboxHeaderFragment> create(
      Provider<MailModuleTracker> trackerProvider, Provider<SmartInboxViewCounter> counterProvider,
      Provider<SmartInboxHeaderViewModelFactory> viewModelFactoryProvider) {
    return new SmartInboxHeaderFragment_MembersInjector(trackerProvider, counterProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SmartInboxHeaderFragment instance) {
    // Providers are asked in the order tracker, counter, view model factory; each setter assigns
    // one field and reads none of the others.
    injectTracker(instance, trackerProvider.get());
    injectCounter(instance, counterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectTracker(SmartInboxHeaderFragment instance, MailModuleTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectCounter(SmartInboxHeaderFragment instance, SmartInboxViewCounter counter) {
    instance.counter = counter;
  }

  public static void injectViewModelFactory(SmartInboxHeaderFragment instance,
      SmartInboxHeaderViewModelFactory viewModelFactory) {
    // Like the other setters, it writes straight to the field, which therefore cannot be private
    // to the fragment.
    instance.viewModelFactory = viewModelFactory;
  }
}
