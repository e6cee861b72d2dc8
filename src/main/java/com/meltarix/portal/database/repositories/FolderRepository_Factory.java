/*
 * Builds a FolderRepository from a Context and a mail database that is handed over lazily rather
 * than opened up front.
 */
package com.meltarix.portal.database.repositories;

import android.content.Context;

import com.meltarix.portal.android.database.room.MailDatabase;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FolderRepository_Factory implements Factory<FolderRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<MailDatabase> mailDatabaseProvider;

  public FolderRepository_Factory(Provider<Context> contextProvider,
      Provider<MailDatabase> mailDatabaseProvider) {
    this.contextProvider = contextProvider;
    this.mailDatabaseProvider = mailDatabaseProvider;
  }

  @Override
  public FolderRepository get() {
    // The database provider is wrapped in DoubleCheck.lazy, so each new repository gets its own
    // Lazy that calls the provider on first use and caches the result. The Context is fetched at
    // once.
    return new FolderRepository(contextProvider.get(), DoubleCheck.lazy(mailDatabaseProvider));
  }

  public static FolderRepository_Factory create(Provider<Context> contextProvider,
      Provider<MailDatabase> mailDatabaseProvider) {
    return new FolderRepository_Factory(contextProvider, mailDatabaseProvider);
  }

  /**
   * The caller must supply the Lazy wrapper itself; no wrapping happens on this path.
   */
  public static FolderRepository newInstance(Context context, Lazy<MailDatabase> mailDatabase) {
    return new FolderRepository(context, mailDatabase);
  }
}
