/*
 * Supplies the SearchSuggestionsDatabase by passing a Context, taken from the stored provider on
 * every get, to the module's provideSearchSuggestionsDatabase$mail_webdeRelease. Because this
 * class keeps no instance, repeated get calls ask the module each time; any single shared database
 * has to come from the module or an outer caching provider.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.portal.ui.search.database.SearchSuggestionsDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("squid:S1610") // Generated Code
public final class MailSearchModule_ProvideSearchSuggestionsDatabase$mail_webdeReleaseFactory
    implements Factory<SearchSuggestionsDatabase> {
  private final MailSearchModule module;

  private final Provider<Context> contextProvider;

  public MailSearchModule_ProvideSearchSuggestionsDatabase$mail_webdeReleaseFactory(
      MailSearchModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchSuggestionsDatabase get() {
    return provideSearchSuggestionsDatabase$mail_webdeRelease(module, contextProvider.get());
  }

  public static MailSearchModule_ProvideSearchSuggestionsDatabase$mail_webdeReleaseFactory create(
      MailSearchModule module, Provider<Context> contextProvider) {
    return new MailSearchModule_ProvideSearchSuggestionsDatabase$mail_webdeReleaseFactory(
        module, contextProvider);
  }

  /**
   * A null database from the module throws NullPointerException with this message, so callers of
   * this path never receive null.
   */
  public static SearchSuggestionsDatabase provideSearchSuggestionsDatabase$mail_webdeRelease(
      MailSearchModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideSearchSuggestionsDatabase$mail_webdeRelease(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
