package com.meltarix.portal;

import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.consents.ConsentStorage;
import com.meltarix.portal.developer.DeveloperOptions;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.ProcessHelper;
import com.meltarix.portal.poll.PollController;
import com.meltarix.portal.tracking.ActivityLifecycleTracker;
import com.meltarix.portal.tracking.ActivityScreenTimeTracker;
import com.meltarix.portal.tracking.AppLifecycleTracker;
import com.meltarix.portal.tracking.InAppPurchaseTrackingHelper;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.pinlock.PinLockLifecycleObserver;
import com.meltarix.portal.ui.utils.DayAndNightModeHelper;
import dagger.Lazy;
import dagger.MembersInjector;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Sets the injected members of MailApplication; the static setters let the application component inject
 * them without building this injector.
 */
public final class MailApplication_MembersInjector implements MembersInjector<MailApplication> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<DeveloperOptions> developerOptionsProvider;

  private final Provider<PinLockLifecycleObserver> pinLockLifecycleObserverProvider;

  private final Provider<ProcessHelper> processHelperProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<MailAppMonProxy> mailAppMonProxyProvider;

  private final Provider<Lazy<PollController>> pollControllerProvider;

  private final Provider<ConsentStatusProvider> consentStatusProviderProvider;

  private final Provider<ActivityScreenTimeTracker> activityScreenTimeTrackerProvider;

  private final Provider<AppLifecycleTracker> appLifecycleTrackerProvider;

  private final Provider<GradleModuleInitializer> gradleModuleInitializerProvider;

  private final Provider<ActivityLifecycleTracker> activityLifecycleTrackerProvider;

  private final Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider;

  private final Provider<Lazy<InAppPurchaseTrackingHelper>> inAppPurchaseTrackingHelperProvider;

  private final Provider<Lazy<ConsentStorage>> consentStorageLazyProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<AccountCapabilities> accountCapabilitiesProvider;

  public MailApplication_MembersInjector(Provider<Preferences> preferencesProvider, Provider<DeveloperOptions> developerOptionsProvider, Provider<PinLockLifecycleObserver> pinLockLifecycleObserverProvider, Provider<ProcessHelper> processHelperProvider, Provider<FeatureManager> featureManagerProvider, Provider<MailAppMonProxy> mailAppMonProxyProvider, Provider<Lazy<PollController>> pollControllerProvider, Provider<ConsentStatusProvider> consentStatusProviderProvider, Provider<ActivityScreenTimeTracker> activityScreenTimeTrackerProvider, Provider<AppLifecycleTracker> appLifecycleTrackerProvider, Provider<GradleModuleInitializer> gradleModuleInitializerProvider, Provider<ActivityLifecycleTracker> activityLifecycleTrackerProvider, Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider, Provider<Lazy<InAppPurchaseTrackingHelper>> inAppPurchaseTrackingHelperProvider, Provider<Lazy<ConsentStorage>> consentStorageLazyProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<CrashManager> crashManagerProvider, Provider<AccountCapabilities> accountCapabilitiesProvider) {
    this.preferencesProvider = preferencesProvider;
    this.developerOptionsProvider = developerOptionsProvider;
    this.pinLockLifecycleObserverProvider = pinLockLifecycleObserverProvider;
    this.processHelperProvider = processHelperProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.mailAppMonProxyProvider = mailAppMonProxyProvider;
    this.pollControllerProvider = pollControllerProvider;
    this.consentStatusProviderProvider = consentStatusProviderProvider;
    this.activityScreenTimeTrackerProvider = activityScreenTimeTrackerProvider;
    this.appLifecycleTrackerProvider = appLifecycleTrackerProvider;
    this.gradleModuleInitializerProvider = gradleModuleInitializerProvider;
    this.activityLifecycleTrackerProvider = activityLifecycleTrackerProvider;
    this.dayAndNightModeHelperProvider = dayAndNightModeHelperProvider;
    this.inAppPurchaseTrackingHelperProvider = inAppPurchaseTrackingHelperProvider;
    this.consentStorageLazyProvider = consentStorageLazyProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.accountCapabilitiesProvider = accountCapabilitiesProvider;
  }

  public static MembersInjector<MailApplication> create(Provider<Preferences> preferencesProvider, Provider<DeveloperOptions> developerOptionsProvider, Provider<PinLockLifecycleObserver> pinLockLifecycleObserverProvider, Provider<ProcessHelper> processHelperProvider, Provider<FeatureManager> featureManagerProvider, Provider<MailAppMonProxy> mailAppMonProxyProvider, Provider<Lazy<PollController>> pollControllerProvider, Provider<ConsentStatusProvider> consentStatusProviderProvider, Provider<ActivityScreenTimeTracker> activityScreenTimeTrackerProvider, Provider<AppLifecycleTracker> appLifecycleTrackerProvider, Provider<GradleModuleInitializer> gradleModuleInitializerProvider, Provider<ActivityLifecycleTracker> activityLifecycleTrackerProvider, Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider, Provider<Lazy<InAppPurchaseTrackingHelper>> inAppPurchaseTrackingHelperProvider, Provider<Lazy<ConsentStorage>> consentStorageLazyProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<CrashManager> crashManagerProvider, Provider<AccountCapabilities> accountCapabilitiesProvider) {
    return new MailApplication_MembersInjector(preferencesProvider, developerOptionsProvider, pinLockLifecycleObserverProvider, processHelperProvider, featureManagerProvider, mailAppMonProxyProvider, pollControllerProvider, consentStatusProviderProvider, activityScreenTimeTrackerProvider, appLifecycleTrackerProvider, gradleModuleInitializerProvider, activityLifecycleTrackerProvider, dayAndNightModeHelperProvider, inAppPurchaseTrackingHelperProvider, consentStorageLazyProvider, okHttpClientProvider, crashManagerProvider, accountCapabilitiesProvider);
  }

  @Override
  public void injectMembers(MailApplication instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectDeveloperOptions(instance, developerOptionsProvider.get());
    injectPinLockLifecycleObserver(instance, pinLockLifecycleObserverProvider.get());
    injectProcessHelper(instance, processHelperProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectMailAppMonProxy(instance, mailAppMonProxyProvider.get());
    injectPollController(instance, pollControllerProvider.get());
    injectConsentStatusProvider(instance, consentStatusProviderProvider.get());
    injectActivityScreenTimeTracker(instance, activityScreenTimeTrackerProvider.get());
    injectAppLifecycleTracker(instance, appLifecycleTrackerProvider.get());
    injectGradleModuleInitializer(instance, gradleModuleInitializerProvider.get());
    injectActivityLifecycleTracker(instance, activityLifecycleTrackerProvider.get());
    injectDayAndNightModeHelper(instance, dayAndNightModeHelperProvider.get());
    injectInAppPurchaseTrackingHelper(instance, inAppPurchaseTrackingHelperProvider.get());
    injectConsentStorageLazy(instance, consentStorageLazyProvider.get());
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectCrashManager(instance, crashManagerProvider.get());
    injectAccountCapabilities(instance, accountCapabilitiesProvider.get());
  }

  public static void injectPreferences(MailApplication instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectDeveloperOptions(MailApplication instance, DeveloperOptions developerOptions) {
    instance.developerOptions = developerOptions;
  }

  public static void injectPinLockLifecycleObserver(MailApplication instance, PinLockLifecycleObserver pinLockLifecycleObserver) {
    instance.pinLockLifecycleObserver = pinLockLifecycleObserver;
  }

  public static void injectProcessHelper(MailApplication instance, ProcessHelper processHelper) {
    instance.processHelper = processHelper;
  }

  public static void injectFeatureManager(MailApplication instance, FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  public static void injectMailAppMonProxy(MailApplication instance, MailAppMonProxy mailAppMonProxy) {
    instance.mailAppMonProxy = mailAppMonProxy;
  }

  public static void injectPollController(MailApplication instance, Lazy<PollController> pollController) {
    instance.pollController = pollController;
  }

  public static void injectConsentStatusProvider(MailApplication instance, ConsentStatusProvider consentStatusProvider) {
    instance.consentStatusProvider = consentStatusProvider;
  }

  public static void injectActivityScreenTimeTracker(MailApplication instance, ActivityScreenTimeTracker activityScreenTimeTracker) {
    instance.activityScreenTimeTracker = activityScreenTimeTracker;
  }

  public static void injectAppLifecycleTracker(MailApplication instance, AppLifecycleTracker appLifecycleTracker) {
    instance.appLifecycleTracker = appLifecycleTracker;
  }

  public static void injectGradleModuleInitializer(MailApplication instance, GradleModuleInitializer gradleModuleInitializer) {
    instance.gradleModuleInitializer = gradleModuleInitializer;
  }

  public static void injectActivityLifecycleTracker(MailApplication instance, ActivityLifecycleTracker activityLifecycleTracker) {
    instance.activityLifecycleTracker = activityLifecycleTracker;
  }

  public static void injectDayAndNightModeHelper(MailApplication instance, DayAndNightModeHelper dayAndNightModeHelper) {
    instance.dayAndNightModeHelper = dayAndNightModeHelper;
  }

  public static void injectInAppPurchaseTrackingHelper(MailApplication instance, Lazy<InAppPurchaseTrackingHelper> inAppPurchaseTrackingHelper) {
    instance.inAppPurchaseTrackingHelper = inAppPurchaseTrackingHelper;
  }

  public static void injectConsentStorageLazy(MailApplication instance, Lazy<ConsentStorage> consentStorageLazy) {
    instance.consentStorageLazy = consentStorageLazy;
  }

  public static void injectOkHttpClient(MailApplication instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  public static void injectCrashManager(MailApplication instance, CrashManager crashManager) {
    instance.crashManager = crashManager;
  }

  public static void injectAccountCapabilities(MailApplication instance, AccountCapabilities accountCapabilities) {
    instance.accountCapabilities = accountCapabilities;
  }
}
