/*
 * Injects four fields into an existing NewsletterTeaserSmartViewFragment. The tracker, the counter
 * and the view model factory are set through the static setters of
 * SmartInboxHeaderFragment_MembersInjector; only preferences is assigned in this class.
 */
package com.meltarix.portal.smartinbox.newsletter.teaser;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.smartinbox.SmartInboxViewCounter;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment_MembersInjector;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field. The first three match those of
 * SmartInboxHeaderFragment_MembersInjector, so a field added to that injector also has to be added
 * here, or it stays unset on this fragment.
 */
public final class NewsletterTeaserSmartViewFragment_MembersInjector implements MembersInjector<NewsletterTeaserSmartViewFragment> {
  private final Provider<MailModuleTracker> trackerProvider;

  private final Provider<SmartInboxViewCounter> counterProvider;

  private final Provider<SmartInboxHeaderViewModelFactory> viewModelFactoryProvider;

  private final Provider<Preferences> preferencesProvider;

  public NewsletterTeaserSmartViewFragment_MembersInjector(
      Provider<MailModuleTracker> trackerProvider, Provider<SmartInboxViewCounter> counterProvider,
      Provider<SmartInboxHeaderViewModelFactory> viewModelFactoryProvider,
      Provider<Preferences> preferencesProvider) {
    this.trackerProvider = trackerProvider;
    this.counterProvider = counterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<NewsletterTeaserSmartViewFragment> create(
      Provider<MailModuleTracker> trackerProvider, Provider<SmartInboxViewCounter> counterProvider,
      Provider<SmartInboxHeaderViewModelFactory> viewModelFactoryProvider,
      Provider<Preferences> preferencesProvider) {
    return new NewsletterTeaserSmartViewFragment_MembersInjector(trackerProvider, counterProvider, viewModelFactoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(NewsletterTeaserSmartViewFragment instance) {
    // Passing this fragment to setters typed for SmartInboxHeaderFragment compiles only because
    // NewsletterTeaserSmartViewFragment is a subtype of it. The inherited fields are filled before
    // the fragment's own preferences field.
    SmartInboxHeaderFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    SmartInboxHeaderFragment_MembersInjector.injectCounter(instance, counterProvider.get());
    SmartInboxHeaderFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(NewsletterTeaserSmartViewFragment instance,
      Preferences preferences) {
    // The field is assigned directly, so it cannot be private.
    instance.preferences = preferences;
  }
}
