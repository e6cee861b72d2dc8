/*
 * Fills an AccountSettingsFragment's thirteen injected fields from Dagger Provider objects. The
 * constructor and create only store the providers. Later, injectMembers calls get() once on each
 * one, in declaration order, and passes each value to a matching public static helper that assigns
 * a single field. Unlike the activity injector, it delegates to no base-class injector, so every
 * field it touches is written by a helper in this class.
 */
package com.meltarix.portal.ui.preferences;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.manager.CalDavConfigBlock;
import com.meltarix.portal.manager.CardDavConfigBlock;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.oneinbox.OneInboxPreferences;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModelFactory;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps providers rather than values, so the same injector can fill several fragment instances and
 * asks the providers again each time.
 */
public final class AccountSettingsFragment_MembersInjector
    implements MembersInjector<AccountSettingsFragment> {
  /**
   * The tracker provider is named trackerHelperProvider here and feeds the fragment's
   * trackerHelper field. It is read once per injection, whereas the activity injector reads its
   * tracker provider twice.
   */
  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<CardDavConfigBlock> cardDavConfigBlockProvider;

  private final Provider<CalDavConfigBlock> calDavConfigBlockProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  /**
   * The activity injector uses a provider of the same type. Whether the fragment and the activity
   * end up holding the same factory object depends on what the two providers return, not on this
   * class.
   */
  private final Provider<AccountSettingsViewModelFactory> viewModelFactoryProvider;

  private final Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

  private final Provider<OneInboxPreferences> oneInboxPreferencesProvider;

  private final Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  /**
   * Assigns the thirteen providers with no null checks and no get() calls. A null provider
   * surfaces as a NullPointerException only when injectMembers reaches it.
   */
  public AccountSettingsFragment_MembersInjector(
      Provider<Tracker> trackerHelperProvider,
      Provider<Preferences> preferencesProvider,
      Provider<HostApi> hostApiProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<CardDavConfigBlock> cardDavConfigBlockProvider,
      Provider<CalDavConfigBlock> calDavConfigBlockProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<AccountSettingsViewModelFactory> viewModelFactoryProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<OneInboxPreferences> oneInboxPreferencesProvider,
      Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.hostApiProvider = hostApiProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.cardDavConfigBlockProvider = cardDavConfigBlockProvider;
    this.calDavConfigBlockProvider = calDavConfigBlockProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.playStoreAvailabilityHelperProvider = playStoreAvailabilityHelperProvider;
    this.oneInboxPreferencesProvider = oneInboxPreferencesProvider;
    this.jsonAuthorityConfigFactoryFactoryProvider = jsonAuthorityConfigFactoryFactoryProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
  }

  /**
   * Forwards its arguments unchanged to the constructor, in the same order. The differing type
   * arguments of the Provider parameters turn a swapped argument into a compile error.
   */
  public static MembersInjector<AccountSettingsFragment> create(
      Provider<Tracker> trackerHelperProvider,
      Provider<Preferences> preferencesProvider,
      Provider<HostApi> hostApiProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<CardDavConfigBlock> cardDavConfigBlockProvider,
      Provider<CalDavConfigBlock> calDavConfigBlockProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<AccountSettingsViewModelFactory> viewModelFactoryProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<OneInboxPreferences> oneInboxPreferencesProvider,
      Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    return new AccountSettingsFragment_MembersInjector(trackerHelperProvider, preferencesProvider, hostApiProvider, featureManagerProvider, smartInboxPermissionStoreProvider, cardDavConfigBlockProvider, calDavConfigBlockProvider, payMailManagerProvider, viewModelFactoryProvider, playStoreAvailabilityHelperProvider, oneInboxPreferencesProvider, jsonAuthorityConfigFactoryFactoryProvider, customTabsLauncherProvider);
  }

  /**
   * Makes one get() per provider at call time and assigns the results in declaration order. If a
   * provider throws, the assignments after it do not happen, and those fields keep whatever they
   * held before. No field depends on another here, because each helper writes one field and reads
   * nothing.
   */
  @Override
  public void injectMembers(AccountSettingsFragment instance) {
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectHostApi(instance, hostApiProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
    injectCardDavConfigBlock(instance, cardDavConfigBlockProvider.get());
    injectCalDavConfigBlock(instance, calDavConfigBlockProvider.get());
    injectPayMailManager(instance, payMailManagerProvider.get());
    // The fragment gets its own view model factory from this injector's provider, independently of
    // the activity's injection.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPlayStoreAvailabilityHelper(instance, playStoreAvailabilityHelperProvider.get());
    injectOneInboxPreferences(instance, oneInboxPreferencesProvider.get());
    injectJsonAuthorityConfigFactoryFactory(instance, jsonAuthorityConfigFactoryFactoryProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
  }

  /**
   * Each helper below is one direct field write, so the target fields of AccountSettingsFragment
   * cannot be private. Being public and static, the helpers can also be called on their own, as
   * the activity injector does with the BaseActivity_MembersInjector helpers.
   */
  public static void injectTrackerHelper(AccountSettingsFragment instance, Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  public static void injectPreferences(AccountSettingsFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectHostApi(AccountSettingsFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  public static void injectFeatureManager(AccountSettingsFragment instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  public static void injectSmartInboxPermissionStore(AccountSettingsFragment instance,
      SmartInboxPermissionStore smartInboxPermissionStore) {
    instance.smartInboxPermissionStore = smartInboxPermissionStore;
  }

  public static void injectCardDavConfigBlock(AccountSettingsFragment instance,
      CardDavConfigBlock cardDavConfigBlock) {
    instance.cardDavConfigBlock = cardDavConfigBlock;
  }

  public static void injectCalDavConfigBlock(AccountSettingsFragment instance,
      CalDavConfigBlock calDavConfigBlock) {
    instance.calDavConfigBlock = calDavConfigBlock;
  }

  public static void injectPayMailManager(AccountSettingsFragment instance,
      PayMailManager payMailManager) {
    instance.payMailManager = payMailManager;
  }

  public static void injectViewModelFactory(AccountSettingsFragment instance,
      AccountSettingsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPlayStoreAvailabilityHelper(AccountSettingsFragment instance,
      PlayStoreAvailabilityHelper playStoreAvailabilityHelper) {
    instance.playStoreAvailabilityHelper = playStoreAvailabilityHelper;
  }

  public static void injectOneInboxPreferences(AccountSettingsFragment instance,
      OneInboxPreferences oneInboxPreferences) {
    instance.oneInboxPreferences = oneInboxPreferences;
  }

  /**
   * Only the factory object itself is stored; no authority configuration is built during
   * injection.
   */
  public static void injectJsonAuthorityConfigFactoryFactory(AccountSettingsFragment instance,
      JsonAuthorityConfigFactoryFactory jsonAuthorityConfigFactoryFactory) {
    instance.jsonAuthorityConfigFactoryFactory = jsonAuthorityConfigFactoryFactory;
  }

  /**
   * The fragment's CustomTabsLauncher arrives through this injector, whereas DataPrivacyActivity
   * gets its own through the application component in onCreate.
   */
  public static void injectCustomTabsLauncher(AccountSettingsFragment instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }
}
