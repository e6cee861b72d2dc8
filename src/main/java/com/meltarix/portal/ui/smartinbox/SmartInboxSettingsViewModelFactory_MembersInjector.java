/*
 * Sets the nine dependency fields of a SmartInboxSettingsViewModelFactory from Dagger providers,
 * following the same pattern as the activity injector in this package. Providers are stored once
 * at construction; each injectMembers call pulls one value from every provider and hands it to a
 * static inject method that assigns the factory's field directly. The target fields therefore must
 * remain non-private, with matching names and types, for this class to compile.
 */
package com.meltarix.portal.ui.smartinbox;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.util.TimeHelper;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.NetworkWatcherWrapper;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.repository.MailSettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmartInboxSettingsViewModelFactory_MembersInjector implements MembersInjector<SmartInboxSettingsViewModelFactory> {
    /**
     * One Provider per injected field; values are not cached here, so every injectMembers call
     * asks each provider again, and the binding decides whether the same object comes back.
     */
    private final Provider<Preferences> preferencesProvider;

    private final Provider<Tracker> trackerHelperProvider;

    private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

    private final Provider<NetworkWatcherWrapper> networkWatcherWrapperProvider;

    private final Provider<TimeHelper> timeHelperProvider;

    private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

    private final Provider<FeatureManager> featureManagerProvider;

    private final Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

    private final Provider<MailSettingsRepository> mailSettingsRepositoryProvider;

    /**
     * Stores the nine providers without checking them; a null provider only fails later, when
     * injectMembers calls get on it.
     */
    public SmartInboxSettingsViewModelFactory_MembersInjector(Provider<Preferences> preferencesProvider,
            Provider<Tracker> trackerHelperProvider,
            Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
            Provider<NetworkWatcherWrapper> networkWatcherWrapperProvider, Provider<TimeHelper> timeHelperProvider,
            Provider<MailCommunicatorProvider> mailCommunicatorProvider,
            Provider<FeatureManager> featureManagerProvider,
            Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
            Provider<MailSettingsRepository> mailSettingsRepositoryProvider) {
        this.preferencesProvider = preferencesProvider;
        this.trackerHelperProvider = trackerHelperProvider;
        this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
        this.networkWatcherWrapperProvider = networkWatcherWrapperProvider;
        this.timeHelperProvider = timeHelperProvider;
        this.mailCommunicatorProvider = mailCommunicatorProvider;
        this.featureManagerProvider = featureManagerProvider;
        this.navigationDrawerManagerProvider = navigationDrawerManagerProvider;
        this.mailSettingsRepositoryProvider = mailSettingsRepositoryProvider;
    }

    /**
     * Returns the injector as the MembersInjector interface; arguments pass through positionally,
     * and their nine distinct types make a misordered call fail to compile.
     */
    public static MembersInjector<SmartInboxSettingsViewModelFactory> create(
            Provider<Preferences> preferencesProvider, Provider<Tracker> trackerHelperProvider,
            Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
            Provider<NetworkWatcherWrapper> networkWatcherWrapperProvider,
            Provider<TimeHelper> timeHelperProvider, Provider<MailCommunicatorProvider> mailCommunicatorProvider,
            Provider<FeatureManager> featureManagerProvider,
            Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
            Provider<MailSettingsRepository> mailSettingsRepositoryProvider) {
        return new SmartInboxSettingsViewModelFactory_MembersInjector(preferencesProvider, trackerHelperProvider,
                smartInboxPermissionStoreProvider, networkWatcherWrapperProvider, timeHelperProvider,
                mailCommunicatorProvider, featureManagerProvider, navigationDrawerManagerProvider,
                mailSettingsRepositoryProvider);
    }

    @Override
    public void injectMembers(SmartInboxSettingsViewModelFactory instance) {
        // Injection follows this fixed order, each get running right before its assignment; an
        // exception from any provider leaves that field and the ones below it unset on this call.
        injectPreferences(instance, preferencesProvider.get());
        injectTrackerHelper(instance, trackerHelperProvider.get());
        injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
        injectNetworkWatcherWrapper(instance, networkWatcherWrapperProvider.get());
        injectTimeHelper(instance, timeHelperProvider.get());
        // The factory's mailCommunicatorProvider field receives the object from get, not this
        // injector's Provider of the same name.
        injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
        injectFeatureManager(instance, featureManagerProvider.get());
        injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
        injectMailSettingsRepository(instance, mailSettingsRepositoryProvider.get());
    }

    public static void injectPreferences(SmartInboxSettingsViewModelFactory instance, Preferences preferences) {
        // Direct assignment with no null check; each inject method in this class is a single write
        // like this one and can be called on its own to set just that field.
        instance.preferences = preferences;
    }

    public static void injectTrackerHelper(SmartInboxSettingsViewModelFactory instance,
            Tracker trackerHelper) {
        instance.trackerHelper = trackerHelper;
    }

    public static void injectSmartInboxPermissionStore(SmartInboxSettingsViewModelFactory instance,
            SmartInboxPermissionStore smartInboxPermissionStore) {
        // Receives the value from the third provider passed to the constructor and create,
        // matching the third field set by injectMembers.
        instance.smartInboxPermissionStore = smartInboxPermissionStore;
    }

    public static void injectNetworkWatcherWrapper(SmartInboxSettingsViewModelFactory instance,
            NetworkWatcherWrapper networkWatcherWrapper) {
        instance.networkWatcherWrapper = networkWatcherWrapper;
    }

    public static void injectTimeHelper(SmartInboxSettingsViewModelFactory instance, TimeHelper timeHelper) {
        instance.timeHelper = timeHelper;
    }

    public static void injectMailCommunicatorProvider(SmartInboxSettingsViewModelFactory instance,
            MailCommunicatorProvider mailCommunicatorProvider) {
        instance.mailCommunicatorProvider = mailCommunicatorProvider;
    }

    public static void injectFeatureManager(SmartInboxSettingsViewModelFactory instance,
            FeatureManager featureManager) {
        instance.featureManager = featureManager;
    }

    public static void injectNavigationDrawerManager(SmartInboxSettingsViewModelFactory instance,
            NavigationDrawerManager navigationDrawerManager) {
        instance.navigationDrawerManager = navigationDrawerManager;
    }

    public static void injectMailSettingsRepository(SmartInboxSettingsViewModelFactory instance,
            MailSettingsRepository mailSettingsRepository) {
        // This is the last field written by injectMembers, so it is set only if all eight earlier
        // provider calls succeeded.
        instance.mailSettingsRepository = mailSettingsRepository;
    }
}
