/*
 * Supplies the SearchSuggestionsDao by fetching a SearchSuggestionsDatabase from its provider and
 * handing it to the module's provideOperationStoreDao$mail_webdeRelease. The database factory in
 * this package is a Factory of that type, so it can serve as the provider here, in which case each
 * DAO request also re-runs the database provider.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.ui.search.database.SearchSuggestionsDao;
import com.meltarix.portal.ui.search.database.SearchSuggestionsDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("squid:S1610") // Generated Code
public final class MailSearchModule_ProvideOperationStoreDao$mail_webdeReleaseFactory
    implements Factory<SearchSuggestionsDao> {
  private final MailSearchModule module;

  private final Provider<SearchSuggestionsDatabase> databaseProvider;

  public MailSearchModule_ProvideOperationStoreDao$mail_webdeReleaseFactory(
      MailSearchModule module, Provider<SearchSuggestionsDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SearchSuggestionsDao get() {
    return provideOperationStoreDao$mail_webdeRelease(module, databaseProvider.get());
  }

  public static MailSearchModule_ProvideOperationStoreDao$mail_webdeReleaseFactory create(
      MailSearchModule module, Provider<SearchSuggestionsDatabase> databaseProvider) {
    return new MailSearchModule_ProvideOperationStoreDao$mail_webdeReleaseFactory(
        module, databaseProvider);
  }

  /**
   * Takes an already resolved database, so callers holding one need no provider; a null DAO from
   * the module throws NullPointerException with this message.
   */
  public static SearchSuggestionsDao provideOperationStoreDao$mail_webdeRelease(
      MailSearchModule instance, SearchSuggestionsDatabase database) {
    return Preconditions.checkNotNull(
        instance.provideOperationStoreDao$mail_webdeRelease(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
