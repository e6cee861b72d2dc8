/*
 * Dagger members injector that fills the three package-private dependency fields of
 * MailProviderBatchOperation. injectMembers() asks each provider for a value and assigns the
 * results in a fixed order: mail repository, mail database, then application context. Each static
 * inject method writes one field, so a caller holding an instance and a dependency can set that
 * field directly without any provider.
 */
package com.meltarix.portal.database;

import android.content.Context;

import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.database.repositories.MailRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MailProviderBatchOperation_MembersInjector implements MembersInjector<MailProviderBatchOperation> {
  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<MailDatabase> mailDatabaseProvider;

  private final Provider<Context> applicationContextProvider;

  public MailProviderBatchOperation_MembersInjector(
      Provider<MailRepository> mailRepositoryProvider,
      Provider<MailDatabase> mailDatabaseProvider,
      Provider<Context> applicationContextProvider) {
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  public static MembersInjector<MailProviderBatchOperation> create(
      Provider<MailRepository> mailRepositoryProvider,
      Provider<MailDatabase> mailDatabaseProvider,
      Provider<Context> applicationContextProvider) {
    return new MailProviderBatchOperation_MembersInjector(mailRepositoryProvider, mailDatabaseProvider, applicationContextProvider);
  }

  @Override
  public void injectMembers(MailProviderBatchOperation instance) {
    // Providers are asked on every call, so injecting the same instance twice may put new objects
    // in its fields, depending on how each provider is scoped.
    injectMailRepository(instance, mailRepositoryProvider.get());
    injectMailDatabase(instance, mailDatabaseProvider.get());
    injectApplicationContext(instance, applicationContextProvider.get());
  }

  public static void injectMailRepository(MailProviderBatchOperation instance,
      MailRepository mailRepository) {
    // A plain field assignment with no null check; a null dependency is stored as it is.
    instance.mailRepository = mailRepository;
  }

  public static void injectMailDatabase(MailProviderBatchOperation instance,
      MailDatabase mailDatabase) {
    instance.mailDatabase = mailDatabase;
  }

  public static void injectApplicationContext(MailProviderBatchOperation instance,
      Context applicationContext) {
    instance.applicationContext = applicationContext;
  }
}
