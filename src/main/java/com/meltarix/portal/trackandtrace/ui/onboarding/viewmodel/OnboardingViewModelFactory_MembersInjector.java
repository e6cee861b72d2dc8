package com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.NetworkWatcherWrapper;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingFlowRepository;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingScreenRepository;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingTrackerHelper;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected members of OnboardingViewModelFactory; the static setters let the application component inject
 * them without building this injector.
 */
public final class OnboardingViewModelFactory_MembersInjector implements MembersInjector<OnboardingViewModelFactory> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<NetworkWatcherWrapper> networkWatcherWrapperProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  private final Provider<OnboardingTrackerHelper> onboardingTrackerHelperProvider;

  private final Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider;

  private final Provider<OnboardingScreenRepository> onboardingScreenRepositoryProvider;

  private final Provider<OnboardingFlowRepository> onboardingFlowRepositoryProvider;

  private final Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public OnboardingViewModelFactory_MembersInjector(Provider<Preferences> preferencesProvider, Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider, Provider<NetworkWatcherWrapper> networkWatcherWrapperProvider, Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider, Provider<OnboardingTrackerHelper> onboardingTrackerHelperProvider, Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider, Provider<OnboardingScreenRepository> onboardingScreenRepositoryProvider, Provider<OnboardingFlowRepository> onboardingFlowRepositoryProvider, Provider<NavigationDrawerManager> navigationDrawerManagerProvider, Provider<FeatureManager> featureManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.networkWatcherWrapperProvider = networkWatcherWrapperProvider;
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.onboardingTrackerHelperProvider = onboardingTrackerHelperProvider;
    this.onboardingWizardConfigSharedPrefWrapperProvider = onboardingWizardConfigSharedPrefWrapperProvider;
    this.onboardingScreenRepositoryProvider = onboardingScreenRepositoryProvider;
    this.onboardingFlowRepositoryProvider = onboardingFlowRepositoryProvider;
    this.navigationDrawerManagerProvider = navigationDrawerManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<OnboardingViewModelFactory> create(Provider<Preferences> preferencesProvider, Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider, Provider<NetworkWatcherWrapper> networkWatcherWrapperProvider, Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider, Provider<OnboardingTrackerHelper> onboardingTrackerHelperProvider, Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider, Provider<OnboardingScreenRepository> onboardingScreenRepositoryProvider, Provider<OnboardingFlowRepository> onboardingFlowRepositoryProvider, Provider<NavigationDrawerManager> navigationDrawerManagerProvider, Provider<FeatureManager> featureManagerProvider) {
    return new OnboardingViewModelFactory_MembersInjector(preferencesProvider, smartInboxPermissionStoreProvider, networkWatcherWrapperProvider, mailCommunicatorProviderProvider, onboardingTrackerHelperProvider, onboardingWizardConfigSharedPrefWrapperProvider, onboardingScreenRepositoryProvider, onboardingFlowRepositoryProvider, navigationDrawerManagerProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(OnboardingViewModelFactory instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
    injectNetworkWatcherWrapper(instance, networkWatcherWrapperProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
    injectOnboardingTrackerHelper(instance, onboardingTrackerHelperProvider.get());
    injectOnboardingWizardConfigSharedPrefWrapper(instance, onboardingWizardConfigSharedPrefWrapperProvider.get());
    injectOnboardingScreenRepository(instance, onboardingScreenRepositoryProvider.get());
    injectOnboardingFlowRepository(instance, onboardingFlowRepositoryProvider.get());
    injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
  }

  public static void injectPreferences(OnboardingViewModelFactory instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectSmartInboxPermissionStore(OnboardingViewModelFactory instance, SmartInboxPermissionStore smartInboxPermissionStore) {
    instance.smartInboxPermissionStore = smartInboxPermissionStore;
  }

  public static void injectNetworkWatcherWrapper(OnboardingViewModelFactory instance, NetworkWatcherWrapper networkWatcherWrapper) {
    instance.networkWatcherWrapper = networkWatcherWrapper;
  }

  public static void injectMailCommunicatorProvider(OnboardingViewModelFactory instance, MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  public static void injectOnboardingTrackerHelper(OnboardingViewModelFactory instance, OnboardingTrackerHelper onboardingTrackerHelper) {
    instance.onboardingTrackerHelper = onboardingTrackerHelper;
  }

  public static void injectOnboardingWizardConfigSharedPrefWrapper(OnboardingViewModelFactory instance, OnboardingWizardConfigSharedPrefWrapper onboardingWizardConfigSharedPrefWrapper) {
    instance.onboardingWizardConfigSharedPrefWrapper = onboardingWizardConfigSharedPrefWrapper;
  }

  public static void injectOnboardingScreenRepository(OnboardingViewModelFactory instance, OnboardingScreenRepository onboardingScreenRepository) {
    instance.onboardingScreenRepository = onboardingScreenRepository;
  }

  public static void injectOnboardingFlowRepository(OnboardingViewModelFactory instance, OnboardingFlowRepository onboardingFlowRepository) {
    instance.onboardingFlowRepository = onboardingFlowRepository;
  }

  public static void injectNavigationDrawerManager(OnboardingViewModelFactory instance, NavigationDrawerManager navigationDrawerManager) {
    instance.navigationDrawerManager = navigationDrawerManager;
  }

  public static void injectFeatureManager(OnboardingViewModelFactory instance, FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }
}
