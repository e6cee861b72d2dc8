/*
 * Fills the injectable fields of a SmartDriveFragment from nine Dagger providers, one for each
 * dependency, such as the account manager, host API, tracker, navigation and permission helpers.
 * The constructor or the create method only stores the providers. injectMembers then calls each
 * provider and passes the value, together with the fragment, to a matching static setter that
 * writes the field directly. The setters can also be called one at a time to set a single field.
 * Because the setters assign the fields directly, those fields must be visible within the package.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.Onboarding;
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus;
import com.meltarix.portal.android.onlinestorage.modules.OnlineStorageIntentResolver;
import com.meltarix.portal.android.onlinestorage.monitoring.categories.usage.UsageMonitoring;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmartDriveFragment_MembersInjector implements MembersInjector<SmartDriveFragment> {
  /**
   * None of the providers is read when the injector is built. Each one is asked for a value only
   * inside injectMembers, so no dependency is created until a fragment is injected.
   */
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<Navigation> navigationProvider;

  private final Provider<UsageMonitoring> usageMonitoringProvider;

  private final Provider<OnlineStorageIntentResolver> intentResolverProvider;

  private final Provider<Onboarding> onboardingProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider;

  /**
   * Keeps the providers without calling them. Creating the injector therefore creates none of the
   * fragment's dependencies.
   */
  public SmartDriveFragment_MembersInjector(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<HostApi> hostApiProvider, Provider<Tracker> trackerProvider,
      Provider<Navigation> navigationProvider, Provider<UsageMonitoring> usageMonitoringProvider,
      Provider<OnlineStorageIntentResolver> intentResolverProvider,
      Provider<Onboarding> onboardingProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.hostApiProvider = hostApiProvider;
    this.trackerProvider = trackerProvider;
    this.navigationProvider = navigationProvider;
    this.usageMonitoringProvider = usageMonitoringProvider;
    this.intentResolverProvider = intentResolverProvider;
    this.onboardingProvider = onboardingProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.singleEventStoragePermissionRevokedEventBusProvider = singleEventStoragePermissionRevokedEventBusProvider;
  }

  /**
   * Static entry point that only forwards its arguments, in the same order, to the constructor and
   * returns the result typed as a MembersInjector.
   */
  public static MembersInjector<SmartDriveFragment> create(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<HostApi> hostApiProvider, Provider<Tracker> trackerProvider,
      Provider<Navigation> navigationProvider, Provider<UsageMonitoring> usageMonitoringProvider,
      Provider<OnlineStorageIntentResolver> intentResolverProvider,
      Provider<Onboarding> onboardingProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider) {
    return new SmartDriveFragment_MembersInjector(accountManagerProvider, hostApiProvider,
        trackerProvider, navigationProvider, usageMonitoringProvider, intentResolverProvider,
        onboardingProvider, androidPermissionsProvider, singleEventStoragePermissionRevokedEventBusProvider);
  }

  /**
   * Calls get() on every provider once, in declaration order, and assigns each result at once. If
   * a provider throws, injection stops there: the fields before it are already set and the later
   * ones keep their old values. Calling this twice replaces every dependency with fresh provider
   * results.
   */
  @Override
  public void injectMembers(SmartDriveFragment instance) {
    injectAccountManager(instance, accountManagerProvider.get());
    injectHostApi(instance, hostApiProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectNavigation(instance, navigationProvider.get());
    injectUsageMonitoring(instance, usageMonitoringProvider.get());
    injectIntentResolver(instance, intentResolverProvider.get());
    injectOnboarding(instance, onboardingProvider.get());
    injectAndroidPermissions(instance, androidPermissionsProvider.get());
    injectSingleEventStoragePermissionRevokedEventBus(instance, singleEventStoragePermissionRevokedEventBusProvider.get());
  }

  /**
   * Writes the value straight into the fragment's field without a null check, so passing null
   * leaves the field null.
   */
  public static void injectAccountManager(SmartDriveFragment instance,
      OnlineStorageAccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectHostApi(SmartDriveFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  public static void injectTracker(SmartDriveFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * Navigation is stored exactly as the provider returned it. This class adds no caching or
   * scoping of its own.
   */
  public static void injectNavigation(SmartDriveFragment instance, Navigation navigation) {
    instance.navigation = navigation;
  }

  public static void injectUsageMonitoring(SmartDriveFragment instance,
      UsageMonitoring usageMonitoring) {
    instance.usageMonitoring = usageMonitoring;
  }

  public static void injectIntentResolver(SmartDriveFragment instance,
      OnlineStorageIntentResolver intentResolver) {
    instance.intentResolver = intentResolver;
  }

  public static void injectOnboarding(SmartDriveFragment instance, Onboarding onboarding) {
    instance.onboarding = onboarding;
  }

  public static void injectAndroidPermissions(SmartDriveFragment instance,
      AndroidPermissions androidPermissions) {
    instance.androidPermissions = androidPermissions;
  }

  /**
   * Like the other setters, this overwrites any value the field already holds.
   */
  public static void injectSingleEventStoragePermissionRevokedEventBus(
      SmartDriveFragment instance,
      SingleEventStoragePermissionRevokedEventBus singleEventStoragePermissionRevokedEventBus) {
    instance.singleEventStoragePermissionRevokedEventBus = singleEventStoragePermissionRevokedEventBus;
  }
}
