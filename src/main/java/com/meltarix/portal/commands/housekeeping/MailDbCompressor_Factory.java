package com.meltarix.portal.commands.housekeeping;

import com.meltarix.portal.android.database.room.MailDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory creating a MailDbCompressor from the provided MailDatabase.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MailDbCompressor_Factory implements Factory<MailDbCompressor> {
  private final Provider<MailDatabase> mailDatabaseProvider;

  public MailDbCompressor_Factory(Provider<MailDatabase> mailDatabaseProvider) {
    this.mailDatabaseProvider = mailDatabaseProvider;
  }

  @Override
  public MailDbCompressor get() {
    // Each get() makes a new instance; no caching happens in this factory.
    return new MailDbCompressor(mailDatabaseProvider.get());
  }

  public static MailDbCompressor_Factory create(Provider<MailDatabase> mailDatabaseProvider) {
    return new MailDbCompressor_Factory(mailDatabaseProvider);
  }

  public static MailDbCompressor newInstance(MailDatabase mailDatabase) {
    return new MailDbCompressor(mailDatabase);
  }
}
