/*
 * Builds QuoteMailLoader objects from a MailDatabase, a web URL pattern, a string provider, a
 * date-time formatter and a MailBodyLoader. get() asks each of the five stored providers for a
 * value in constructor order, database first and body loader last, and newInstance passes them to
 * the QuoteMailLoader constructor. The body loader can come from MailBodyLoader_Factory, which
 * itself draws on a MailDatabase provider, so the database may be reached both directly and
 * through the body loader.
 */
package com.meltarix.portal.android.mail.compose.draft;

import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.compose.helper.DateTimeFormatter;
import com.meltarix.portal.android.mail.compose.helper.StringProvider;
import com.meltarix.portal.android.mail.compose.helper.WebUrlPattern;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuoteMailLoader_Factory implements Factory<QuoteMailLoader> {
  private final Provider<MailDatabase> mailDatabaseProvider;

  /**
   * Declared second but passed last: the constructor, get() and newInstance all put the body
   * loader at the end.
   */
  private final Provider<MailBodyLoader> mailBodyLoaderProvider;

  private final Provider<WebUrlPattern> webUrlPatternProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private final Provider<StringProvider> stringProvider;

  public QuoteMailLoader_Factory(Provider<MailDatabase> mailDatabaseProvider,
      Provider<WebUrlPattern> webUrlPatternProvider, Provider<StringProvider> stringProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<MailBodyLoader> mailBodyLoaderProvider) {
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.webUrlPatternProvider = webUrlPatternProvider;
    this.stringProvider = stringProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    this.mailBodyLoaderProvider = mailBodyLoaderProvider;
  }

  @Override
  public QuoteMailLoader get() {
    return newInstance(mailDatabaseProvider.get(), webUrlPatternProvider.get(), stringProvider.get(), dateTimeFormatterProvider.get(), mailBodyLoaderProvider.get());
  }

  public static QuoteMailLoader_Factory create(Provider<MailDatabase> mailDatabaseProvider,
      Provider<WebUrlPattern> webUrlPatternProvider, Provider<StringProvider> stringProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<MailBodyLoader> mailBodyLoaderProvider) {
    // Same result as calling the public constructor with these five providers.
    return new QuoteMailLoader_Factory(mailDatabaseProvider, webUrlPatternProvider, stringProvider, dateTimeFormatterProvider, mailBodyLoaderProvider);
  }

  public static QuoteMailLoader newInstance(MailDatabase mailDatabase,
      WebUrlPattern webUrlPattern, StringProvider stringProvider,
      DateTimeFormatter dateTimeFormatter, MailBodyLoader mailBodyLoader) {
    return new QuoteMailLoader(mailDatabase, webUrlPattern, stringProvider, dateTimeFormatter, mailBodyLoader);
  }
}
