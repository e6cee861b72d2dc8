/*
 * Creates the loader helper for inbox ads through Dagger's Factory contract. It needs a context,
 * the inbox ad database, the mail list module adapter and a background dispatcher. create stores
 * the providers, get resolves them and hands the values to newInstance, and newInstance calls the
 * helper's constructor.
 */
package com.meltarix.portal.mail.maillist.ads;

import android.content.Context;

import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GoogleInboxAdLoaderHelper_Factory implements Factory<GoogleInboxAdLoaderHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;

  private final Provider<MailListModuleAdapter> moduleAdapterProvider;

  /**
   * Supplies the dispatcher that the helper receives as backgroundDispatcher.
   */
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public GoogleInboxAdLoaderHelper_Factory(Provider<Context> contextProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<MailListModuleAdapter> moduleAdapterProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.inboxAdRoomDatabaseProvider = inboxAdRoomDatabaseProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public GoogleInboxAdLoaderHelper get() {
    // A new helper is built on each call, and every provider is queried once per call, in
    // parameter order.
    return newInstance(contextProvider.get(), inboxAdRoomDatabaseProvider.get(), moduleAdapterProvider.get(), backgroundDispatcherProvider.get());
  }

  public static GoogleInboxAdLoaderHelper_Factory create(
      Provider<Context> contextProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<MailListModuleAdapter> moduleAdapterProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new GoogleInboxAdLoaderHelper_Factory(contextProvider, inboxAdRoomDatabaseProvider, moduleAdapterProvider, backgroundDispatcherProvider);
  }

  /**
   * Use this when the four values are already at hand, for example when building the helper
   * without the container.
   */
  public static GoogleInboxAdLoaderHelper newInstance(Context context,
      InboxAdRoomDatabase inboxAdRoomDatabase, MailListModuleAdapter moduleAdapter,
      CoroutineDispatcher backgroundDispatcher) {
    return new GoogleInboxAdLoaderHelper(context, inboxAdRoomDatabase, moduleAdapter, backgroundDispatcher);
  }
}
