/*
 * Supplies DomainRepo objects by pulling a SharedPreferences, a DomainFetcher and a DomainDao from
 * three providers and handing them to the DomainRepo constructor in that order. The component in
 * this document wraps this factory in DoubleCheck, so there its get runs once per component.
 */
package com.meltarix.portal.android.mail.emig;

import android.content.SharedPreferences;

import com.meltarix.portal.android.mail.emig.network.DomainFetcher;
import com.meltarix.portal.android.mail.emig.room.DomainDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DomainRepo_Factory implements Factory<DomainRepo> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DomainFetcher> domainFetcherProvider;

  private final Provider<DomainDao> domainDaoProvider;

  public DomainRepo_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DomainFetcher> domainFetcherProvider,
      Provider<DomainDao> domainDaoProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.domainFetcherProvider = domainFetcherProvider;
    this.domainDaoProvider = domainDaoProvider;
  }

  @Override
  public DomainRepo get() {
    // Java evaluates the arguments left to right, so the providers are queried in argument order.
    // If one throws, the providers after it are never asked and no repository is built.
    return new DomainRepo(
        sharedPreferencesProvider.get(), domainFetcherProvider.get(), domainDaoProvider.get());
  }

  public static DomainRepo_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DomainFetcher> domainFetcherProvider,
      Provider<DomainDao> domainDaoProvider) {
    return new DomainRepo_Factory(
        sharedPreferencesProvider, domainFetcherProvider, domainDaoProvider);
  }

  /** Proxies {@link DomainRepo#DomainRepo(SharedPreferences,DomainFetcher,DomainDao)}. */
  public static DomainRepo newInstance(
      SharedPreferences sharedPreferences,
      DomainFetcher domainFetcher,
      DomainDao domainDao) {
    // Builds a repository from values the caller already holds, with no provider lookups and no
    // caching.
    return new DomainRepo(sharedPreferences, domainFetcher, domainDao);
  }
}
