/*
 * Creates MailListRepository objects from three Dagger providers. The database is passed on as a
 * Lazy, while the context and the background dispatcher are resolved on every get call. create
 * wraps providers in a factory, and newInstance takes ready values, so callers can build the
 * repository with or without Dagger.
 */
package com.meltarix.portal.repository;

import android.content.Context;

import com.meltarix.portal.android.database.room.MailDatabase;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MailListRepository_Factory implements Factory<MailListRepository> {
  private final Provider<MailDatabase> mailDatabaseProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public MailListRepository_Factory(Provider<MailDatabase> mailDatabaseProvider,
      Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.contextProvider = contextProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public MailListRepository get() {
    // Only the database is deferred: the context and dispatcher providers are called here, so any
    // failure building them shows up now, while the database is fetched the first time the
    // repository reads its Lazy and reused afterwards.
    return newInstance(DoubleCheck.lazy(mailDatabaseProvider), contextProvider.get(), backgroundDispatcherProvider.get());
  }

  public static MailListRepository_Factory create(Provider<MailDatabase> mailDatabaseProvider,
      Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new MailListRepository_Factory(mailDatabaseProvider, contextProvider, backgroundDispatcherProvider);
  }

  public static MailListRepository newInstance(Lazy<MailDatabase> mailDatabase, Context context,
      CoroutineDispatcher backgroundDispatcher) {
    // Arguments pass straight through in this order, which must match the repository constructor's
    // parameter order.
    return new MailListRepository(mailDatabase, context, backgroundDispatcher);
  }
}
