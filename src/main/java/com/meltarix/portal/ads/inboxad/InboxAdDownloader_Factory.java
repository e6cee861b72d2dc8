/*
 * Supplies InboxAdDownloader instances from twelve providers. create or the constructor only
 * stores the providers; each get call resolves all twelve eagerly, in constructor order, and hands
 * the results to newInstance, which calls the InboxAdDownloader constructor. Nothing is wrapped in
 * a Lazy here, so every dependency, including the Criteo wrapper and the crash manager, is
 * obtained whenever a downloader is built.
 */
package com.meltarix.portal.ads.inboxad;

import com.meltarix.portal.ads.AditionTargetingProvider;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.AdvertisementHelperProvider;
import com.meltarix.portal.mail.maillist.ads.CriteoWrapper;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.util.TimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxAdDownloader_Factory implements Factory<InboxAdDownloader> {
  /**
   * Named like a helper but holds a Provider; its get returns the AdvertisementHelperProvider
   * object that the downloader receives as its first argument.
   */
  private final Provider<AdvertisementHelperProvider> advertisementHelperProvider;

  private final Provider<InboxAdPreferences> inboxAdPreferencesProvider;

  private final Provider<MailAppMonProxy> mailAppMonProxyProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<SmAdiCommunicator> smAdiCommunicatorProvider;

  /**
   * A Provider of the AditionTargetingProvider object rather than the targeting provider itself;
   * the same naming applies to the timeProvider field below.
   */
  private final Provider<AditionTargetingProvider> aditionTargetingProvider;

  private final Provider<InboxAdResponseConverter> inboxAdResponseConverterProvider;

  private final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;

  /**
   * Calling get on this field returns the TimeProvider instance that the downloader constructor
   * takes.
   */
  private final Provider<TimeProvider> timeProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<CriteoWrapper> criteoWrapperProvider;

  /**
   * Twelve providers, one per constructor parameter; none of them is called here.
   */
  public InboxAdDownloader_Factory(Provider<AdvertisementHelperProvider> advertisementHelperProvider,
      Provider<InboxAdPreferences> inboxAdPreferencesProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<SmAdiCommunicator> smAdiCommunicatorProvider,
      Provider<AditionTargetingProvider> aditionTargetingProvider,
      Provider<InboxAdResponseConverter> inboxAdResponseConverterProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<TimeProvider> timeProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<CriteoWrapper> criteoWrapperProvider) {
    this.advertisementHelperProvider = advertisementHelperProvider;
    this.inboxAdPreferencesProvider = inboxAdPreferencesProvider;
    this.mailAppMonProxyProvider = mailAppMonProxyProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.smAdiCommunicatorProvider = smAdiCommunicatorProvider;
    this.aditionTargetingProvider = aditionTargetingProvider;
    this.inboxAdResponseConverterProvider = inboxAdResponseConverterProvider;
    this.inboxAdRoomDatabaseProvider = inboxAdRoomDatabaseProvider;
    this.timeProvider = timeProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.criteoWrapperProvider = criteoWrapperProvider;
  }

  @Override
  public InboxAdDownloader get() {
    // Providers are called left to right; if any throws, the later ones are not called and no
    // downloader is created. Every call builds a new downloader.
    return newInstance(advertisementHelperProvider.get(), inboxAdPreferencesProvider.get(), mailAppMonProxyProvider.get(), mailRepositoryProvider.get(), smAdiCommunicatorProvider.get(), aditionTargetingProvider.get(), inboxAdResponseConverterProvider.get(), inboxAdRoomDatabaseProvider.get(), timeProvider.get(), featureManagerProvider.get(), crashManagerProvider.get(), criteoWrapperProvider.get());
  }

  /**
   * Static factory equivalent to the constructor; the twelve parameter types are all distinct, so
   * passing providers in the wrong order is caught at compile time.
   */
  public static InboxAdDownloader_Factory create(
      Provider<AdvertisementHelperProvider> advertisementHelperProvider,
      Provider<InboxAdPreferences> inboxAdPreferencesProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<SmAdiCommunicator> smAdiCommunicatorProvider,
      Provider<AditionTargetingProvider> aditionTargetingProvider,
      Provider<InboxAdResponseConverter> inboxAdResponseConverterProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<TimeProvider> timeProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<CriteoWrapper> criteoWrapperProvider) {
    return new InboxAdDownloader_Factory(advertisementHelperProvider, inboxAdPreferencesProvider, mailAppMonProxyProvider, mailRepositoryProvider, smAdiCommunicatorProvider, aditionTargetingProvider, inboxAdResponseConverterProvider, inboxAdRoomDatabaseProvider, timeProvider, featureManagerProvider, crashManagerProvider, criteoWrapperProvider);
  }

  /**
   * Constructs the downloader from resolved objects; the parameter order matches the
   * InboxAdDownloader constructor exactly, so reordering either side means changing both.
   */
  public static InboxAdDownloader newInstance(
      AdvertisementHelperProvider advertisementHelperProvider,
      InboxAdPreferences inboxAdPreferences, MailAppMonProxy mailAppMonProxy,
      MailRepository mailRepository, SmAdiCommunicator smAdiCommunicator,
      AditionTargetingProvider aditionTargetingProvider,
      InboxAdResponseConverter inboxAdResponseConverter,
      InboxAdRoomDatabase inboxAdRoomDatabase, TimeProvider timeProvider,
      FeatureManager featureManager, CrashManager crashManager, CriteoWrapper criteoWrapper) {
    return new InboxAdDownloader(advertisementHelperProvider, inboxAdPreferences, mailAppMonProxy, mailRepository, smAdiCommunicator, aditionTargetingProvider, inboxAdResponseConverter, inboxAdRoomDatabase, timeProvider, featureManager, crashManager, criteoWrapper);
  }
}
