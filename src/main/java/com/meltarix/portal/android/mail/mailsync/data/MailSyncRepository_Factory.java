/*
 * Builds MailSyncRepository instances around a MailDatabase that is wrapped in DoubleCheck.lazy.
 * The database is not fetched when the repository is made, only when the repository first asks for
 * it.
 */
package com.meltarix.portal.android.mail.mailsync.data;

import com.meltarix.portal.android.database.room.MailDatabase;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailSyncRepository_Factory implements Factory<MailSyncRepository> {
  private final Provider<MailDatabase> databaseProvider;

  public MailSyncRepository_Factory(Provider<MailDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MailSyncRepository get() {
    // Each get() creates a new repository with its own Lazy, so two repositories each fetch the
    // database once on their own.
    return new MailSyncRepository(DoubleCheck.lazy(databaseProvider));
  }

  public static MailSyncRepository_Factory create(Provider<MailDatabase> databaseProvider) {
    return new MailSyncRepository_Factory(databaseProvider);
  }

  public static MailSyncRepository newInstance(Lazy<MailDatabase> database) {
    return new MailSyncRepository(database);
  }
}
