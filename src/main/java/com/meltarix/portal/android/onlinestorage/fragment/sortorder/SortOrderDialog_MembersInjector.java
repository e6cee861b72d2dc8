/*
 * Dagger members injector that fills SortOrderDialog's tracker and accountManager fields.
 * injectMembers fetches one instance from each provider and assigns it through the static inject
 * methods, which can also be called directly with ready-made objects.
 */
package com.meltarix.portal.android.onlinestorage.fragment.sortorder;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("JavaDoc")
public final class SortOrderDialog_MembersInjector implements MembersInjector<SortOrderDialog> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  public SortOrderDialog_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider) {
    this.trackerProvider = trackerProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<SortOrderDialog> create(Provider<Tracker> trackerProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider) {
    return new SortOrderDialog_MembersInjector(trackerProvider, accountManagerProvider);
  }

  @Override
  public void injectMembers(SortOrderDialog instance) {
    // The tracker is injected before the account manager; each provider is asked once per
    // injectMembers call.
    injectTracker(instance, trackerProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
  }

  public static void injectTracker(SortOrderDialog instance, Tracker tracker) {
    // Direct field assignment requires the field to be visible from this package.
    instance.tracker = tracker;
  }

  public static void injectAccountManager(SortOrderDialog instance,
      OnlineStorageAccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
