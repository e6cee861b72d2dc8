/*
 * Fills the five injected fields of a HelpAndFeedbackFragment: FAQ config, host API, tracker,
 * feedback mail composer and custom tabs launcher. injectMembers takes one value from each
 * provider and passes it to a static inject method that assigns the field directly, so those
 * fields must be visible from this package rather than private. The static setters can also be
 * used singly to replace one field.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.preferences.feedback.FeedbackMailComposer;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpAndFeedbackFragment_MembersInjector implements MembersInjector<HelpAndFeedbackFragment> {
  private final Provider<FaqConfig> faqConfigProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<FeedbackMailComposer> feedbackMailComposerProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  public HelpAndFeedbackFragment_MembersInjector(
      Provider<FaqConfig> faqConfigProvider,
      Provider<HostApi> hostApiProvider,
      Provider<Tracker> trackerProvider,
      Provider<FeedbackMailComposer> feedbackMailComposerProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    this.faqConfigProvider = faqConfigProvider;
    this.hostApiProvider = hostApiProvider;
    this.trackerProvider = trackerProvider;
    this.feedbackMailComposerProvider = feedbackMailComposerProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
  }

  /**
   * Static counterpart of the constructor, with the same argument order, returned as the
   * MembersInjector interface.
   */
  public static MembersInjector<HelpAndFeedbackFragment> create(
      Provider<FaqConfig> faqConfigProvider,
      Provider<HostApi> hostApiProvider,
      Provider<Tracker> trackerProvider,
      Provider<FeedbackMailComposer> feedbackMailComposerProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    return new HelpAndFeedbackFragment_MembersInjector(faqConfigProvider, hostApiProvider, trackerProvider, feedbackMailComposerProvider, customTabsLauncherProvider);
  }

  @Override
  public void injectMembers(HelpAndFeedbackFragment instance) {
    // Providers are queried once each in a fixed order, FAQ config first and launcher last. If one
    // throws, earlier fields are already set and later ones keep their previous values.
    injectFaqConfig(instance, faqConfigProvider.get());
    injectHostApi(instance, hostApiProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectFeedbackMailComposer(instance, feedbackMailComposerProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
  }

  public static void injectFaqConfig(HelpAndFeedbackFragment instance, FaqConfig faqConfig) {
    instance.faqConfig = faqConfig;
  }

  public static void injectHostApi(HelpAndFeedbackFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  public static void injectTracker(HelpAndFeedbackFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * Assigns without a null check and overwrites any composer the fragment already holds.
   */
  public static void injectFeedbackMailComposer(HelpAndFeedbackFragment instance,
      FeedbackMailComposer feedbackMailComposer) {
    instance.feedbackMailComposer = feedbackMailComposer;
  }

  /**
   * This is the last field set by injectMembers. It can be called alone to swap in a different
   * launcher.
   */
  public static void injectCustomTabsLauncher(HelpAndFeedbackFragment instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }
}
