/*
 * Dagger factory that builds a SuggestionsListCleaner from a SuggestionsMerger supplier and a
 * SuggestionsNameUniquifier supplier. The constructor or create() only stores the suppliers, and
 * nothing is resolved until get() runs, once for each cleaner built.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuggestionsListCleaner_Factory implements Factory<SuggestionsListCleaner> {
  private final Provider<SuggestionsMerger> suggestionsMergerProvider;

  private final Provider<SuggestionsNameUniquifier> suggestionsNameUniquifierProvider;

  public SuggestionsListCleaner_Factory(
      Provider<SuggestionsMerger> suggestionsMergerProvider,
      Provider<SuggestionsNameUniquifier> suggestionsNameUniquifierProvider) {
    this.suggestionsMergerProvider = suggestionsMergerProvider;
    this.suggestionsNameUniquifierProvider = suggestionsNameUniquifierProvider;
  }

  @Override
  public SuggestionsListCleaner get() {
    // Each call pulls both dependencies from their suppliers again, so whether cleaners share a
    // merger or uniquifier depends on how those suppliers are scoped.
    return new SuggestionsListCleaner(
        suggestionsMergerProvider.get(),
        suggestionsNameUniquifierProvider.get());
  }

  public static SuggestionsListCleaner_Factory create(
      Provider<SuggestionsMerger> suggestionsMergerProvider,
      Provider<SuggestionsNameUniquifier> suggestionsNameUniquifierProvider) {
    return new SuggestionsListCleaner_Factory(suggestionsMergerProvider, suggestionsNameUniquifierProvider);
  }

  /**
   * Builds the cleaner straight from objects that are already resolved, with no suppliers
   * involved.
   */
  public static SuggestionsListCleaner newInstance(SuggestionsMerger suggestionsMerger,
      SuggestionsNameUniquifier suggestionsNameUniquifier) {
    return new SuggestionsListCleaner(suggestionsMerger, suggestionsNameUniquifier);
  }
}
