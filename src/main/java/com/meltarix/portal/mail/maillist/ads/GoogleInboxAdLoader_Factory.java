/*
 * Creates the inbox ad loader through Dagger's Factory contract from eight providers. One of them
 * yields the GoogleInboxAdLoaderHelper that the loader receives fully built. create stores the
 * providers, get resolves each one once and passes the values to newInstance, and newInstance
 * calls the loader's constructor.
 */
package com.meltarix.portal.mail.maillist.ads;

import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.util.MailListTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GoogleInboxAdLoader_Factory implements Factory<GoogleInboxAdLoader> {
  /**
   * The helper is a dependency in its own right here, so the loader receives it ready-made and
   * does not assemble it.
   */
  private final Provider<GoogleInboxAdLoaderHelper> adLoaderHelperProvider;

  private final Provider<MailListModuleAdapter> moduleAdapterProvider;

  private final Provider<MailListTimeProvider> timeProvider;

  private final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * This is typed by an interface, so the container can supply any implementation of
   * AdManagerBuilderExtensionInterface.
   */
  private final Provider<AdManagerBuilderExtensionInterface> adManagerBuilderExtensionProvider;

  private final Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider;

  public GoogleInboxAdLoader_Factory(Provider<GoogleInboxAdLoaderHelper> adLoaderHelperProvider,
      Provider<MailListModuleAdapter> moduleAdapterProvider,
      Provider<MailListTimeProvider> timeProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider, Provider<Tracker> trackerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AdManagerBuilderExtensionInterface> adManagerBuilderExtensionProvider,
      Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider) {
    this.adLoaderHelperProvider = adLoaderHelperProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.timeProvider = timeProvider;
    this.inboxAdRoomDatabaseProvider = inboxAdRoomDatabaseProvider;
    this.trackerProvider = trackerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.adManagerBuilderExtensionProvider = adManagerBuilderExtensionProvider;
    this.featureManagerModuleAdapterProvider = featureManagerModuleAdapterProvider;
  }

  @Override
  public GoogleInboxAdLoader get() {
    // Resolves all eight providers in constructor order and builds a new loader on each call. The
    // order differs from the other loader factory: here the database comes before the tracker.
    // Because those two have different types, a swapped pair fails at compile time rather than
    // silently.
    return newInstance(adLoaderHelperProvider.get(), moduleAdapterProvider.get(), timeProvider.get(), inboxAdRoomDatabaseProvider.get(), trackerProvider.get(), dispatcherProvider.get(), adManagerBuilderExtensionProvider.get(), featureManagerModuleAdapterProvider.get());
  }

  public static GoogleInboxAdLoader_Factory create(
      Provider<GoogleInboxAdLoaderHelper> adLoaderHelperProvider,
      Provider<MailListModuleAdapter> moduleAdapterProvider,
      Provider<MailListTimeProvider> timeProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider, Provider<Tracker> trackerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AdManagerBuilderExtensionInterface> adManagerBuilderExtensionProvider,
      Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider) {
    return new GoogleInboxAdLoader_Factory(adLoaderHelperProvider, moduleAdapterProvider, timeProvider, inboxAdRoomDatabaseProvider, trackerProvider, dispatcherProvider, adManagerBuilderExtensionProvider, featureManagerModuleAdapterProvider);
  }

  /**
   * The parameters run helper, module adapter, time provider, database, tracker, dispatcher,
   * builder extension, feature adapter. Callers that bypass the providers must pass them in that
   * order.
   */
  public static GoogleInboxAdLoader newInstance(GoogleInboxAdLoaderHelper adLoaderHelper,
      MailListModuleAdapter moduleAdapter, MailListTimeProvider timeProvider,
      InboxAdRoomDatabase inboxAdRoomDatabase, Tracker tracker, CoroutineDispatcher dispatcher,
      AdManagerBuilderExtensionInterface adManagerBuilderExtension,
      FeatureManagerModuleAdapter featureManagerModuleAdapter) {
    return new GoogleInboxAdLoader(adLoaderHelper, moduleAdapter, timeProvider, inboxAdRoomDatabase, tracker, dispatcher, adManagerBuilderExtension, featureManagerModuleAdapter);
  }
}
