/*
 * Fills the injected fields of an existing AccountInfoActivity from seven providers. injectMembers
 * first writes the accountManager field of AccountStateAwareActivity through that class's own
 * static injector, then the six fields this activity declares, each through a static method that
 * assigns the field directly. The first provider feeds two fields: the inherited accountManager
 * and onlineStorageAccountManager. The fields are assigned rather than passed to a constructor, so
 * they are empty until injectMembers has run, and the activity must not read them before it is
 * injected.
 */
package com.meltarix.portal.android.onlinestorage.activity;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountInfoActivity_MembersInjector implements MembersInjector<AccountInfoActivity> {
  /**
   * Shared by two fields, so its name joins both; it is read once for each, and the two fields get
   * the same object only if the binding returns the same instance on every get().
   */
  private final Provider<OnlineStorageAccountManager> accountManagerAndOnlineStorageAccountManagerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<UpsellingPerformer> upsellingPerformerProvider;

  private final Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  private final Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider;

  private final Provider<AccountInfoActivityViewModelFactory> viewModelFactoryProvider;

  public AccountInfoActivity_MembersInjector(
      Provider<OnlineStorageAccountManager> accountManagerAndOnlineStorageAccountManagerProvider,
      Provider<Tracker> trackerProvider, Provider<UpsellingPerformer> upsellingPerformerProvider,
      Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider,
      Provider<AccountInfoActivityViewModelFactory> viewModelFactoryProvider) {
    this.accountManagerAndOnlineStorageAccountManagerProvider = accountManagerAndOnlineStorageAccountManagerProvider;
    this.trackerProvider = trackerProvider;
    this.upsellingPerformerProvider = upsellingPerformerProvider;
    this.quotaNotificationBuilderProvider = quotaNotificationBuilderProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
    this.upsellingLabelBuilderProvider = upsellingLabelBuilderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Returns the interface type; the providers are only stored here and are first read when
   * injectMembers is called.
   */
  public static MembersInjector<AccountInfoActivity> create(
      Provider<OnlineStorageAccountManager> accountManagerAndOnlineStorageAccountManagerProvider,
      Provider<Tracker> trackerProvider, Provider<UpsellingPerformer> upsellingPerformerProvider,
      Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider,
      Provider<AccountInfoActivityViewModelFactory> viewModelFactoryProvider) {
    return new AccountInfoActivity_MembersInjector(accountManagerAndOnlineStorageAccountManagerProvider, trackerProvider, upsellingPerformerProvider, quotaNotificationBuilderProvider, customTabsLauncherProvider, upsellingLabelBuilderProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AccountInfoActivity instance) {
    // This call compiles only because AccountInfoActivity is an AccountStateAwareActivity; the
    // inherited field is set before any of this activity's own fields.
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, accountManagerAndOnlineStorageAccountManagerProvider.get());
    // A second get() on the same provider, not a reuse of the value fetched above.
    injectOnlineStorageAccountManager(instance, accountManagerAndOnlineStorageAccountManagerProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectUpsellingPerformer(instance, upsellingPerformerProvider.get());
    injectQuotaNotificationBuilder(instance, quotaNotificationBuilderProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
    injectUpsellingLabelBuilder(instance, upsellingLabelBuilderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * These static setters assign the activity's fields directly, so those fields must stay
   * non-private; each setter can also be called alone to set one field without the others.
   */
  public static void injectOnlineStorageAccountManager(AccountInfoActivity instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  public static void injectTracker(AccountInfoActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectUpsellingPerformer(AccountInfoActivity instance,
      UpsellingPerformer upsellingPerformer) {
    instance.upsellingPerformer = upsellingPerformer;
  }

  public static void injectQuotaNotificationBuilder(AccountInfoActivity instance,
      QuotaNotificationBuilder quotaNotificationBuilder) {
    instance.quotaNotificationBuilder = quotaNotificationBuilder;
  }

  public static void injectCustomTabsLauncher(AccountInfoActivity instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }

  public static void injectUpsellingLabelBuilder(AccountInfoActivity instance,
      UpsellingLabelBuilder upsellingLabelBuilder) {
    instance.upsellingLabelBuilder = upsellingLabelBuilder;
  }

  public static void injectViewModelFactory(AccountInfoActivity instance,
      AccountInfoActivityViewModelFactory viewModelFactory) {
    // Stored as passed, with no null check.
    instance.viewModelFactory = viewModelFactory;
  }
}
