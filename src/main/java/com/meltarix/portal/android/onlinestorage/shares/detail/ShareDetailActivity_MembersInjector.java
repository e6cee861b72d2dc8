/*
 * Sets the dependencies of a ShareDetailActivity from six Dagger providers held in final fields.
 * The providers are only stored when this injector is built. injectMembers later calls get() on
 * each provider and writes the result into the activity. The account manager is written through
 * AccountStateAwareActivity_MembersInjector, and the other five values through this class's static
 * helpers, which other code can also call to set one field at a time.
 */
package com.meltarix.portal.android.onlinestorage.shares.detail;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareDetailActivity_MembersInjector implements MembersInjector<ShareDetailActivity> {
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<ShareDetailViewModelFactory> viewModelFactoryProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ShareExpirityDecider> shareExpirityDeciderProvider;

  private final Provider<ShareLabelsProvider> shareLabelsProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  /**
   * Keeps the providers without calling them, so nothing is resolved or created until
   * injectMembers runs.
   */
  public ShareDetailActivity_MembersInjector(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<ShareDetailViewModelFactory> viewModelFactoryProvider, Provider<Tracker> trackerProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
      Provider<ShareLabelsProvider> shareLabelsProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.trackerProvider = trackerProvider;
    this.shareExpirityDeciderProvider = shareExpirityDeciderProvider;
    this.shareLabelsProvider = shareLabelsProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
  }

  /**
   * Static entry point that does nothing beyond calling the constructor with the same six
   * providers in the same order.
   */
  public static MembersInjector<ShareDetailActivity> create(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<ShareDetailViewModelFactory> viewModelFactoryProvider, Provider<Tracker> trackerProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
      Provider<ShareLabelsProvider> shareLabelsProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    return new ShareDetailActivity_MembersInjector(accountManagerProvider, viewModelFactoryProvider,
        trackerProvider, shareExpirityDeciderProvider, shareLabelsProvider, customTabsLauncherProvider);
  }

  @Override
  public void injectMembers(ShareDetailActivity instance) {
    // Fields are set one after another in this order, account manager first. If any provider's
    // get() throws, the fields after it keep their previous values. Calling injectMembers again on
    // the same activity fetches from every provider again and overwrites all six fields.
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectShareExpirityDecider(instance, shareExpirityDeciderProvider.get());
    injectShareLabelsProvider(instance, shareLabelsProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
  }

  /**
   * Each static helper assigns the field directly, so the matching fields of ShareDetailActivity
   * cannot be private, or this class would not compile. No null check is made, so a null argument
   * is stored as null.
   */
  public static void injectViewModelFactory(ShareDetailActivity instance,
      ShareDetailViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTracker(ShareDetailActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectShareExpirityDecider(ShareDetailActivity instance,
      ShareExpirityDecider shareExpirityDecider) {
    instance.shareExpirityDecider = shareExpirityDecider;
  }

  public static void injectShareLabelsProvider(ShareDetailActivity instance,
      ShareLabelsProvider shareLabelsProvider) {
    instance.shareLabelsProvider = shareLabelsProvider;
  }

  public static void injectCustomTabsLauncher(ShareDetailActivity instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }
}
