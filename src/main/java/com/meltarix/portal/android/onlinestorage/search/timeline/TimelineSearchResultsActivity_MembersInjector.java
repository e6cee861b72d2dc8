/*
 * Fills the account manager and tracker fields of an existing TimelineSearchResultsActivity. The
 * account manager is set through AccountStateAwareActivity_MembersInjector's static
 * injectAccountManager rather than by direct assignment. The tracker is assigned here directly.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimelineSearchResultsActivity_MembersInjector implements MembersInjector<TimelineSearchResultsActivity> {
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<Tracker> trackerProvider;

  public TimelineSearchResultsActivity_MembersInjector(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<Tracker> trackerProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<TimelineSearchResultsActivity> create(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<Tracker> trackerProvider) {
    return new TimelineSearchResultsActivity_MembersInjector(
        accountManagerProvider, trackerProvider);
  }

  @Override
  public void injectMembers(TimelineSearchResultsActivity instance) {
    // The account manager goes in first. If its Provider throws, the tracker stays unset.
    AccountStateAwareActivity_MembersInjector.injectAccountManager(
        instance, accountManagerProvider.get());
    instance.tracker = trackerProvider.get();
  }

  /**
   * Sets only the tracker from a given value, with no Provider involved.
   */
  public static void injectTracker(TimelineSearchResultsActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
