/*
 * Supplies SearchActivityViewModelFactory objects to the Dagger graph from three providers: the
 * search suggestions DAO, the search repository and the persistent command enqueuer. The
 * constructor and create only store the providers; get resolves all three on each call and passes
 * them in that order.
 */
package com.meltarix.portal.ui.search;

import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.ui.search.database.SearchSuggestionsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchActivityViewModelFactory_Factory
    implements Factory<SearchActivityViewModelFactory> {
  private final Provider<SearchSuggestionsDao> searchSuggestionsDaoProvider;

  private final Provider<SearchRepo> searchRepoProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  public SearchActivityViewModelFactory_Factory(
      Provider<SearchSuggestionsDao> searchSuggestionsDaoProvider,
      Provider<SearchRepo> searchRepoProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider) {
    this.searchSuggestionsDaoProvider = searchSuggestionsDaoProvider;
    this.searchRepoProvider = searchRepoProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
  }

  /**
   * A new SearchActivityViewModelFactory is built per call; its three arguments are shared or
   * fresh depending on each binding's scope.
   */
  @Override
  public SearchActivityViewModelFactory get() {
    return new SearchActivityViewModelFactory(
        searchSuggestionsDaoProvider.get(),
        searchRepoProvider.get(),
        persistentCommandEnqueuerProvider.get());
  }

  /**
   * Static equivalent of the constructor; no provider is queried.
   */
  public static SearchActivityViewModelFactory_Factory create(
      Provider<SearchSuggestionsDao> searchSuggestionsDaoProvider,
      Provider<SearchRepo> searchRepoProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider) {
    return new SearchActivityViewModelFactory_Factory(
        searchSuggestionsDaoProvider,
        searchRepoProvider,
        persistentCommandEnqueuerProvider);
  }

  /**
   * Builds directly from ready instances when no providers are at hand.
   */
  public static SearchActivityViewModelFactory newInstance(
      SearchSuggestionsDao searchSuggestionsDao,
      SearchRepo searchRepo,
      PersistentCommandEnqueuer persistentCommandEnqueuer) {
    return new SearchActivityViewModelFactory(
        searchSuggestionsDao,
        searchRepo,
        persistentCommandEnqueuer);
  }
}
