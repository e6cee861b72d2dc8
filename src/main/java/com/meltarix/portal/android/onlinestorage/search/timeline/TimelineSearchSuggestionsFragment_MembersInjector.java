/*
 * Sets the three injected fields of a TimelineSearchSuggestionsFragment: the view model factory,
 * the exception helper and the tracker. injectMembers takes one value from each stored provider on
 * every call and writes it straight into the fragment's fields. The static inject methods each
 * write a single field from a value the caller already holds. Because the fields are assigned
 * directly, they must stay visible to this package.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;

import dagger.MembersInjector;

public final class TimelineSearchSuggestionsFragment_MembersInjector implements MembersInjector<TimelineSearchSuggestionsFragment> {
  /**
   * The providers are kept unresolved and nothing is fetched until injectMembers runs, so one
   * injector can serve many fragments.
   */
  private final javax.inject.Provider<TimelineSearchSuggestionsViewModelFactory> suggestionsViewModelFactoryProvider;

  private final javax.inject.Provider<ExceptionHelper> exceptionHelperProvider;

  private final javax.inject.Provider<Tracker> trackerProvider;

  public TimelineSearchSuggestionsFragment_MembersInjector(
      javax.inject.Provider<TimelineSearchSuggestionsViewModelFactory> suggestionsViewModelFactoryProvider, 
      javax.inject.Provider<ExceptionHelper> exceptionHelperProvider, 
      javax.inject.Provider<Tracker> trackerProvider) {
    this.suggestionsViewModelFactoryProvider = suggestionsViewModelFactoryProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<TimelineSearchSuggestionsFragment> create(
      javax.inject.Provider<TimelineSearchSuggestionsViewModelFactory> suggestionsViewModelFactoryProvider, 
      javax.inject.Provider<ExceptionHelper> exceptionHelperProvider, 
      javax.inject.Provider<Tracker> trackerProvider) {
    return new TimelineSearchSuggestionsFragment_MembersInjector(
        suggestionsViewModelFactoryProvider, exceptionHelperProvider, trackerProvider);
  }

  /**
   * Fields are filled in declaration order, so if a provider's get throws, the fields assigned
   * before it stay set and the later ones keep their old values.
   */
  @Override
  public void injectMembers(TimelineSearchSuggestionsFragment instance) {
    instance.suggestionsViewModelFactory = suggestionsViewModelFactoryProvider.get();
    instance.exceptionHelper = exceptionHelperProvider.get();
    instance.tracker = trackerProvider.get();
  }

  /**
   * Skips the providers so a caller can set this one field alone, and the value is stored as given
   * with no null check.
   */
  public static void injectSuggestionsViewModelFactory(
      TimelineSearchSuggestionsFragment instance, TimelineSearchSuggestionsViewModelFactory suggestionsViewModelFactory) {
    instance.suggestionsViewModelFactory = suggestionsViewModelFactory;
  }

  public static void injectExceptionHelper(
      TimelineSearchSuggestionsFragment instance, ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }

  public static void injectTracker(TimelineSearchSuggestionsFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
