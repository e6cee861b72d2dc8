/*
 * Fills the dependency fields of an already constructed Account, holding one Provider per field.
 * injectMembers resolves each provider and routes the value through a matching static setter that
 * assigns the field directly, so the fields must be visible to this package. The static setters
 * can also be called on their own to set a single field.
 */
package com.meltarix.portal.account;

import android.content.Context;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory;
import com.meltarix.portal.consents.TracoUserConsentStorage;
import com.meltarix.portal.database.providers.clients.MailProviderClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Account_MembersInjector implements MembersInjector<Account> {
  /**
   * Each Provider field feeds exactly one Account field of the same dependency type.
   */
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<MailApplication> applicationProvider;

  private final Provider<Context> contextProvider;

  private final Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider;

  private final Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider;

  private final Provider<AccountIdProvider> accountIdProvider;

  private final Provider<AndroidKeystoreTokenMigrationCallback> keystoreTokenMigrationCallbackProvider;

  /**
   * Providers are only stored here; none is resolved until injectMembers runs.
   */
  public Account_MembersInjector(Provider<MailProviderClient> mailProviderClientProvider,
      Provider<MailApplication> applicationProvider, Provider<Context> contextProvider,
      Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider,
      Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider,
      Provider<AccountIdProvider> accountIdProvider,
      Provider<AndroidKeystoreTokenMigrationCallback> keystoreTokenMigrationCallbackProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.applicationProvider = applicationProvider;
    this.contextProvider = contextProvider;
    this.tracoUserConsentStorageProvider = tracoUserConsentStorageProvider;
    this.jsonAuthorityConfigFactoryFactoryProvider = jsonAuthorityConfigFactoryFactoryProvider;
    this.accountIdProvider = accountIdProvider;
    this.keystoreTokenMigrationCallbackProvider = keystoreTokenMigrationCallbackProvider;
  }

  /**
   * Static entry point equivalent to the constructor, returned under the MembersInjector<Account>
   * interface.
   */
  public static MembersInjector<Account> create(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<MailApplication> applicationProvider, Provider<Context> contextProvider,
      Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider,
      Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider,
      Provider<AccountIdProvider> accountIdProvider,
      Provider<AndroidKeystoreTokenMigrationCallback> keystoreTokenMigrationCallbackProvider) {
    return new Account_MembersInjector(mailProviderClientProvider, applicationProvider, contextProvider, tracoUserConsentStorageProvider, jsonAuthorityConfigFactoryFactoryProvider, accountIdProvider, keystoreTokenMigrationCallbackProvider);
  }

  @Override
  public void injectMembers(Account instance) {
    // Each call resolves every provider once and assigns in this fixed order; a provider that
    // throws leaves the earlier fields already set and the later ones untouched.
    injectMailProviderClient(instance, mailProviderClientProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectContext(instance, contextProvider.get());
    injectTracoUserConsentStorage(instance, tracoUserConsentStorageProvider.get());
    injectJsonAuthorityConfigFactoryFactory(instance, jsonAuthorityConfigFactoryFactoryProvider.get());
    injectAccountIdProvider(instance, accountIdProvider.get());
    injectKeystoreTokenMigrationCallback(instance, keystoreTokenMigrationCallbackProvider.get());
  }

  /**
   * Each inject method writes one field and can be used on its own, for example to replace a
   * single dependency on an existing Account.
   */
  public static void injectMailProviderClient(Account instance,
      MailProviderClient mailProviderClient) {
    // Plain field assignment with no null check, so a null value is stored as is and overwrites
    // any earlier value.
    instance.mailProviderClient = mailProviderClient;
  }

  public static void injectApplication(Account instance, MailApplication application) {
    instance.application = application;
  }

  public static void injectContext(Account instance, Context context) {
    instance.context = context;
  }

  public static void injectTracoUserConsentStorage(Account instance,
      TracoUserConsentStorage tracoUserConsentStorage) {
    instance.tracoUserConsentStorage = tracoUserConsentStorage;
  }

  public static void injectJsonAuthorityConfigFactoryFactory(Account instance,
      JsonAuthorityConfigFactoryFactory jsonAuthorityConfigFactoryFactory) {
    instance.jsonAuthorityConfigFactoryFactory = jsonAuthorityConfigFactoryFactory;
  }

  public static void injectAccountIdProvider(Account instance,
      AccountIdProvider accountIdProvider) {
    // Assigns the provider object itself, not an id obtained from it.
    instance.accountIdProvider = accountIdProvider;
  }

  public static void injectKeystoreTokenMigrationCallback(Account instance,
      AndroidKeystoreTokenMigrationCallback keystoreTokenMigrationCallback) {
    instance.keystoreTokenMigrationCallback = keystoreTokenMigrationCallback;
  }
}
