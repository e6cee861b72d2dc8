/*
 * Fills the seven injected fields of an existing AdvertisementHelper from Dagger providers. The
 * constructor or create() stores one Provider per dependency. injectMembers then pulls a value
 * from each provider and passes it to the matching static inject method, which writes the field
 * directly. The static methods can also be called on their own, one field at a time. Because the
 * fields are written directly, AdvertisementHelper must keep them non-private and in this package.
 */
package com.meltarix.portal.helper;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.AdNetworkFactory;
import com.meltarix.portal.ads.ApplicationHelper;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.featuretoggle.FeatureManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdvertisementHelper_MembersInjector implements MembersInjector<AdvertisementHelper> {
  private final Provider<AdNetworkFactory> adNetworkFactoryProvider;

  private final Provider<Preferences> accountPreferencesProvider;

  private final Provider<MailApplication> mailApplicationProvider;

  private final Provider<ApplicationHelper> applicationHelperProvider;

  private final Provider<ConsentStatusProvider> consentStatusProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * Only stores the providers. Nothing is resolved until injectMembers runs, so a failing provider
   * shows up at injection time, not here.
   */
  public AdvertisementHelper_MembersInjector(
      Provider<AdNetworkFactory> adNetworkFactoryProvider,
      Provider<Preferences> accountPreferencesProvider,
      Provider<MailApplication> mailApplicationProvider,
      Provider<ApplicationHelper> applicationHelperProvider,
      Provider<ConsentStatusProvider> consentStatusProvider,
      Provider<Tracker> trackerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.adNetworkFactoryProvider = adNetworkFactoryProvider;
    this.accountPreferencesProvider = accountPreferencesProvider;
    this.mailApplicationProvider = mailApplicationProvider;
    this.applicationHelperProvider = applicationHelperProvider;
    this.consentStatusProvider = consentStatusProvider;
    this.trackerProvider = trackerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  /**
   * Static entry point with the same parameter order as the constructor. Every parameter type
   * differs, so two arguments placed in the wrong slots will not compile.
   */
  public static MembersInjector<AdvertisementHelper> create(
      Provider<AdNetworkFactory> adNetworkFactoryProvider,
      Provider<Preferences> accountPreferencesProvider,
      Provider<MailApplication> mailApplicationProvider,
      Provider<ApplicationHelper> applicationHelperProvider,
      Provider<ConsentStatusProvider> consentStatusProvider,
      Provider<Tracker> trackerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new AdvertisementHelper_MembersInjector(adNetworkFactoryProvider, accountPreferencesProvider, mailApplicationProvider, applicationHelperProvider, consentStatusProvider, trackerProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(AdvertisementHelper instance) {
    injectAdNetworkFactory(instance, adNetworkFactoryProvider.get());
    injectAccountPreferences(instance, accountPreferencesProvider.get());
    injectMailApplication(instance, mailApplicationProvider.get());
    injectApplicationHelper(instance, applicationHelperProvider.get());
    injectConsentStatusProvider(instance, consentStatusProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
  }

  /**
   * Each static inject method is a plain field assignment with no null check, so passing null
   * leaves the field null.
   */
  public static void injectAdNetworkFactory(AdvertisementHelper instance,
      AdNetworkFactory adNetworkFactory) {
    instance.adNetworkFactory = adNetworkFactory;
  }

  public static void injectAccountPreferences(AdvertisementHelper instance,
      Preferences accountPreferences) {
    instance.accountPreferences = accountPreferences;
  }

  public static void injectMailApplication(AdvertisementHelper instance,
      MailApplication mailApplication) {
    instance.mailApplication = mailApplication;
  }

  public static void injectApplicationHelper(AdvertisementHelper instance,
      ApplicationHelper applicationHelper) {
    instance.applicationHelper = applicationHelper;
  }

  public static void injectConsentStatusProvider(AdvertisementHelper instance,
      ConsentStatusProvider consentStatusProvider) {
    instance.consentStatusProvider = consentStatusProvider;
  }

  public static void injectTracker(AdvertisementHelper instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * This is the last field written by injectMembers, so featureManager is set only after every
   * other provider has succeeded.
   */
  public static void injectFeatureManager(AdvertisementHelper instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }
}
