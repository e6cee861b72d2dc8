/*
 * Builds TimelineSearchSuggestionsViewModelFactory objects from five dependency providers: the
 * account manager, suggestions extension, history provider, spotlight manager and list cleaner.
 * create wraps the providers in a new factory, and get resolves every provider and calls the
 * constructor. newInstance calls the same constructor with values that are already resolved. No
 * instance is cached here, so every get call returns a new view model factory.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsHistoryProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsListCleaner;
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimelineSearchSuggestionsViewModelFactory_Factory implements Factory<TimelineSearchSuggestionsViewModelFactory> {
  /**
   * Each field holds a provider rather than a value, so the dependencies are looked up again on
   * each get call.
   */
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<SuggestionsExtension> suggestionsExtensionProvider;

  private final Provider<SuggestionsHistoryProvider> suggestionsHistoryProvider;

  private final Provider<SpotlightManager> spotlightManagerProvider;

  private final Provider<SuggestionsListCleaner> suggestionsListCleanerProvider;

  public TimelineSearchSuggestionsViewModelFactory_Factory(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, 
      Provider<SuggestionsExtension> suggestionsExtensionProvider, 
      Provider<SuggestionsHistoryProvider> suggestionsHistoryProvider, 
      Provider<SpotlightManager> spotlightManagerProvider, 
      Provider<SuggestionsListCleaner> suggestionsListCleanerProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.suggestionsExtensionProvider = suggestionsExtensionProvider;
    this.suggestionsHistoryProvider = suggestionsHistoryProvider;
    this.spotlightManagerProvider = spotlightManagerProvider;
    this.suggestionsListCleanerProvider = suggestionsListCleanerProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are asked in the order shown, and
   * a failure in one stops construction before the later providers are asked.
   */
  @Override
  public TimelineSearchSuggestionsViewModelFactory get() {  
    return new TimelineSearchSuggestionsViewModelFactory(
        onlineStorageAccountManagerProvider.get(), 
        suggestionsExtensionProvider.get(), 
        suggestionsHistoryProvider.get(), 
        spotlightManagerProvider.get(), 
        suggestionsListCleanerProvider.get());
  }

  /**
   * Static counterpart of the constructor, where each call yields a separate factory that shares
   * the given providers.
   */
  public static TimelineSearchSuggestionsViewModelFactory_Factory create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, 
      Provider<SuggestionsExtension> suggestionsExtensionProvider, 
      Provider<SuggestionsHistoryProvider> suggestionsHistoryProvider, 
      Provider<SpotlightManager> spotlightManagerProvider, 
      Provider<SuggestionsListCleaner> suggestionsListCleanerProvider) {  
    return new TimelineSearchSuggestionsViewModelFactory_Factory(
        onlineStorageAccountManagerProvider, 
        suggestionsExtensionProvider, 
        suggestionsHistoryProvider, 
        spotlightManagerProvider, 
        suggestionsListCleanerProvider);
  }

  /**
   * For callers that already hold the five dependencies, this ignores the provider fields and
   * passes the arguments to the constructor in the same order that get uses.
   */
  public static TimelineSearchSuggestionsViewModelFactory newInstance(
      OnlineStorageAccountManager onlineStorageAccountManager, 
      SuggestionsExtension suggestionsExtension, 
      SuggestionsHistoryProvider suggestionsHistoryProvider, 
      SpotlightManager spotlightManager, 
      SuggestionsListCleaner suggestionsListCleaner) {  
    return new TimelineSearchSuggestionsViewModelFactory(
        onlineStorageAccountManager, 
        suggestionsExtension, 
        suggestionsHistoryProvider, 
        spotlightManager, 
        suggestionsListCleaner);
  }
}
