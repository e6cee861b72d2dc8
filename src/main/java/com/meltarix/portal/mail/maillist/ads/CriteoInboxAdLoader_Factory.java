/*
 * Builds the inbox ad loader from seven injected dependencies using Dagger's Factory contract. The
 * container calls create once with a Provider for each dependency, then calls get whenever a
 * loader is needed. get pulls one value from every provider and passes them to newInstance, which
 * calls the loader's constructor. newInstance can also be called directly with ready objects,
 * skipping the providers.
 */
package com.meltarix.portal.mail.maillist.ads;

import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.util.MailListTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CriteoInboxAdLoader_Factory implements Factory<CriteoInboxAdLoader> {
  /**
   * Providers are stored instead of values, so each dependency is resolved when get runs and not
   * when the factory is built.
   */
  private final Provider<MailListModuleAdapter> moduleAdapterProvider;

  private final Provider<MailListTimeProvider> timeProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CriteoProductMediaHelper> productMediaHelperProvider;

  private final Provider<CriteoWrapper> criteoWrapperProvider;

  public CriteoInboxAdLoader_Factory(Provider<MailListModuleAdapter> moduleAdapterProvider,
      Provider<MailListTimeProvider> timeProvider, Provider<Tracker> trackerProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CriteoProductMediaHelper> productMediaHelperProvider,
      Provider<CriteoWrapper> criteoWrapperProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.timeProvider = timeProvider;
    this.trackerProvider = trackerProvider;
    this.inboxAdRoomDatabaseProvider = inboxAdRoomDatabaseProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.productMediaHelperProvider = productMediaHelperProvider;
    this.criteoWrapperProvider = criteoWrapperProvider;
  }

  @Override
  public CriteoInboxAdLoader get() {
    // Each call resolves all seven providers again and constructs a new loader, so this factory
    // caches nothing. The arguments are positional and must keep the constructor's order: module
    // adapter, time provider, tracker, database, dispatcher, media helper, wrapper.
    return newInstance(moduleAdapterProvider.get(), timeProvider.get(), trackerProvider.get(), inboxAdRoomDatabaseProvider.get(), dispatcherProvider.get(), productMediaHelperProvider.get(), criteoWrapperProvider.get());
  }

  public static CriteoInboxAdLoader_Factory create(
      Provider<MailListModuleAdapter> moduleAdapterProvider,
      Provider<MailListTimeProvider> timeProvider, Provider<Tracker> trackerProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CriteoProductMediaHelper> productMediaHelperProvider,
      Provider<CriteoWrapper> criteoWrapperProvider) {
    return new CriteoInboxAdLoader_Factory(moduleAdapterProvider, timeProvider, trackerProvider, inboxAdRoomDatabaseProvider, dispatcherProvider, productMediaHelperProvider, criteoWrapperProvider);
  }

  public static CriteoInboxAdLoader newInstance(MailListModuleAdapter moduleAdapter,
      MailListTimeProvider timeProvider, Tracker tracker,
      InboxAdRoomDatabase inboxAdRoomDatabase, CoroutineDispatcher dispatcher,
      CriteoProductMediaHelper productMediaHelper, CriteoWrapper criteoWrapper) {
    // The constructor receives the arguments in exactly this order.
    return new CriteoInboxAdLoader(moduleAdapter, timeProvider, tracker, inboxAdRoomDatabase, dispatcher, productMediaHelper, criteoWrapper);
  }
}
