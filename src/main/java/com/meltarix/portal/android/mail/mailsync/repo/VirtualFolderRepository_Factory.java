/*
 * Creates VirtualFolderRepository instances for Dagger. Each repository gets a lazily resolved
 * MailDatabase, so the database is not obtained until the repository first uses it.
 */
package com.meltarix.portal.android.mail.mailsync.repo;

import com.meltarix.portal.android.database.room.MailDatabase;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class VirtualFolderRepository_Factory implements Factory<VirtualFolderRepository> {
  private final Provider<MailDatabase> mailDatabaseProvider;

  public VirtualFolderRepository_Factory(Provider<MailDatabase> mailDatabaseProvider) {
    this.mailDatabaseProvider = mailDatabaseProvider;
  }

  @Override
  public VirtualFolderRepository get() {
    // Each call builds its own Lazy, so two repositories share one database only if the provider
    // itself returns the same instance.
    return new VirtualFolderRepository(DoubleCheck.lazy(mailDatabaseProvider));
  }

  public static VirtualFolderRepository_Factory create(
      Provider<MailDatabase> mailDatabaseProvider) {
    return new VirtualFolderRepository_Factory(mailDatabaseProvider);
  }

  public static VirtualFolderRepository newInstance(Lazy<MailDatabase> mailDatabase) {
    return new VirtualFolderRepository(mailDatabase);
  }
}
