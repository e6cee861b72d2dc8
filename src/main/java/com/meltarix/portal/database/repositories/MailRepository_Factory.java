/*
 * Builds a MailRepository from a Context, a mail database deferred behind a Lazy, and a
 * MailProviderClient. That client, as MailProviderClient_Factory shows, combines a Context with a
 * VirtualFolderQueryProvider.
 */
package com.meltarix.portal.database.repositories;

import android.content.Context;

import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.database.providers.clients.MailProviderClient;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailRepository_Factory implements Factory<MailRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<MailDatabase> mailDatabaseProvider;

  private final Provider<MailProviderClient> mailProviderClientProvider;

  public MailRepository_Factory(Provider<Context> contextProvider,
      Provider<MailDatabase> mailDatabaseProvider,
      Provider<MailProviderClient> mailProviderClientProvider) {
    this.contextProvider = contextProvider;
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.mailProviderClientProvider = mailProviderClientProvider;
  }

  @Override
  public MailRepository get() {
    // Only the database is deferred through DoubleCheck.lazy. The Context and client providers are
    // called right away, in that order, on every get(), and each call wraps the database provider
    // in a fresh Lazy.
    return new MailRepository(contextProvider.get(), DoubleCheck.lazy(mailDatabaseProvider), mailProviderClientProvider.get());
  }

  public static MailRepository_Factory create(Provider<Context> contextProvider,
      Provider<MailDatabase> mailDatabaseProvider,
      Provider<MailProviderClient> mailProviderClientProvider) {
    return new MailRepository_Factory(contextProvider, mailDatabaseProvider, mailProviderClientProvider);
  }

  /**
   * Unlike get(), this path receives the Lazy directly and does no wrapping of its own, so the
   * caller controls when the database is first obtained.
   */
  public static MailRepository newInstance(Context context, Lazy<MailDatabase> mailDatabase,
      MailProviderClient mailProviderClient) {
    return new MailRepository(context, mailDatabase, mailProviderClient);
  }
}
