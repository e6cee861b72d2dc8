package com.meltarix.portal.helpandfeedback.ui;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected members of HelpAndFeedbackActivity; the static setters let the application component inject
 * them without building this injector.
 */
public final class HelpAndFeedbackActivity_MembersInjector implements MembersInjector<HelpAndFeedbackActivity> {
  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<HelpAndFeedbackViewModelFactory> helpAndFeedbackViewModelFactoryProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  public HelpAndFeedbackActivity_MembersInjector(Provider<FeatureManager> featureManagerProvider, Provider<Tracker> trackerProvider, Provider<HelpAndFeedbackViewModelFactory> helpAndFeedbackViewModelFactoryProvider, Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    this.featureManagerProvider = featureManagerProvider;
    this.trackerProvider = trackerProvider;
    this.helpAndFeedbackViewModelFactoryProvider = helpAndFeedbackViewModelFactoryProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
  }

  public static MembersInjector<HelpAndFeedbackActivity> create(Provider<FeatureManager> featureManagerProvider, Provider<Tracker> trackerProvider, Provider<HelpAndFeedbackViewModelFactory> helpAndFeedbackViewModelFactoryProvider, Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    return new HelpAndFeedbackActivity_MembersInjector(featureManagerProvider, trackerProvider, helpAndFeedbackViewModelFactoryProvider, customTabsLauncherProvider);
  }

  @Override
  public void injectMembers(HelpAndFeedbackActivity instance) {
    injectFeatureManager(instance, featureManagerProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectHelpAndFeedbackViewModelFactory(instance, helpAndFeedbackViewModelFactoryProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
  }

  public static void injectFeatureManager(HelpAndFeedbackActivity instance, FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  public static void injectTracker(HelpAndFeedbackActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectHelpAndFeedbackViewModelFactory(HelpAndFeedbackActivity instance, HelpAndFeedbackViewModelFactory helpAndFeedbackViewModelFactory) {
    instance.helpAndFeedbackViewModelFactory = helpAndFeedbackViewModelFactory;
  }

  public static void injectCustomTabsLauncher(HelpAndFeedbackActivity instance, CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }
}
