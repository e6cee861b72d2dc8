/*
 * Fills the injectable fields of an existing SearchActivity rather than constructing one.
 * injectMembers takes one value from each of two providers and writes them into the activity's
 * onlineStorageAccountManager and tracker fields. The static inject methods each perform a single
 * assignment, so either field can also be set on its own. Those fields are written directly, so
 * they must be visible to this package.
 */
package com.meltarix.portal.android.onlinestorage.search.search;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<Tracker> trackerProvider;

  public SearchActivity_MembersInjector(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<Tracker> trackerProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Returns the injector typed only as MembersInjector<SearchActivity>; the providers are stored
   * and not called yet.
   */
  public static MembersInjector<SearchActivity> create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<Tracker> trackerProvider) {
    return new SearchActivity_MembersInjector(
        onlineStorageAccountManagerProvider, trackerProvider);
  }

  /**
   * Assigns the account manager before the tracker; because these are plain writes, calling this
   * again replaces both fields with values freshly requested from the providers.
   */
  @Override
  public void injectMembers(SearchActivity instance) {
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectOnlineStorageAccountManager(
      SearchActivity instance, OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  /**
   * Single direct assignment with no other side effect on the activity.
   */
  public static void injectTracker(SearchActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
